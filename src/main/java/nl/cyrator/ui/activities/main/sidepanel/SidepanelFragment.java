/*
 * Shows the guest's photo, name and company and the menu list in the sidepanel. It also remembers
 * the highlighted page so the highlight survives recreation. The adapter is installed in
 * onCreateView, and showMenuItems and highlightPage reach it through the activity's view tree, so
 * they need this fragment's view attached.
 */
package nl.cyrator.ui.activities.main.sidepanel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.ui.R;
import nl.cyrator.ui.images.AndroidImage;

public class SidepanelFragment extends Fragment {
    
    /**
     * Last page passed to highlightPage, saved under the key "page" and restored in
     * onActivityCreated.
     */
    private Page page;

	@Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View sidepanel = inflater.inflate(R.layout.fragment_sidepanel, container, false);
		
		final ListView list = (ListView)sidepanel.findViewById(R.id.sidepanel_items);
		list.setAdapter(SidepanelAdapter.create(getActivity()));
		
		return sidepanel;
	}
	
	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Restoring here, after the view and its adapter exist, lets highlightPage find the list.
		// A saved null page just leaves no row highlighted.
		if (savedInstanceState != null) {
			Page page = (Page) savedInstanceState.getSerializable("page");
			highlightPage(page);
		}
	}
	
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("page", page);
	}
	
    /**
     * Looks views up through the activity rather than this fragment's view, so they must already
     * be in the activity's hierarchy.
     */
    public void showGuest(Guest guest) {
        final ImageView photo = (ImageView)getActivity().findViewById(R.id.sidepanel_photo);
        // The profile image must be an AndroidImage, or the cast throws.
        photo.setImageBitmap(((AndroidImage)guest.getProfileImage()).toBitmap());

        final TextView name = (TextView)getActivity().findViewById(R.id.sidepanel_name);
        name.setText(guest.getName());
        
        final TextView company = (TextView)getActivity().findViewById(R.id.sidepanel_company);
        company.setText(guest.getCompany());
    }

    public void showMenuItems(MenuItemCollection items) {
        final ListView list = (ListView)getActivity().findViewById(R.id.sidepanel_items);
        ((SidepanelAdapter)list.getAdapter()).replaceItems(items);
    }

	public void highlightPage(final Page page) {
		this.page = page;
		
		final ListView list = (ListView)getActivity().findViewById(R.id.sidepanel_items);
        ((SidepanelAdapter)list.getAdapter()).highlight(page);
	}
}
