/*
 * Function object that either sets a divider size on a DefaultDecoration or, for kind 3, posts
 * MainIndexEvent(2) on the default EventBus; the kind given at construction decides which.
 */
package app.change

import com.zalvenor.kreplacement.entity.MainIndexEvent
import com.zalvenor.kreplacement.extensions.DefaultDecoration
import org.greenrobot.eventbus.EventBus

class DividerConfigurator(private val kind: Int) : (Any) -> Unit {
    override fun invoke(target: Any) {
        when (kind) {
            3 -> {
                EventBus.getDefault().post(MainIndexEvent(2))
            }

            else -> {
                // For any kind except 3 the target must be a DefaultDecoration, or this cast
                // throws ClassCastException.
                applyDivider(target as DefaultDecoration)
            }
        }
    }

    private fun applyDivider(decoration: DefaultDecoration) {
        when (kind) {
            0 -> decoration.setDividerSize(30)
            1 -> decoration.setDividerSize(28)
            2 -> decoration.setDividerSize(30)
            4 -> decoration.setDividerSize(15)
            else -> decoration.setDividerSize(12)
        }
    }

    /**
     * Shared instances; mainIndexClick is also exposed as a static field to Java callers.
     */
    companion object {
        val smallDivider = DividerConfigurator(4)
        @JvmField val mainIndexClick = DividerConfigurator(3)
    }
}
