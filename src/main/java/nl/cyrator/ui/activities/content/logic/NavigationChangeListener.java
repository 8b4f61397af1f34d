/*
 * Shows a page title in the fragment's activity: the title view is hidden, given the new text and
 * faded back in over 100 ms.
 */
package nl.cyrator.ui.activities.content.logic;

import android.widget.TextView;

import nl.cyrator.logic.screens.content.listeners.OnNavigationChangeListener;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.content.ContentFragment;

public class NavigationChangeListener implements OnNavigationChangeListener {
    private final ContentFragment fragment;

    public NavigationChangeListener(ContentFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void showTitle(String title) {
        TextView titleView = (TextView)fragment.getActivity().findViewById(R.id.page_title);
        // Hiding the view before changing its text keeps the new title from flashing at full
        // opacity before the fade begins.
        titleView.setAlpha(0);
        titleView.setText(title);
        titleView.animate().alpha(1).setDuration(100);
    }
}
