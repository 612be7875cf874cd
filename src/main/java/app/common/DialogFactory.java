/*
 * Builds a cancelable reminder dialog from the dialog_remind layout, filling icon, HTML content
 * and button labels only where given, and wires both buttons through DialogButtonListener so each
 * press runs its callback, which may be null, then dismisses.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.csszx.swapout.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DialogFactory {
    public static DialogFactory instance;

    public DialogFactory() {
        new ArrayList();
    }

    /**
     * Returns the dialog without showing it. confirmText and cancelText must not be null, since
     * their length is read; an empty string keeps the layout's label.
     */
    public static Dialog createRemindDialog(Context context, Integer iconRes, String content, String confirmText, String cancelText, Function0 onConfirm, Function0 onCancel) {
        Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_remind, null);
        TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        ImageView iv_tips = (ImageView) inflate.findViewById(R.id.iv_tips);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        LinearLayout llContent = (LinearLayout) inflate.findViewById(R.id.ll_content);
        dialog.setContentView(inflate);
        // Touching outside or pressing back dismisses the dialog without calling onConfirm or
        // onCancel.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        tv_title.setVisibility(View.GONE);
        // Without an icon, iv_tips keeps the layout's visibility.
        if (iconRes != null) {
            iv_tips.setImageResource(iconRes.intValue());
            iv_tips.setVisibility(View.VISIBLE);
        }
        // A null or empty content leaves tv_content as the layout defines it.
        if (content != null && content.length() != 0) {
            tv_content.setVisibility(View.VISIBLE);
            // Content is parsed as HTML in legacy mode, so markup tags in it are rendered rather
            // than shown as text.
            tv_content.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        }
        if (confirmText.length() != 0) {
            tvConfirm.setText(confirmText);
        }
        if (cancelText.length() != 0) {
            tvCancel.setText(cancelText);
        }
        // Action types 0 and 1 both tolerate a null callback.
        tvCancel.setOnClickListener(new DialogButtonListener(onCancel, dialog, 0));
        tvConfirm.setOnClickListener(new DialogButtonListener(onConfirm, dialog, 1));
        return dialog;
    }
}
