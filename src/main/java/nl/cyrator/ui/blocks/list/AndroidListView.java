/*
 * List block that stacks child block views, and optional separators, in its content container, in
 * the order the calls arrive. It moves the given views into itself rather than creating new ones.
 * Both methods touch views directly, so they must run on the UI thread.
 */
package nl.cyrator.ui.blocks.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.list.ListView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidListView extends AndroidBlockView implements ListView {

    public AndroidListView(Context context) {
        super(context);
    }

    public AndroidListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void appendBlocks(BlockViewCollection views) {
        ViewGroup content = (ViewGroup) findViewById(R.id.content);
        for(BlockView view : views) {
            AndroidBlockView temp = (AndroidBlockView) view;
            ViewGroup tempParent = (ViewGroup) temp.getParent();
            // addView throws IllegalStateException for a child that already has a parent. Each
            // block is detached first, which lets a view built or shown elsewhere move into this
            // list.
            if(tempParent != null) tempParent.removeView(temp);
            content.addView(temp);
        }
    }

    @Override
    public void appendSeparator() {
        ViewGroup content = (ViewGroup) findViewById(R.id.content);
        // Each call inflates a fresh separator, so two calls add two separate separator views.
        content.addView(View.inflate(getContext(), R.layout.sub_list_separator, null));
    }

}
