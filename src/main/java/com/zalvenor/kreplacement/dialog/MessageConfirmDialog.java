/*
 * Shows a confirm dialog with an optional title and content, a confirm button and a cancel button.
 * The constructor inflates the layout, checks its required children, keeps them in a binding and
 * wires the buttons. Title, content, labels and colours live in plain fields that take effect only
 * when show() copies them into the views. Changing a field after show() therefore has no visible
 * effect until show() is called again.
 */
package com.zalvenor.kreplacement.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.dialog.DefaultCancelAction;
import app.dialog.MessageButtonClick;

import common.ClickBinder;

import com.zalvenor.kreplacement.databinding.DialogMessageConfirmBinding;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class MessageConfirmDialog extends QMUIBaseDialog {

    /**
     * -1 means the confirm button keeps the text colour set by its layout; show() applies any
     * other value.
     */
    public final int confirmTextColor;
    public final DialogMessageConfirmBinding binding;
    public final Function0 callback;
    public final Function0 cancelListener;
    /**
     * Holds a colour resource id, not a colour value; show() resolves it through
     * getContext().getColor.
     */
    public int confirmBackgroundColor;
    /**
     * Default labels are set in the constructor; title and content start null, so both stay hidden
     * until they are set.
     */
    public CharSequence confirmText;
    public CharSequence cancelText;
    public CharSequence title;
    public CharSequence content;

    public MessageConfirmDialog(@NonNull Context context, Function0 callback) {
        super(context, R.style.MessageDialogStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;
        // Each dialog shares the single DefaultCancelAction instance as its cancel listener.
        this.cancelListener = DefaultCancelAction.INSTANCE;
        this.confirmText = "确定";
        this.cancelText = "取消";
        this.confirmTextColor = -1;
        this.confirmBackgroundColor = R.color.primaryBlue;
        View view = getLayoutInflater().inflate(R.layout.dialog_message_confirm, null, false);
        // id tracks the view being looked up so the exception below can name the first missing
        // one.
        int id = R.id.btn_cancel;
        QMUIRoundButton btnCancel = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.btn_sure;
            QMUIRoundButton btnSure = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_sure);
            if (btnSure != null) {
                id = R.id.content;
                QMUISpanTouchFixTextView contentView = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(view,
                        R.id.content);
                if (contentView != null) {
                    id = R.id.privacy_container;
                    // The privacy container must exist but is not kept in the binding.
                    if ((QMUIConstraintLayout) ViewBindings.findChildViewById(view, R.id.privacy_container) != null) {
                        id = R.id.title;
                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (titleView != null) {
                            // binding is final and assigned only on this path, so the constructor
                            // either sets it or throws.
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new DialogMessageConfirmBinding(root, btnCancel, btnSure, contentView, titleView);
                            setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            // LinkMovementMethod lets clickable spans in the title and content
                            // react to taps.
                            titleView.setMovementMethod(LinkMovementMethod.getInstance());
                            contentView.setMovementMethod(LinkMovementMethod.getInstance());
                            // Here sure is index 0 and cancel is index 1; MessageButtonClick
                            // chooses the action from that index.
                            ClickBinder.onClick(btnSure, new MessageButtonClick(this, 0));
                            ClickBinder.onClick(btnCancel, new MessageButtonClick(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Accepts only a String, while the content field itself is a CharSequence.
     */
    public final void setContent(@NonNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    @Override
    public final void show() {
        // Each call rewrites every view from the current fields. For example, a title of "" or
        // null hides the title view, and a non-empty one shows it.
        DialogMessageConfirmBinding k = binding;
        k.title.setText(this.title);
        AppCompatTextView title = k.title;
        Intrinsics.checkNotNullExpressionValue(title, "title");
        CharSequence text = this.title;
        ClickBinder.setVisible(title, !(text == null || text.length() == 0));
        k.content.setText(this.content);
        QMUISpanTouchFixTextView content = k.content;
        Intrinsics.checkNotNullExpressionValue(content, "content");
        text = this.content;
        ClickBinder.setVisible(content, !(text == null || text.length() == 0));
        // getColor throws Resources.NotFoundException if confirmBackgroundColor is not a colour
        // resource id.
        k.btnSure.setBackgroundColor(getContext().getColor(this.confirmBackgroundColor));
        k.btnSure.setText(this.confirmText);
        k.btnCancel.setText(this.cancelText);
        if (confirmTextColor != -1) {
            k.btnSure.setTextColor(confirmTextColor);
        }
        // The dialog is shown only after its views are filled in, so the first frame already has
        // the final text.
        super.show();
    }
}
