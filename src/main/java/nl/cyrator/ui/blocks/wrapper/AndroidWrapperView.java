/*
 * Android view for a wrapper block that holds child block views in its content container and
 * toggles that container's background between a light grey highlight and plain white. showBlocks
 * moves each given view into the container, detaching it from any earlier parent first.
 */
package nl.cyrator.ui.blocks.wrapper;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidWrapperView extends AndroidBlockView implements WrapperView {
    public AndroidWrapperView(Context context) {
        super(context);
    }

    public AndroidWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void highlight() {
        ViewGroup content = (ViewGroup) findViewById(R.id.content);
        // Only the content container is coloured, not the whole view; unhighlight restores white.
        content.setBackgroundColor(Color.rgb(250, 250, 250));
    }

    @Override
    public void unhighlight() {
        ViewGroup content = (ViewGroup) findViewById(R.id.content);
        content.setBackgroundColor(Color.rgb(255, 255, 255));
    }

    @Override
    public void showBlocks(BlockViewCollection views) {
        for (BlockView view : views) {
            // Every view in the collection must be an AndroidBlockView, or this cast throws
            // ClassCastException.
            AndroidBlockView temp = (AndroidBlockView) view;

            // Detach temp from parent if necessary
            ViewGroup tempParent = (ViewGroup) temp.getParent();
            if (tempParent != null) {
                tempParent.removeView(temp);
            }

            // Looked up on each pass; views are appended without clearing, so one already inside
            // moves to the end.
            ViewGroup content = (ViewGroup) findViewById(R.id.content);
            content.addView(temp);
        }
    }
}
