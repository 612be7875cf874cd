package app.animation.value;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.SingleKeyframeAnimation;
import keyframe.SplitDimensionPathKeyframeAnimation;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final AnimatableSingleValue first;
    public final AnimatableSingleValue second;

    public AnimatableSplitDimensionPathValue(AnimatableSingleValue first, AnimatableSingleValue second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public KeyframeAnimation createAnimation() {
        // AnimatableSingleValue.createAnimation always returns a SingleKeyframeAnimation, so the
        // casts below hold.
        KeyframeAnimation firstAnimation = first.createAnimation();
        KeyframeAnimation secondAnimation = second.createAnimation();
        return new SplitDimensionPathKeyframeAnimation((SingleKeyframeAnimation) firstAnimation, (SingleKeyframeAnimation) secondAnimation);
    }

    @Override
    public List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only when both dimensions are static.
        return first.isStatic() && second.isStatic();
    }
}
