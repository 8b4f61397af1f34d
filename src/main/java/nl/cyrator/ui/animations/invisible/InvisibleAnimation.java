package nl.cyrator.ui.animations.invisible;

import android.view.View;

import nl.cyrator.ui.animations.Animation;
import nl.cyrator.ui.animations.AnimationCallback;

/**
 * Fades the view out, then hides it while it keeps its space in the layout.
 */
public class InvisibleAnimation implements Animation {
    private final View view;

    public InvisibleAnimation(View view) {
        this.view = view;
    }

    @Override
    public void execute(final AnimationCallback callback) {
        view.animate().alpha(0).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
                callback.finish();
            }
        });
    }
}
