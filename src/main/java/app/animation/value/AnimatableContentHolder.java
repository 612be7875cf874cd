/*
 * Groups nine animatable values into one ContentModel: a path value, a generic AnimatableValue, a
 * scale value, an integer value and five single float values. Each is fixed at construction and
 * read directly through a public final field.
 */
package app.animation.value;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class AnimatableContentHolder implements ContentModel {

    public final AnimatablePathValue config;

    public final AnimatableValue shape;
    public final AnimatableScaleValue factory;
    public final AnimatableSingleValue startValue;
    public final AnimatableIntegerValue endFactory;
    public final AnimatableSingleValue middleValue;
    public final AnimatableSingleValue extraValue;
    public final AnimatableSingleValue keyframeProvider;
    public final AnimatableSingleValue finalValue;
    /**
     * This is the only mutable field; it starts false and nothing in this class sets it.
     */
    public boolean initialized = false;


    public AnimatableContentHolder() {
        // Every animatable field ends up null here, so code reading a default-built holder must
        // null-check each one.
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableContentHolder(AnimatablePathValue config, AnimatableValue shape, AnimatableScaleValue factory, AnimatableSingleValue startValue, AnimatableIntegerValue endFactory, AnimatableSingleValue middleValue, AnimatableSingleValue extraValue, AnimatableSingleValue keyframeProvider, AnimatableSingleValue finalValue) {
        this.config = config;
        this.shape = shape;
        this.factory = factory;
        this.startValue = startValue;
        this.endFactory = endFactory;
        this.middleValue = middleValue;
        this.extraValue = extraValue;
        this.keyframeProvider = keyframeProvider;
        this.finalValue = finalValue;
    }

    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        // No Content is created from the stored values; this returns null for any drawable,
        // composition and layer, so callers must handle a null result.
        return null;
    }
}
