package nl.cyrator.ui.animations.height;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.ui.animations.Animation;
import nl.cyrator.ui.animations.AnimationCallback;

/**
 * Eases the view from its last laid-out height to the height its content needs now, then leaves
 * the height to wrap its content again. Run it after the children have changed visibility.
 */
public class HeightAnimation implements Animation {
    private final View view;

    public HeightAnimation(View view) {
        this.view = view;
    }

    @Override
    public void execute(final AnimationCallback callback) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        int from = view.getHeight();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int to = view.getMeasuredHeight();
        // Held at the old height until the first frame, so the layout does not jump ahead.
        params.height = from;

        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
                callback.finish();
            }
        });
        animator.start();
    }
}
