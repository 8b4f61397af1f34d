package nl.cyrator.ui.animations.visible;

import android.view.View;

import nl.cyrator.ui.animations.Animation;
import nl.cyrator.ui.animations.AnimationCallback;

/**
 * Shows the view at once, taking its space in the layout, and fades it in.
 */
public class VisibleAnimation implements Animation {
    private final View view;

    public VisibleAnimation(View view) {
        this.view = view;
    }

    @Override
    public void execute(final AnimationCallback callback) {
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                callback.finish();
            }
        });
    }
}
