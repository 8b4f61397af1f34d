/*
 * Cancel handler for the message editor that pops the fragment back stack, undoing the transaction
 * FeedMessageClickListener recorded and returning to the feed.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

public class FeedMessageCancelClickListener implements View.OnClickListener
{
    private final Fragment fragment;

    public FeedMessageCancelClickListener(final Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        FragmentManager fragmentManager =
                fragment.getActivity().getSupportFragmentManager();
        fragmentManager.popBackStack();
    }
}
