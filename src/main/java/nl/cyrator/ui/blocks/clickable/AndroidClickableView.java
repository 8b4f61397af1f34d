/*
 * Container block that hosts child blocks and turns touches on itself into navigation to another
 * page. The logic layer passes child BlockViews to showBlocks and registers a
 * ClickableTouchReceiver through listenForClick. When it decides a click happened, it calls
 * openPage, which swaps in a ContentFragment carrying that page.
 */
package nl.cyrator.ui.blocks.clickable;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.blocks.clickable.ClickableView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.content.ContentFragment;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidClickableView extends AndroidBlockView implements ClickableView {
    public AndroidClickableView(Context context) {
        super(context);
    }

    public AndroidClickableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidClickableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showBlocks(BlockViewCollection views) {
        for (BlockView view : views) {
            // Each BlockView must be an AndroidBlockView; any other implementation fails this
            // cast.
            AndroidBlockView temp = (AndroidBlockView) view;

            // A View can have only one parent, and addView throws IllegalStateException if the
            // child still has one. Each child is therefore detached first, so showing a block that
            // is already placed elsewhere moves it instead of failing.
            ViewGroup tempParent = (ViewGroup) temp.getParent();

            if (tempParent != null) {
                tempParent.removeView(temp);
            }

            ViewGroup content = (ViewGroup) findViewById(R.id.content);
            content.addView(temp);
        }
    }

    /**
     * Any earlier touch listener is replaced, so only the most recently registered receiver gets
     * contact events.
     */
    public void listenForClick(ClickableTouchReceiver receiver) {
        setOnTouchListener(new ClickableTouchListener(receiver));
    }

    /**
     * Requires the view's context to be a MainActivity, since the cast below fails otherwise. The
     * page travels in the fragment's arguments under the key "page".
     */
    public void openPage(Page page) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page", page);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(bundle);
        FragmentManager manager = ((MainActivity)getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment container is resolved by id through the activity's fragment manager.
        // addToBackStack(null) lets the back action return to the previous content.
        transaction.replace(R.id.content, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
