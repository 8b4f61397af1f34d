/*
 * Chains animations through their callbacks: each finish starts the animation at the next index,
 * and the caller's callback runs once the index reaches the end of the array.
 */
package nl.cyrator.ui.animations.sequential;

import nl.cyrator.ui.animations.Animation;
import nl.cyrator.ui.animations.AnimationCallback;

/**
 * Starts each animation when the one before it has finished, and calls back after the last.
 */
public class SequentialAnimation implements Animation {
    private final Animation[] animations;

    public SequentialAnimation(Animation... animations) {
        this.animations = animations;
    }

    @Override
    public void execute(AnimationCallback callback) {
        execute(0, callback);
    }

    /**
     * With an empty array the callback fires at once, inside execute itself.
     */
    private void execute(final int index, final AnimationCallback callback) {
        if (index == animations.length) {
            callback.finish();
            return;
        }
        animations[index].execute(new AnimationCallback() {
            @Override
            public void finish() {
                execute(index + 1, callback);
            }
        });
    }
}
