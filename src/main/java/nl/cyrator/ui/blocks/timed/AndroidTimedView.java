/*
 * Android view for a timed block that holds child block views, moving each view of a given
 * collection into its content container in iteration order.
 */
package nl.cyrator.ui.blocks.timed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.timed.TimedView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidTimedView extends AndroidBlockView implements TimedView {
    public AndroidTimedView(Context context) {
        super(context);
    }

    public AndroidTimedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidTimedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showBlocks(BlockViewCollection views) {
        ViewGroup content = (ViewGroup) findViewById(R.id.content);
        for (BlockView view : views) {
            // Every view in the collection must be an AndroidBlockView, or this cast throws
            // ClassCastException.
            AndroidBlockView temp = (AndroidBlockView) view;

            // Detach temp from parent if necessary
            ViewGroup tempParent = (ViewGroup) temp.getParent();
            if (tempParent != null) {
                tempParent.removeView(temp);
            }

            // Children are appended and never cleared, so a view already inside content moves to
            // the end: with A and B inside, showBlocks([A]) leaves B, A.
            content.addView(temp);
        }
    }
}
