/*
 * Holds a keyframe list in the inherited value field, plus an integer kind that picks both the
 * keyframe animation and the renderer built from it. The ArrayList constructor also rewrites
 * gradient keyframes whose start and end stop counts differ, so that both ends share one sorted,
 * duplicate-free set of positions. Kinds outside the listed cases fall through to the text
 * animation and the fallback renderer.
 */
package app.animation.value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.ValueHolder;
import frame.Keyframe;
import keyframe.ColorKeyframeAnimation;
import keyframe.IntegerKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.MultiKeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import keyframe.TextKeyframeAnimation;
import model.GradientColor;
import renderer.FallbackRenderer;
import renderer.PrimaryRenderer;
import renderer.Renderer;
import renderer.SecondaryRenderer;

public final class AnimatableValueProvider extends ValueHolder {
    public final int kind;

    /**
     * Every element is treated as a Keyframe of GradientColor values, so other element types throw
     * ClassCastException; the list is changed in place and kind is fixed at 1.
     */
    public AnimatableValueProvider(ArrayList arrayList) {
        super(arrayList, 1);
        kind = 1;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Keyframe keyframe = (Keyframe) arrayList.get(i);
            GradientColor start = (GradientColor) keyframe.startValue;
            GradientColor end = (GradientColor) keyframe.endValue;
            // Keyframes with a null start or end are left as they are.
            if (start != null && end != null) {
                float[] startPositions = start.positions;
                int length = startPositions.length;
                float[] endPositions = end.positions;
                // 起止两端位置数量不同时，合并两组位置，使两端可以插值
                if (length != endPositions.length) {
                    // For example, start positions {0, 0.5, 1} and end positions {0, 1} merge to
                    // {0, 0, 0.5, 1, 1}, are sorted, then deduplicate to {0, 0.5, 1}, which both
                    // colors then take.
                    int mergedLength = startPositions.length + endPositions.length;
                    float[] merged = new float[mergedLength];
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
                    System.arraycopy(endPositions, 0, merged, start.positions.length, endPositions.length);
                    Arrays.sort(merged);
                    int count = 0;
                    // NaN starts the run because it is unequal to every float, so the first merged
                    // position is always kept.
                    float last = Float.NaN;
                    for (int j = 0; j < mergedLength; j++) {
                        float value = merged[j];
                        if (value != last) {
                            merged[count] = value;
                            count++;
                            last = merged[j];
                        }
                    }
                    float[] positions = Arrays.copyOfRange(merged, 0, count);
                    GradientColor newStart = start.withPositions(positions);
                    GradientColor newEnd = end.withPositions(positions);
                    Keyframe mergedKeyframe = new Keyframe(newStart, newEnd);
                    // The replacement goes into the same slot, so the loop index and size stay
                    // valid.
                    arrayList.set(i, mergedKeyframe);
                }
            }
        }
    }

    public AnimatableValueProvider(List list, int i) {
        super(list, 1);
        kind = i;
    }

    public AnimatableValueProvider(int i) {
        super();
        kind = i;
    }

    public Renderer createRenderer() {
        switch (kind) {
            case 0:
                return new PrimaryRenderer(this);
            case 1:
                return new SecondaryRenderer(this);
            default:
                return new FallbackRenderer(this);
        }
    }

    @Override
    public KeyframeAnimation createAnimation() {
        // Kinds 1, 3 and 4 share MultiKeyframeAnimation and differ only in its second argument;
        // kind 6, any larger value and any negative value build TextKeyframeAnimation.
        switch (kind) {
            case 0:
                return new ColorKeyframeAnimation((List) value);
            case 1:
                return new MultiKeyframeAnimation((List) value, 0);
            case 2:
                return new IntegerKeyframeAnimation((List) value);
            case 3:
                return new MultiKeyframeAnimation((List) value, 1);
            case 4:
                return new MultiKeyframeAnimation((List) value, 2);
            case 5:
                return new ShapeKeyframeAnimation((List) value);
            default:
                return new TextKeyframeAnimation((List) value);
        }
    }
}
