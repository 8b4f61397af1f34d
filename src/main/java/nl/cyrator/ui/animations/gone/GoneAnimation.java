/*
 * Fades a view to transparent over 200 ms and, in the end action, sets it GONE before calling the
 * callback. The callback therefore only hears of the end after the view has stopped taking layout
 * space.
 */
package nl.cyrator.ui.animations.gone;

import android.view.View;

import nl.cyrator.ui.animations.Animation;
import nl.cyrator.ui.animations.AnimationCallback;

/**
 * Fades the view out, then removes it from layout.
 */
public class GoneAnimation implements Animation {
    private final View view;

    public GoneAnimation(View view) {
        this.view = view;
    }

    @Override
    public void execute(final AnimationCallback callback) {
        view.animate().alpha(0).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                callback.finish();
            }
        });
    }
}
