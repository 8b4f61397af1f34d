/*
 * Builds a content page in the fragment's activity. preparePage inflates either a fixed or a
 * scrollable page layout into the page container. showBlocks then moves each block view into the
 * page_content view and fades it in.
 */
package nl.cyrator.ui.activities.content.logic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.positioning.Positioning;
import nl.cyrator.logic.screens.content.listeners.OnContentChangeListener;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.content.ContentFragment;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class ContentChangeListener implements OnContentChangeListener {
    private final ContentFragment fragment;

    public ContentChangeListener(ContentFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void preparePage(Positioning.Position position) {
        // The activity is looked up on every call, so the fragment must be attached when the
        // listener is invoked.
        ViewGroup page = (ViewGroup) fragment.getActivity().findViewById(R.id.page);

        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        View content;
        // Only FIXED gets the fixed layout; any other position, null included, falls to the
        // scrollable one. Inflating with attachToRoot false keeps the container's layout params,
        // so the explicit addView below does the attaching.
        if (position == Positioning.Position.FIXED) content = inflater.inflate(R.layout.page_fixed, page, false);
        else                                        content = inflater.inflate(R.layout.page_scrollable, page, false);
        page.addView(content);
    }

    @Override
    public void showBlocks(BlockViewCollection blockViews) {
        for(BlockView view: blockViews){
            AndroidBlockView temp = (AndroidBlockView) view;
            ViewGroup tempParent = (ViewGroup) temp.getParent();
            // A view may have only one parent, and addView throws IllegalStateException for a view
            // that still has one. Blocks reused from an earlier page are therefore detached first.
            if (tempParent != null) tempParent.removeView(temp);

            ViewGroup layout = (ViewGroup)fragment.getActivity().findViewById(R.id.page_content);
            // The reset to transparent and the 100 ms fade run once per block, so each added block
            // restarts the fade of the whole container.
            layout.setAlpha(0);
            layout.addView(temp);
            layout.animate().alpha(1).setDuration(100);
        }
    }
}
