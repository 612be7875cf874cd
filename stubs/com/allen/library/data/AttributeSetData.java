// Stand-in for SuperTextView's shape attribute data (com.allen.library.data.AttributeSetData): the
// colours, stroke and corners of a shape view's background.
package com.allen.library.data;

public final class AttributeSetData {
    /** Fill colour. */
    public int buttonColor;
    /** Stroke colour. */
    public int buttonBorderColor;
    /** Stroke width in pixels; 0 draws no stroke. */
    public int strokeWidth;
    /** Corner radius in pixels. */
    public float cornerRadius;
}
