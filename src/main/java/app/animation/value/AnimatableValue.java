package app.animation.value;

import java.util.List;

import keyframe.KeyframeAnimation;

public interface AnimatableValue {
    /**
     * Create an animation from these keyframes.
     */
    KeyframeAnimation createAnimation();

    /**
     * May throw UnsupportedOperationException, as AnimatableSplitDimensionPathValue does.
     */
    List getKeyframes();

    boolean isStatic();
}
