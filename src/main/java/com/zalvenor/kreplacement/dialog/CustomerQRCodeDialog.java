/*
 * Builds a dialog from the QR-code layout and fills the whole window with it. It first checks that
 * six child views are present and fails with a NullPointerException naming the first one missing.
 * It then wires the close and confirm buttons to DialogButtonClick handlers that hold this dialog.
 * The callback passed in is stored for other code to use.
 */
package com.zalvenor.kreplacement.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.dialog.DialogButtonClick;

import common.ClickBinder;

import com.allen.library.shape.ShapeConstraintLayout;
import com.zalvenor.kreplacement.views.QMUIAspectRatioRadiusImageView;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import kotlin.jvm.functions.Function0;

public final class CustomerQRCodeDialog extends QMUIBaseDialog {

    /**
     * Stored as given and not invoked in this class.
     */
    public final Function0 callback;

    public CustomerQRCodeDialog(Context context, Function0 callback) {
        super(context, R.style.MessageDialogStyle);
        this.callback = callback;
        View view = getLayoutInflater().inflate(R.layout.dialog_customer_qr_code, null, false);
        // id is updated before each lookup so that, when one returns null, the exception below
        // names that view.
        int id = R.id.btn_close;
        AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            id = R.id.btn_sure;
            QMUIRoundButton btnSure = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_sure);
            if (btnSure != null) {
                id = R.id.image_qr_code;
                // The QR image, privacy container and the two text views are only checked for
                // presence; no reference to them is kept.
                if ((QMUIAspectRatioRadiusImageView) ViewBindings.findChildViewById(view, R.id.image_qr_code) != null) {
                    id = R.id.privacy_container;
                    if ((ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.privacy_container) != null) {
                        id = R.id.text_customer;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_customer) != null) {
                            id = R.id.text_save_hint;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_save_hint) != null) {
                                // The content fills the dialog window in both directions.
                                setContentView((ConstraintLayout) view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                // Close gets index 0 and sure gets index 1; which action each
                                // index runs is decided inside DialogButtonClick.
                                ClickBinder.onClick(btnClose, new DialogButtonClick(this, 0));
                                ClickBinder.onClick(btnSure, new DialogButtonClick(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
