package nl.cyrator.ui.activities.content;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.content.ContentScreen;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.content.logic.ContentChangeListener;
import nl.cyrator.ui.activities.content.logic.NavigationChangeListener;

/**
 * Shows the page given under the argument "page" in R.id.content.
 */
public class ContentFragment extends Fragment {
    private ContentScreen screen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Run here rather than in onCreateView, because the listeners find R.id.page through the
        // activity, so the view must be attached. Back from the back stack this runs again, and
        // the blocks hand back the views they kept.
        Page page = (Page) getArguments().getSerializable("page");
        screen = InvitadoApplication.getInstance().createContentScreen(page);
        screen.onCreate(new NavigationChangeListener(this), new ContentChangeListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        screen.onDestroy();
    }
}
