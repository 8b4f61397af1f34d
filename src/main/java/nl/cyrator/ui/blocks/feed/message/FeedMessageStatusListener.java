/*
 * Updates the message editor's views as a feed message is placed. While placing it shows a loader
 * and disables the text field. Success shows a success view and then returns to the feed, and
 * failure re-enables the field and shows an error dialog. View changes are posted to a Handler
 * bound to the thread that builds this listener, so that work runs there whichever thread calls
 * back.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.feed.message.OnFeedMessageStatusListener;
import nl.cyrator.ui.R;

public class FeedMessageStatusListener implements OnFeedMessageStatusListener
{
    private final Fragment fragment;
    /**
     * Created along with the listener in FeedMessageFragment.onCreateView, so it is bound to the
     * looper of the thread running the fragment's lifecycle.
     */
    private final Handler handler = new Handler();

    public FeedMessageStatusListener(final Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPlacementLoading()
    {
        // Locks the current orientation so rotating does not recreate the activity mid-placement.
        // Success and error both restore SCREEN_ORIENTATION_SENSOR.
        fragment.getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // Both lookups go through the activity, so they need the editor view still attached when
        // the Runnable runs.
        handler.post(new Runnable()
        {
            public void run()
            {
                View loader = fragment.getActivity().findViewById(
                        R.id.feed_message_loader);
                loader.setVisibility(View.VISIBLE);

                TextView messageField = (TextView) fragment.getActivity().
                        findViewById(R.id.feed_message);
                // Disabling the field keeps the text from changing while placement runs;
                // onPlacementError enables it again.
                messageField.setEnabled(false);
            }
        });
    }

    @Override
    public void onPlacementSuccessful()
    {
        handler.post(new Runnable()
        {
            public void run()
            {
                // The loader and disabled field stay as they are; only the success view is added.
                View successful = fragment.getActivity().findViewById(
                        R.id.feed_message_success);
                successful.setVisibility(View.VISIBLE);
            }
        });

        // The 1500 ms delay leaves the success message visible before returning to the feed. The
        // activity is kept, because the user may leave the editor in the meantime; then nothing
        // is popped.
        final FragmentActivity activity = fragment.getActivity();
        handler.postDelayed(new Runnable()
        {
            public void run()
            {
                // Orientation is restored even when the fragment is gone, because the lock was set
                // on the activity, not the fragment.
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                FragmentManager fragmentManager =
                        activity.getSupportFragmentManager();
                if (fragment.isAdded())
                {
                    fragmentManager.popBackStack();
                }
            }
        }, 1500);
    }

    @Override
    public void onPlacementError()
    {
        fragment.getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        handler.post(new Runnable()
        {
            public void run()
            {
                View loader = fragment.getActivity().findViewById(
                        R.id.feed_message_loader);
                // Undoes exactly what onPlacementLoading changed, so the user can edit and place
                // again; placeListener still holds any registered photo.
                loader.setVisibility(View.GONE);

                TextView messageField = (TextView) fragment.getActivity().
                        findViewById(R.id.feed_message);
                messageField.setEnabled(true);


                // Dialog with a single button that only closes it; the editor stays open with the
                // message intact.
                new AlertDialog.Builder(fragment.getActivity())
                        .setTitle("Bericht plaatsen mislukt")
                        .setMessage("Het was niet mogelijk om uw bericht in " +
                                "de feed te plaatsen. Heeft u een actieve " +
                                "internetverbinding?")
                        .setPositiveButton("Terug", new DialogInterface.
                                OnClickListener()
                        {
                            public void onClick(DialogInterface dialog,
                                    int which)
                            {
                                dialog.cancel();
                            }
                        })
                        .show();
            }
        });
    }
}
