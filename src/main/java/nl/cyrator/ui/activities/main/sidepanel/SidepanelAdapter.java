package nl.cyrator.ui.activities.main.sidepanel;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.content.listeners.SidepanelButtonClickListener;
import nl.cyrator.ui.images.AndroidImage;

/**
 * Feeds the sidepanel ListView with menu items and draws each row's icon, name and active
 * indicator. The list handed to ArrayAdapter is the same one kept in items, so replaceItems
 * changes what the adapter counts and shows. highlight changes which row is coloured. Both redraw
 * through notifyDataSetChanged.
 */
public class SidepanelAdapter extends ArrayAdapter<MenuItem> {
    
    public static SidepanelAdapter create(final FragmentActivity activity) {
        // Starts empty; rows appear only after replaceItems.
        return new SidepanelAdapter(activity, new ArrayList<MenuItem>());
    }
    
    private final FragmentActivity activity;
    private List<MenuItem> items;
    /**
     * Null until highlight is called.
     */
    private Page page;
    
    private SidepanelAdapter(final FragmentActivity activity, final List<MenuItem> items) {
        super(activity, R.layout.sub_sidepanel_item, items);
        this.activity = activity;
        this.items = items;
    }
    
    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
    	final MenuItem item = items.get(position);
    	
        if(view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.sub_sidepanel_item, parent, false);
            // Attached only when a row is inflated; recycled rows keep the listener they already
            // have.
            view.setOnTouchListener(new SidepanelButtonClickListener());
        }
        
        final ImageView iconView = (ImageView) view.findViewById(R.id.icon);
        // The icon must be an AndroidImage, or the cast throws.
        iconView.setImageBitmap(((AndroidImage)item.getIconImage()).toBitmap());
        
        final TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(item.getName());
        
		final View indicator = view.findViewById(R.id.active_indicator);
		// Both colours are set on every call, so a recycled row that was highlighted before is
		// reset. Without a match, background and indicator are both rgb(19,19,19) and the
		// indicator blends in. A matching row gets rgb(27,27,27) and a green rgb(74,166,67) bar.
		int color = Color.rgb(19, 19, 19);
		int indicatorColor = Color.rgb(19, 19, 19);

		// No page highlighted yet: every item keeps the default colours
		if(page != null && page.hasAlias(item.getPage())) {
			color = Color.rgb(27, 27, 27);
			indicatorColor = Color.rgb(74, 166, 67);
		}

		view.setBackgroundColor(color);
		indicator.setBackgroundColor(indicatorColor);
		
        return view;
    }

    public void replaceItems(final MenuItemCollection newItems) {
        // Clears and refills the list in place rather than swapping it, because ArrayAdapter reads
        // this same list.
        items.clear();
        items.addAll(newItems.toList());
        notifyDataSetChanged();
    }

	public void highlight(final Page page) {
		this.page = page;
		notifyDataSetChanged();
	}
}
