/*
 * Wires the reward dialog's three text views. Claim and support both go to ConfirmClickLambda,
 * with kinds 1 and 0, and close goes to DialogClickLambda with NoOpAction.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import app.consent.ConsentDialogAction
import com.csszx.swapout.R
import common.ClickBinder

/** The reward dialog of the main screen: claim or support, each by a reward ad; or close. */
class ToastDialog(activity: android.app.Activity, action: ConsentDialogAction) : Dialog(activity, R.style.NormalDialogStyle) {
    init {
        setContentView(R.layout.dialog_reward)
        // Each !! lookup throws during construction if dialog_reward lacks that view.
        ClickBinder.onClick(findViewById<View>(R.id.tv_reward_claim)!!, ConfirmClickLambda(action, this, 1))
        ClickBinder.onClick(findViewById<View>(R.id.tv_reward_support)!!, ConfirmClickLambda(action, this, 0))
        ClickBinder.onClick(findViewById<View>(R.id.tv_reward_close)!!, DialogClickLambda(1, this, app.memo.NoOpAction))
    }
}
