/*
 * Handles the add screen's top bar buttons. Kind 0 just closes the screen; any other kind saves.
 * Saving trims the title and content and stops if either is blank. It then rewrites the whole memo
 * list as JSON under the "TRAVEL_MEMO" cache key, posts a RefreshMemoEvent and finishes. pageType
 * 0 appends a new memo; any other page type replaces the edited memo in place.
 */
package app.memo

import android.view.View
import cachestore.CacheStore
import com.bumptech.glide.f
import com.zalvenor.kreplacement.entity.RefreshMemoEvent
import com.zalvenor.kreplacement.entity.TravelMemoBean
import com.zalvenor.kreplacement.ui.memo.TravelMemoAddActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * 顶栏保存/返回按钮:保存时校验并按编辑/新增模式写入缓存后通知、关闭;否则仅关闭。
 */
class TravelMemoSaveClickListener(
    private val activity: TravelMemoAddActivity,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                activity.finish()
                return
            }
            else -> {
                val title = (activity.binding.etTitle.text?.toString() ?: "").trim()
                val content = (activity.binding.etContent.text?.toString() ?: "").trim()
                when {
                    // A blank field calls f.x0 and returns without saving or closing, so the user
                    // stays on the screen.
                    title.isBlank() -> f.x0(activity, "", 0, 1500L, null)
                    content.isBlank() -> f.x0(activity, "", 0, 1500L, null)
                    else -> {

                        if (activity.pageType == 0) {
                            val newBean = TravelMemoBean(
                                title = title,
                                content = content,
                                createTime = System.currentTimeMillis(),
                                modifyTime = 0L
                            )
                            val list = activity.viewModel.value.loadMemos()
                            // The loaded list is copied, with null counted as empty, so the first
                            // memo starts a fresh list.
                            val newList = ArrayList(list.orEmpty())
                            newList.add(newBean)
                            CacheStore.instance().put("TRAVEL_MEMO", Gson().toJson(newList))
                            EventBus.getDefault().post(RefreshMemoEvent(0))
                            activity.finish()
                        } else {
                            val original = activity.originalBean
                            // Without an original bean nothing is saved and the screen stays open.
                            if (original != null) {
                                val updatedBean = TravelMemoBean(
                                    title = title,
                                    content = content,
                                    createTime = original.createTime,
                                    modifyTime = System.currentTimeMillis()
                                )
                                val list = activity.viewModel.value.loadMemos()
                                val newList = list?.let { ArrayList(it) }
                                // indexOf relies on TravelMemoBean equality. A null list or a
                                // missing original leaves the cache untouched and posts no event,
                                // but the screen still closes.
                                val index = newList?.indexOf(original) ?: -1
                                if (newList != null && index != -1) {
                                    newList[index] = updatedBean
                                    CacheStore.instance().put("TRAVEL_MEMO", Gson().toJson(newList))
                                    // Edits post 2, where additions post 0.
                                    EventBus.getDefault().post(
                                        RefreshMemoEvent(2)
                                    )
                                }
                                activity.finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
