// Stand-in for SuperTextView's shape builder (com.allen.library.helper.ShapeBuilder): draws a shape
// view's solid or stroked rounded background from its attribute data.
package com.allen.library.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.csszx.swapout.R;

import com.allen.library.data.AttributeSetData;

public final class ShapeBuilder {

    public void apply(View view, AttributeSetData data) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(data.buttonColor);
        drawable.setCornerRadius(data.cornerRadius);
        if (data.strokeWidth > 0) {
            drawable.setStroke(data.strokeWidth, data.buttonBorderColor);
        }
        view.setBackground(drawable);
    }

    /**
     * Reads the view's shape attributes; when the layout gives any of them, draws that background.
     * A view with none keeps the background that the layout gives it.
     */
    public AttributeSetData init(View view, AttributeSet attrs) {
        AttributeSetData data = new AttributeSetData();
        Context context = view.getContext();
        // Only the fill, the stroke and a single corner radius are read here, whereas the
        // library's builder also reads gradients and per-corner radii.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        try {
            data.buttonColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
            data.buttonBorderColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
            data.strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
            data.cornerRadius = a.getDimension(R.styleable.ShapeView_shape_cornersRadius, 0f);
            if (a.getIndexCount() > 0) {
                apply(view, data);
            }
        } finally {
            a.recycle();
        }
        return data;
    }
}
