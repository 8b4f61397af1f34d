/*
 * Message editor fragment that shows the guest's name, a text field, a place button and a photo
 * button. It sends the text plus an optional photo to the block's message receiver. The photo path
 * is fixed in onCreate and kept across recreation, and the camera writes its result there.
 * showImage checks whether that file exists to decide whether to show a preview and register the
 * image with the place listener. Placement progress comes back through FeedMessageStatusListener.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.pages.blocks.feed.FeedBlock;
import nl.cyrator.ui.AndroidApplication;
import nl.cyrator.ui.R;

public class FeedMessageFragment extends Fragment
{
    private FeedBlock block;
    /**
     * Full path the camera app is asked to write to; showImage reads the photo back from the same
     * path.
     */
    private String photoFilename;

    /**
     * Request code that ties the camera result in onActivityResult to the capture started by
     * FeedMessagePhotoClickListener.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Set in onCreateView and used by showImage, so showImage must not run before the view is
     * created.
     */
    private FeedMessagePlaceClickListener placeListener;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        block = (FeedBlock) getArguments().getSerializable("block");

        if (savedInstanceState != null)
        {
            // The activity can be recreated while the camera app is in front; restoring the path
            // makes the new instance look for the photo where the camera was told to write it.
            photoFilename = savedInstanceState.getString("photoFilename");
        }
        else
        {
            // A timestamp to the second gives each fresh editor a new file name.
            String timeStamp =
                    new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String root = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString();
            photoFilename = root + File.separator + "invitado_" + timeStamp;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.activity_feed_message,
                container, false);

        Button cancel = (Button) view.findViewById(R.id.feed_message_cancel);
        cancel.setOnClickListener(new FeedMessageCancelClickListener(this));

        // The block's message receiver is wired to a status listener for this fragment, so
        // placement progress updates this editor's views.
        placeListener = new FeedMessagePlaceClickListener(this,
                block.provideMessageReceiver(
                        new FeedMessageStatusListener(this)));
        Button place = (Button) view.findViewById(R.id.feed_message_add);
        place.setOnClickListener(placeListener);

        Button photoButton = (Button) view.findViewById(
                R.id.feed_message_add_photo);
        photoButton.setOnClickListener(new FeedMessagePhotoClickListener(this,
                photoFilename));

        PackageManager packageManager = getActivity().getPackageManager();
        // showImage, run later in onActivityCreated, sets this button's visibility again from
        // whether the photo file exists.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA))
        {
            photoButton.setVisibility(View.VISIBLE);
        }
        else
        {
            photoButton.setVisibility(View.GONE);
        }

        Guest guest =
                InvitadoApplication.getInstance().getGuestProvider().provide();

        TextView name = (TextView) view.findViewById(R.id.feed_message_name);
        name.setText(guest.getName());
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs here because showImage looks views up through the activity, which finds them only
        // once this fragment's view is attached. After recreation this restores the preview of a
        // photo taken earlier.
        showImage();

        Tracker tracker = ((AndroidApplication) getActivity().
                getApplication()).getTracker();
        tracker.setScreenName("New feed message");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate.
        outState.putString("photoFilename", photoFilename);
    }

    @Override
    public void onActivityResult(final int requestCode,
            final int resultCode, final Intent data)
    {
        // resultCode is not checked; showImage decides only from whether the file exists.
        if (requestCode == REQUEST_IMAGE_CAPTURE)
        {
            showImage();
        }
    }

    private void showImage()
    {
        Button button = (Button) getActivity().findViewById(
                R.id.feed_message_add_photo);
        ImageView imageView = (ImageView) getActivity().findViewById(
                R.id.feed_message_photo);
        if (new File(photoFilename).exists())
        {
            button.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            FeedResizableImage image =
                    new FeedResizableImage(photoFilename);
            // The preview decodes at 256, and the upload image decodes at 1024 later, on toBytes.
            // Each decode samples down by a whole factor, so a 4000 by 3000 photo at 1024 gives
            // max(3, 2) = 3, and the longer side of a larger photo stays at least the requested
            // size.
            imageView.setImageBitmap(image.toBitmap(256));
            placeListener.registerImage(new FeedAndroidImage(image, 1024));
        }
        else
        {
            button.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }
    }
}
