/*
 * Floorplan block view that hides a loading indicator and fades in a zoomable image once the image
 * arrives. showImage may be called from any thread. The work is posted to the handler created with
 * the view, so the view changes run on that handler's looper thread.
 */
package nl.cyrator.ui.blocks.floorplan;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.floorplan.FloorplanView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.images.AndroidImage;
import nl.cyrator.ui.views.TouchImageView;

public class AndroidFloorplanView extends AndroidBlockView implements FloorplanView {

    /**
     * Bound to the looper of whichever thread constructs this view. Handler() throws on a thread
     * that has no looper, so the view must be built on a looper thread.
     */
    private final Handler currentThread = new Handler();

    public AndroidFloorplanView(Context context) {
        super(context);
    }

    public AndroidFloorplanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidFloorplanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showImage(final Image image) {
        currentThread.post(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.floorplan_loader).setVisibility(View.GONE);

                TouchImageView imageView = (TouchImageView) findViewById(R.id.floorplan_image);
                // Starts fully transparent so that the 300 ms animation below fades the floorplan
                // in from alpha 0 to 1.
                imageView.setAlpha(0f);
                // The cast requires the logic layer to pass an AndroidImage; any other Image
                // implementation throws ClassCastException here.
                imageView.setImageBitmap(((AndroidImage) image).toBitmap());
                imageView.animate().setDuration(300).alpha(1).start();

            }
        });
    }
}
