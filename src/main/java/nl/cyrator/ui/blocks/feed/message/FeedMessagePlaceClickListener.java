/*
 * Place button handler that reads the message text at click time and hands it, with the registered
 * image, to the receiver.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.feed.message.FeedMessageReceiver;
import nl.cyrator.ui.R;

public class FeedMessagePlaceClickListener implements View.OnClickListener
{
    private final Fragment fragment;
    private final FeedMessageReceiver receiver;
    /**
     * null until showImage registers a photo; placing without a photo passes null.
     */
    private Image image;

    public FeedMessagePlaceClickListener(final Fragment fragment,
            final FeedMessageReceiver receiver)
    {
        this.fragment = fragment;
        this.receiver = receiver;
    }

    public void registerImage(final Image image)
    {
        this.image = image;
    }

    @Override
    public void onClick(final View v)
    {
        TextView messageField = (TextView) fragment.getActivity().
                findViewById(R.id.feed_message);
        String message = messageField.getText().toString();
        // Each click places again, with whatever text and image are current.
        receiver.place(message, image);
    }
}
