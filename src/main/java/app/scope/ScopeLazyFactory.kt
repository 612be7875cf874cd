/*
 * Lazily builds one of two values by kind. Kind 0 builds a RecordPagingSource from the target,
 * taken as a RecordDatabaseHolder, and the flag. Any other kind returns a Koin scope for a
 * Fragment target. That scope is reused through the fragment's scope id when it exists; otherwise
 * it comes from d.bindScopeToLifecycle.
 */
package app.scope

import androidx.fragment.app.Fragment
import com.bumptech.glide.d
import com.hncj.android.repository.repo.record.RecordPagingSource
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.getScopeId
import org.koin.core.annotation.KoinInternalApi

/**
 * 按 kind 构造 RecordPagingSource，或为 Fragment 取得/创建 Koin 作用域，并按需链接到宿主 Activity 的作用域。
 */
class ScopeLazyFactory(
    private val kind: Int,
    private val target: Any,
    private val flag: Boolean,
) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = when (kind) {
        0 -> RecordPagingSource(RecordPageRequest(target as RecordDatabaseHolder, flag))
        else -> {
            val fragment = target as Fragment
            // Throws unless the fragment implements AndroidScopeComponent. A target of the wrong
            // type already fails at the cast above.
            if (fragment !is AndroidScopeComponent) {
                throw IllegalStateException("Fragment should implement AndroidScopeComponent")
            }
            val scopeNow = fragment.getKoin().getScopeOrNull(fragment.getScopeId()) ?: d.bindScopeToLifecycle(fragment, fragment)

            if (flag) {
                val activity = fragment.requireActivity()
                val activityScope = activity.getKoin().getScopeOrNull(activity.getScopeId())
                // If the activity has no scope, the error is only logged and the fragment scope is
                // returned unlinked.
                if (activityScope != null) {
                    scopeNow.linkTo(activityScope)
                } else {
                    scopeNow.getKoin().logger.error("Fragment '$fragment' can't be linked to parent activity scope")
                }
            }

            scopeNow
        }
    }
}
