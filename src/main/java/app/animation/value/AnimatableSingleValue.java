package app.animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public final class AnimatableSingleValue extends AnimatableFloatValue {
    /**
     * value must be the keyframe List, or the cast throws ClassCastException; AnimatableFloatValue takes no kind.
     */
    public AnimatableSingleValue(Object value, int kind) {
        super((List) value);
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(getKeyframes());
    }
}
