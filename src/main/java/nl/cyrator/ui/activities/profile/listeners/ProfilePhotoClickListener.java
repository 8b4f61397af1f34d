/*
 * Starts the camera app to take a profile photo and tells it to write the picture to the fixed
 * path it was given, so ProfileActivity finds the file when the result comes back.
 */
package nl.cyrator.ui.activities.profile.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

import nl.cyrator.ui.activities.profile.ProfileActivity;

public class ProfilePhotoClickListener implements View.OnClickListener {
    private final ProfileActivity activity;
    private final String filename;

    public ProfilePhotoClickListener(ProfileActivity activity, String filename) {
        this.activity = activity;
        this.filename = filename;
    }

    @Override
    public void onClick(View v) {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can capture images; the tap then does nothing.
        if (pictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = new File(this.filename);
            Uri photoURI = Uri.fromFile(photoFile);
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // The shared request code lets ProfileActivity.onActivityResult recognise this result.
            activity.startActivityForResult(pictureIntent, ProfileActivity.REQUEST_IMAGE_CAPTURE);
        }
    }
}
