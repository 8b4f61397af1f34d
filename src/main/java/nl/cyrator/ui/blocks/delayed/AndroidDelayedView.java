/*
 * Container block whose loader and child blocks can be updated from code running off the UI
 * thread. Both methods post their work to a Handler instead of touching views directly. The work
 * then runs later on the Handler's thread, in the order it was posted, so calling disableLoader
 * before showBlocks hides the loader before the blocks appear.
 */
package nl.cyrator.ui.blocks.delayed;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.delayed.DelayedView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidDelayedView extends AndroidBlockView implements DelayedView {
    /**
     * new Handler() binds to the Looper of the thread that constructs the view. Constructing this
     * view on a thread without a Looper throws.
     */
    private Handler currentThread = new Handler();

    public AndroidDelayedView(Context context) {
        super(context);
    }

    public AndroidDelayedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidDelayedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void disableLoader() {
        currentThread.post(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.delayed_loader).setVisibility(View.GONE);
            }
        });
    }

    /**
     * The collection is captured, not copied, and is iterated only when the Runnable runs. Changes
     * made to it before then are therefore seen.
     */
    public void showBlocks(final BlockViewCollection views) {
        currentThread.post(new Runnable() {
            @Override
            public void run() {
                for (BlockView view : views) {
                    AndroidBlockView temp = (AndroidBlockView) view;

                    // A child that still has a parent would make addView throw, so it is detached
                    // first and in effect moved into this container.
                    ViewGroup tempParent = (ViewGroup) temp.getParent();

                    if (tempParent != null) {
                        tempParent.removeView(temp);
                    }

                    ViewGroup delayedContainer = (ViewGroup) findViewById(R.id.delayed_container);
                    delayedContainer.addView(temp);
                }
            }
        });

    }
}
