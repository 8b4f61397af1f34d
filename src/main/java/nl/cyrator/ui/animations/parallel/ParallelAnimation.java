package nl.cyrator.ui.animations.parallel;

import nl.cyrator.ui.animations.Animation;
import nl.cyrator.ui.animations.AnimationCallback;

/**
 * Starts all animations together and calls back once the last of them has finished.
 */
public class ParallelAnimation implements Animation {
    private final Animation[] animations;

    public ParallelAnimation(Animation... animations) {
        this.animations = animations;
    }

    @Override
    public void execute(final AnimationCallback callback) {
        // Every callback arrives on the UI thread, so a plain counter is enough.
        final int[] remaining = {animations.length};
        for (Animation animation : animations) {
            animation.execute(new AnimationCallback() {
                @Override
                public void finish() {
                    remaining[0]--;
                    if (remaining[0] == 0) {
                        callback.finish();
                    }
                }
            });
        }
    }
}
