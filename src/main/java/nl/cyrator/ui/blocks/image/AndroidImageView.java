/*
 * Image block view that fades in a bitmap and makes it clickable. showContent posts its work to
 * the handler created with the view, so it may be called from a background thread. Each call
 * replaces the bitmap and the click listener.
 */
package nl.cyrator.ui.blocks.image;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.image.ImageView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.images.AndroidImage;

public class AndroidImageView extends AndroidBlockView implements ImageView {

    /**
     * Bound to the looper of the constructing thread; the posted runnables run there, not on the
     * caller's thread.
     */
    private final Handler currentThread = new Handler();

    public AndroidImageView(Context context) {
        super(context);
    }

    public AndroidImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showContent(final Image image, final String url) {
        currentThread.post(new Runnable() {
            @Override
            public void run() {
                android.widget.ImageView imageView = (android.widget.ImageView) findViewById(R.id.image);
                imageView.setAlpha(0f);

                imageView.setImageBitmap(((AndroidImage) image).toBitmap());

                imageView.animate().setDuration(300).alpha(1).start();

                // getContext() must be an Activity, so this view only works when inflated with an
                // activity context, as its factory does with MainActivity. Each call sets a new
                // listener, replacing the url from any earlier call.
                imageView.setOnClickListener(new ImageClickListener((Activity) getContext(), url));
            }
        });
    }
}
