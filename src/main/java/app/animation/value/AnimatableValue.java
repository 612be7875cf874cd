package app.animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public interface AnimatableValue {
    /**
     * Create an animation from these keyframes.
     */
    BaseKeyframeAnimation createAnimation();

    /**
     * May throw UnsupportedOperationException, as AnimatableSplitDimensionPathValue does.
     */
    List getKeyframes();

    boolean isStatic();
}
