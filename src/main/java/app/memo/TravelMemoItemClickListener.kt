/*
 * Forwards a clicked item button to the adapter's open, edit or delete handler by kind; any kind
 * other than 0 or 1 means delete.
 */
package app.memo

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalvenor.kreplacement.entity.TravelMemoBean
import com.zalvenor.kreplacement.ui.memo.TravelMemoAdapter

/**
 * 列表项按钮的点击：按 kind 转发给适配器对应的回调，并带上当前位置。
 */
class TravelMemoItemClickListener(
    private val adapter: TravelMemoAdapter,
    private val bean: TravelMemoBean,
    private val holder: BaseViewHolder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            // layoutPosition is read at click time, so it reflects the item's current place in the
            // list.
            0 -> adapter.onOpen(bean, holder.layoutPosition)
            1 -> adapter.onEdit(bean, holder.layoutPosition)
            else -> adapter.onDelete(bean, holder.layoutPosition)
        }
    }
}
