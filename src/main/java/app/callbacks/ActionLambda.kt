/*
 * Packs several callbacks into one class chosen by tag, reading the three untyped fields
 * differently per tag. Tags 1 and 2 confirm a privacy dialog from a click. Other tags treat the
 * argument as a nullable Throwable: tag 0 detaches a pre-draw listener, and the rest run a stored
 * block. Each tag needs fields of the matching types, or the casts throw.
 */
package app.callbacks

import android.view.View
import android.view.ViewTreeObserver
import coil.size.ViewSizeResolver
import android.view.ViewTreeObserver.OnPreDrawListener as SizeReadyPreDrawListener
import app.dialog.PrivacyDialogController
import com.zalvenor.kreplacement.databinding.LayoutPrivacyActionDefaultBinding
import com.zalvenor.kreplacement.databinding.LayoutPrivacyActionStrictBinding
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

// This file consolidates the ActionLambda callback variants.
class ActionLambda(
	private val tag: Int,
	private val first: Any?,
	private val second: Any?,
	private val third: Any?
) : Lambda<Unit>(1) , Function1<Any?, Unit> {

	override fun invoke(p1: Any?) {
		when (tag) {
			1 -> {
				onClick(p1 as View)
			}
			2 -> {
				onClick(p1 as View)
			}
			else -> {
				invoke(p1 as Throwable?)
			}
		}
	}

	fun onClick(it: View) {
		when (tag) {
			1 -> {
				val binding = first as LayoutPrivacyActionStrictBinding
				// When the box is unchecked, a message is shown and the method returns, so the
				// listener never runs and the dialog stays open.
				if (!binding.agreeCheckBox.isChecked) {
					com.bumptech.glide.f.z0((second as PrivacyDialogController).context, "请先阅读并同意协议")
					return
				}
				val listener = third as () -> Unit
				listener()
				(second as PrivacyDialogController).dialog.dismiss()
			}
			else -> {
				val binding = first as LayoutPrivacyActionDefaultBinding
				binding.agreeIndicator.isSelected = true
				// The field roles are swapped compared with tag 1: second is the listener and
				// third is the controller.
				val listener = second as () -> Unit
				val controller = third as PrivacyDialogController
				binding.agreeButton.postDelayed({
					listener()
					controller.dialog.dismiss()
				}, 300L)
			}
		}
	}

	fun invoke(it: Throwable?) {
		when (tag) {
			0 -> {
				val owner = first as ViewSizeResolver<*>
				val observer = second as ViewTreeObserver
				val listener = third as SizeReadyPreDrawListener
				// A dead observer cannot be changed, so removal falls back to the view's current
				// observer.
				if (observer.isAlive) {
					observer.removeOnPreDrawListener(listener)
				} else {
					owner.view.viewTreeObserver.removeOnPreDrawListener(listener)
				}
			}
			else -> {
				val block = first as (Any?) -> Unit
				val receiver = second
				val context = third as CoroutineContext
				val failure = com.bumptech.glide.c.d(block, receiver, null)
				if (failure != null) {
					com.bumptech.glide.f.T(context, failure)
				}
			}
		}
	}
}
