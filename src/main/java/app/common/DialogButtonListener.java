/*
 * Click handler shared by dialog buttons: actionType chooses a branch, and each branch dismisses
 * the held dialog and runs the held callback. Branches 0 to 2 accept a null callback and run it
 * before dismissing; branches 3 to 5 and any other value require a callback, dismiss first, then
 * run it.
 */
package app.common;

import android.app.Dialog;
import android.view.View;

import com.hncj.android.ad.activity.LocalRewardActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DialogButtonListener implements View.OnClickListener {

    /**
     * Fixed at construction; it is the only thing that selects the branch in onClick.
     */
    public final int actionType;
    public final Dialog dialog;
    public final Function0 callback;

    /**
     * Takes the dialog first; the other constructor takes the callback first, and both fill the
     * same fields.
     */
    public DialogButtonListener(Dialog dialog, Function0 function, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
        this.callback = function;
    }

    @Override
    public void onClick(View it) {
        int actionType = this.actionType;
        Function0 function = this.callback;
        Dialog dialog = this.dialog;
        switch (actionType) {
            case 0:
                // The dialog null check runs at click time, not at construction, so a null dialog
                // fails only when the button is pressed.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // A null callback is allowed here and the dialog is still dismissed.
                if (function != null) {
                    function.invoke();
                }
                dialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                if (function != null) {
                    function.invoke();
                }
                dialog.dismiss();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                if (function != null) {
                    function.invoke();
                }
                dialog.dismiss();
                break;
            case 3: {
                // reading the field makes sure LocalRewardActivity is initialized
                int ignored = LocalRewardActivity.initTrigger;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Unlike cases 0 to 2, a null callback throws here, before the dialog is
                // dismissed.
                Intrinsics.checkNotNullParameter(function, "$giveUpBack");
                dialog.dismiss();
                function.invoke();
                break;
            }
            case 4: {
                // reading the field makes sure LocalRewardActivity is initialized
                int ignored = LocalRewardActivity.initTrigger;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(function, "$continueBack");
                dialog.dismiss();
                function.invoke();
                break;
            }
            case 5:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(function, "$close");
                dialog.dismiss();
                function.invoke();
                break;
            // Any actionType above 5 or below 0 lands here and needs a non-null callback.
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(function, "$suggestionCallBack");
                dialog.dismiss();
                function.invoke();
                break;
        }
    }

    /**
     * Used by DialogFactory with 0 for cancel and 1 for confirm.
     */
    public DialogButtonListener(Function0 function, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.callback = function;
        this.dialog = dialog;
    }
}
