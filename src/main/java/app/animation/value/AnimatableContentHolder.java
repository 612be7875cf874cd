package app.animation.value;

import composition.Composition;
import composition.CompositionDrawable;
import content.Content;
import content.PathValue;
import layer.BaseLayer;
import model.ContentModel;

public final class AnimatableContentHolder implements ContentModel {

    public final PathValue config;

    public final AnimatableValue shape;
    public final AnimatableValueProvider factory;
    public final AnimatableSingleValue startValue;
    public final AnimatableValueProvider endFactory;
    public final AnimatableSingleValue middleValue;
    public final AnimatableSingleValue extraValue;
    public final AnimatableSingleValue keyframeProvider;
    public final AnimatableSingleValue finalValue;
    public boolean initialized = false;


    /**
     * Every field is null, and toContent returns null whatever the fields hold.
     */
    public AnimatableContentHolder() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableContentHolder(PathValue config, AnimatableValue shape, AnimatableValueProvider factory, AnimatableSingleValue startValue, AnimatableValueProvider endFactory, AnimatableSingleValue middleValue, AnimatableSingleValue extraValue, AnimatableSingleValue keyframeProvider, AnimatableSingleValue finalValue) {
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
    public Content toContent(CompositionDrawable drawable, Composition composition, BaseLayer layer) {
        return null;
    }
}
