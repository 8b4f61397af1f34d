/*
 * Photo button handler that asks a camera app to capture a picture into the editor's fixed path.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

public class FeedMessagePhotoClickListener implements View.OnClickListener
{
    private final FeedMessageFragment fragment;
    private final String photoFilename;

    public FeedMessagePhotoClickListener(
            final FeedMessageFragment fragment, final String photoFilename)
    {
        this.fragment = fragment;
        this.photoFilename = photoFilename;
    }

    @Override
    public void onClick(final View v)
    {
        Intent pictureIntent =
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles the capture intent, the click does nothing.
        if (pictureIntent.resolveActivity(fragment.getActivity()
                .getPackageManager()) != null)
        {
            // EXTRA_OUTPUT makes the camera write the full-size photo to this file instead of
            // returning a thumbnail.
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(photoFilename)));
            // Starting through the fragment sends the result to
            // FeedMessageFragment.onActivityResult with this request code.
            fragment.startActivityForResult(pictureIntent,
                    FeedMessageFragment.REQUEST_IMAGE_CAPTURE);
        }
    }
}
