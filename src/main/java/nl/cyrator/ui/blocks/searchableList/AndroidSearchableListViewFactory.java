/*
 * Builds searchable-list blocks. It inflates block_searchable_list, disables pull-to-refresh until
 * a receiver is registered, and installs a SearchableListAdapter on the list. The activity, the
 * view factory factory and the base context are kept so that each adapter can build item content
 * later.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

public class AndroidSearchableListViewFactory implements AndroidViewFactory {

    private final MainActivity activity;
    private final AndroidViewFactoryFactory factory;
    private final BaseContext context;

    public AndroidSearchableListViewFactory(MainActivity activity, AndroidViewFactoryFactory factory, BaseContext context) {
        this.activity = activity;
        this.factory = factory;
        this.context = context;
    }

    @Override
    public AndroidBlockView createView() {
        // The root must be an AndroidBlockView, such as AndroidSearchableListView, whose methods
        // then find the adapter installed below.
        AndroidBlockView container = (AndroidBlockView) View.inflate(activity, R.layout.block_searchable_list, null);
        ((SwipeRefreshLayout) container.findViewById(R.id.list_refreshable)).setEnabled(false);
        ListView list = (ListView) container.findViewById(R.id.list);
        // The listener is given this container, so it toggles the list and no_items views inside
        // this block only, not elsewhere in the activity.
        list.setAdapter(new SearchableListAdapter(activity, factory, context, new SearchableListDataSetListener(container)));
        return container;
    }

}
