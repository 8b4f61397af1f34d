/*
 * Switches a searchable-list block between its ListView and its no-items text. It looks both views
 * up by id inside the container it was built with. The adapter calls it after each notification,
 * on whatever thread the notification runs, which is the main thread when it comes through
 * replaceItems.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.view.View;
import android.widget.ListView;

import nl.cyrator.ui.R;

public class SearchableListDataSetListener {

    private final View container;

    public SearchableListDataSetListener(View container) {
        this.container = container;
    }

    /**
     * Makes the list visible and hides the no-items text, so that a non-empty result replaces an
     * earlier empty state.
     */
    public void onDataSetChanged() {
        ((ListView) container.findViewById(R.id.list)).setVisibility(View.VISIBLE);
        container.findViewById(R.id.no_items).setVisibility(View.GONE);
    }

    public void onDataSetInvalidated() {
        container.findViewById(R.id.list).setVisibility(View.GONE);
        container.findViewById(R.id.no_items).setVisibility(View.VISIBLE);
    }

}
