/*
 * Adapter that renders each SearchableListItem as a row of block views built by the item itself.
 * replaceItems swaps the whole result set and reports it as changed or invalidated. Those
 * notifications are forwarded to SearchableListDataSetListener, which switches between the list
 * and the no-items text.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItem;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

public class SearchableListAdapter extends ArrayAdapter<SearchableListItem> {

    private final MainActivity activity;
    private final AndroidViewFactoryFactory factory;
    private final BaseContext context;
    private final SearchableListDataSetListener dataSetListener;
    /**
     * This is the same list handed to the ArrayAdapter superclass, so it must be changed in place
     * and never reassigned.
     */
    private List<SearchableListItem> items;

    public SearchableListAdapter(MainActivity activity, AndroidViewFactoryFactory factory, BaseContext context, SearchableListDataSetListener dataSetListener) {
        // Starts empty, so the list shows no rows until the first replaceItems.
        this(activity, new ArrayList<SearchableListItem>(), factory, context, dataSetListener);
    }

    private SearchableListAdapter(MainActivity activity, List<SearchableListItem> items, AndroidViewFactoryFactory factory, BaseContext context, SearchableListDataSetListener dataSetListener) {
        // Passing items to the superclass lets its getCount and getItem track this shared list.
        super(activity, R.layout.sub_searchable_list_item, items);
        this.activity = activity;
        this.factory = factory;
        this.context = context;
        this.dataSetListener = dataSetListener;
        this.items = items;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SearchableListItem item = items.get(position);

        // Recycled row views are reused, and only missing rows are inflated. Passing the parent
        // without attaching gives the row proper layout parameters, while the ListView adds it
        // itself.
        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.sub_searchable_list_item, parent, false);
        }

        ViewGroup content = (ViewGroup) view.findViewById(R.id.content);
        // A recycled row still holds the previous item's blocks, so they are cleared first.
        // createContent then builds new block views on every getView call, including while
        // scrolling.
        content.removeAllViews();

        for (BlockView block : item.createContent(factory, context)) {
            AndroidBlockView temp = (AndroidBlockView) block;
            ViewGroup tempParent = (ViewGroup) temp.getParent();
            // addView throws when a child already has a parent, so any block still attached
            // elsewhere is detached first.
            if (tempParent != null) tempParent.removeView(temp);
            content.addView(temp);

        }

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Shows the list again. An empty result goes through notifyDataSetInvalidated instead,
        // which shows the no-items text.
        dataSetListener.onDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
        // An empty result set routes here and shows the no-items text instead of an empty list.
        dataSetListener.onDataSetInvalidated();
    }

    public void replaceItems(SearchableListItemCollection items) {
        // Clearing and refilling in place keeps the superclass and this field pointing at one
        // list. Example: a search with three hits gives size 3 and calls notifyDataSetChanged; a
        // later search with none gives size 0 and calls notifyDataSetInvalidated.
        this.items.clear();
        this.items.addAll(0, items.toList());
        if (this.items.isEmpty()) notifyDataSetInvalidated();
        else notifyDataSetChanged();
    }

}
