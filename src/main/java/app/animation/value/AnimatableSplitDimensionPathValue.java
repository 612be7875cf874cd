/*
 * Animates a value whose two dimensions come from separate float keyframe tracks: createAnimation
 * builds one float animation per track and joins them in a SplitDimensionPathKeyframeAnimation.
 * There is no combined keyframe list, and the value counts as static only when both tracks are.
 */
package app.animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final AnimatableSingleValue first;
    public final AnimatableSingleValue second;

    public AnimatableSplitDimensionPathValue(AnimatableSingleValue first, AnimatableSingleValue second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        // AnimatableSingleValue.createAnimation always returns a FloatKeyframeAnimation, so the
        // casts below hold.
        BaseKeyframeAnimation firstAnimation = first.createAnimation();
        BaseKeyframeAnimation secondAnimation = second.createAnimation();
        return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) firstAnimation, (FloatKeyframeAnimation) secondAnimation);
    }

    @Override
    public List getKeyframes() {
        // The keyframes live only in first and second, so callers that need them must read those
        // tracks directly.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        return first.isStatic() && second.isStatic();
    }
}
