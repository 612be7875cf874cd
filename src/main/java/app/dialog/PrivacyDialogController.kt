/*
 * Builds and shows the first-start terms dialog and records agreement in SharedPreferences. The
 * init block inflates the layout, fills the text from two span builders, puts the strict or
 * default action layout into the action frame and wires its buttons to the agree lambda. isAgreed
 * reads the same flag, so callers can skip the dialog once it is stored.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.callbacks.ActionLambda
import app.ui.click.ViewActionHandler
import com.csszx.swapout.R
import com.zalvenor.kreplacement.databinding.LayoutPrivacyActionDefaultBinding
import com.zalvenor.kreplacement.databinding.LayoutPrivacyActionStrictBinding
import common.ClickBinder

/**
 * The privacy terms at first start: the greeting and the text with its two links, and the agree
 * action, strict (the box must be ticked first) or default. Agreeing is remembered, then onAgree
 * runs; backing out closes the screen.
 */
class PrivacyDialogController(val context: Context, strict: Boolean, onAgree: () -> Unit) {
    val dialog = Dialog(context, R.style.NormalDialogStyle)

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; the dialog takes it over through setContentView below.
        val view = inflater.inflate(R.layout.dialog_privacy, null)
        val links = AgreementUrls.fromProperties()
        view.findViewById<TextView>(R.id.tv_privacy_content)!!.apply {
            // The first builder receives the device's model name; the second receives the strict
            // flag and both link targets.
            text = textspan.buildSpan {
                DialogClickLambda(0, Build.MODEL, context).invoke(it)
                AgreementTextLambda(strict, context, links).invoke(it)
            }
            // Without LinkMovementMethod, clickable spans in a TextView do not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // apply updates the in-memory value at once and writes to disk later, so isAgreed already
        // returns true when onAgree runs.
        val agree = {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(AGREED, true).apply()
            onAgree()
        }
        val actions = view.findViewById<FrameLayout>(R.id.fl_privacy_action)!!
        if (strict) {
            // Inflating with attachToParent set to true adds the action layout into the frame.
            val binding = LayoutPrivacyActionStrictBinding.inflate(inflater, actions, true)
            ClickBinder.onClick(binding.agreeButton, ActionLambda(1, binding, this, agree))
            ClickBinder.onClick(binding.root, ViewActionHandler(binding, 2))
        } else {
            val binding = LayoutPrivacyActionDefaultBinding.inflate(inflater, actions, true)
            ClickBinder.onClick(binding.agreeButton, ActionLambda(2, binding, agree, this))
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        // Back cancels the dialog, which finishes the screen when the context is an Activity;
        // outside taps cannot cancel it.
        dialog.setOnCancelListener { (context as? Activity)?.finish() }
    }

    fun show() = dialog.show()

    companion object {
        // Both keys must be the same in agree and in isAgreed, or the stored agreement is never
        // found.
        private const val PREFS = "privacy"
        private const val AGREED = "agreed"

        @JvmStatic
        fun isAgreed(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(AGREED, false)
    }
}
