package app.animation.value;

import java.util.List;

import base.ValueHolder;
import keyframe.KeyframeAnimation;
import keyframe.SingleKeyframeAnimation;

public final class AnimatableSingleValue extends ValueHolder {
    /**
     * kind is passed straight to ValueHolder.
     */
    public AnimatableSingleValue(Object value, int kind) {
        super(value, kind);
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        // value must be a List, or the cast throws ClassCastException.
        return new SingleKeyframeAnimation((List) value);
    }
}
