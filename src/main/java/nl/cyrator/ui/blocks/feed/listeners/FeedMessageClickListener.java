/*
 * Click handler that opens the message editor: it passes the block to a new FeedMessageFragment
 * and swaps that fragment into the activity's content container.
 */
package nl.cyrator.ui.blocks.feed.listeners;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.feed.message.FeedMessageFragment;

public class FeedMessageClickListener implements View.OnClickListener
{
    private final FragmentActivity activity;
    private final ContentBlock block;

    public FeedMessageClickListener(final FragmentActivity activity,
            final ContentBlock block)
    {
        this.activity = activity;
        this.block = block;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle = new Bundle();
        // The key "block" must match the one FeedMessageFragment.onCreate reads; the block travels
        // as a Serializable.
        bundle.putSerializable("block", block);

        Fragment fragment = new FeedMessageFragment();
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Recording the transaction lets the back button, the cancel button and a successful
        // placement pop it to bring the feed back.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
