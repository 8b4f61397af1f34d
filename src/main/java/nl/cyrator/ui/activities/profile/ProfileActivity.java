/*
 * Shows and edits the current guest's profile. The profile screen logic, created in the
 * constructor, drives this activity through the UI screen callbacks to show the guest and to wire
 * close and save. onCreate wires the remaining controls: the remember switch, the photo and pass
 * buttons, and live updates of the shown name. A camera photo is written to a path fixed once per
 * activity and kept across recreation; when that file exists, showImage displays it and registers
 * it with the save listener, so the next save sends it along.
 */
package nl.cyrator.ui.activities.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.screens.profile.ProfileScreen;
import nl.cyrator.logic.screens.profile.ProfileUIScreen;
import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.profile.listeners.ProfileCloseClickListener;
import nl.cyrator.ui.activities.profile.listeners.ProfileDownloadPassbookClickListener;
import nl.cyrator.ui.activities.profile.listeners.ProfilePhotoClickListener;
import nl.cyrator.ui.activities.profile.listeners.ProfileRememberChangeListener;
import nl.cyrator.ui.activities.profile.listeners.ProfileSaveClickListener;
import nl.cyrator.ui.activities.profile.listeners.ProfileTextChangeListener;
import nl.cyrator.ui.activities.profile.logic.ProfileStatusChangeListener;
import nl.cyrator.ui.blocks.feed.message.FeedAndroidImage;
import nl.cyrator.ui.blocks.feed.message.FeedResizableImage;
import nl.cyrator.ui.images.AndroidImage;

public class ProfileActivity extends FragmentActivity implements ProfileUIScreen {
    /**
     * Request code sent with the camera intent; onActivityResult compares against it to know the
     * capture has returned.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;

    /**
     * Built in the constructor, so it exists before any lifecycle callback; the status change
     * listener is handed this activity.
     */
    private final ProfileScreen screen;
    /**
     * Camera output path; it must not change while a capture is running, because the photo
     * listener holds the path string it was given in onCreate.
     */
    private String photoFilename;
    /**
     * Set only in listenForSave, and showImage calls it whenever the photo file exists, so
     * listenForSave must run before a photo is shown.
     */
    private ProfileSaveClickListener saveListener;

    public ProfileActivity() {
        this.screen = InvitadoApplication.getInstance().createProfileScreen(this, new ProfileStatusChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        // Restoring the saved path makes a recreated activity look for the same file the camera
        // was told to write.
        if (savedInstanceState != null) {
            this.photoFilename = savedInstanceState.getString("photoFilename");
        } else {
            // A fresh start gets a new name from the current time, e.g. a start at 14:05:09 gives
            // a name ending in _140509 inside the public pictures directory.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            this.photoFilename = directory + File.separator + "invitado_" + timeStamp;
        }

        // Runs after setContentView, so any UI callback it triggers can find this layout's views.
        screen.onCreate();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Switch remember = (Switch) this.findViewById(R.id.profile_remember);
        // With no stored autologin value the switch is disabled and left at its layout default;
        // otherwise it shows the stored value, the false fallback never applying.
        if (!preferences.contains("autologin")) {
            remember.setEnabled(false);
        } else {
            remember.setChecked(preferences.getBoolean("autologin", false));
        }
        // The listener is attached after setChecked, so restoring the stored value does not write
        // it back.
        remember.setOnCheckedChangeListener(new ProfileRememberChangeListener(this));

        Button imageButton = (Button) this.findViewById(R.id.profile_new_photo);
        // The photo listener copies the path string now, which is why photoFilename is settled
        // above first.
        imageButton.setOnClickListener(new ProfilePhotoClickListener(this, this.photoFilename));

        Button passbookButton = (Button) this.findViewById(R.id.profile_download_eticket);
        passbookButton.setOnClickListener(new ProfileDownloadPassbookClickListener(this));

        // One watcher serves all three name fields, since it rebuilds the full name from all of
        // them on every edit.
        ProfileTextChangeListener listener = new ProfileTextChangeListener(this);
        EditText firstname = (EditText) findViewById(R.id.profile_firstname);
        firstname.addTextChangedListener(listener);
        EditText insertion = (EditText) findViewById(R.id.profile_insertion);
        insertion.addTextChangedListener(listener);
        EditText lastname = (EditText) findViewById(R.id.profile_lastname);
        lastname.addTextChangedListener(listener);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Keeps the camera path so that a recreated activity checks the same file.
        savedInstanceState.putString("photoFilename", this.photoFilename);
    }

    @Override
    public void listenForClose(ProfileChangeReceiver receiver) {
        View close = findViewById(R.id.profile_close);
        close.setOnClickListener(new ProfileCloseClickListener(this, receiver));
    }

    @Override
    public void listenForSave(ProfileChangeReceiver receiver, Guest guest) {
        this.saveListener = new ProfileSaveClickListener(this, receiver, guest);
        View save = findViewById(R.id.profile_save);
        save.setOnClickListener(saveListener);
    }

    @Override
    public void showGuest(Guest guest) {
        ImageView image = (ImageView) findViewById(R.id.profile_image);
        // The cast requires the guest's profile image to be an AndroidImage.
        image.setImageBitmap(((AndroidImage) guest.getProfileImage()).toBitmap());

        TextView name = (TextView) findViewById(R.id.profile_name);
        name.setText(guest.getName());
        TextView company = (TextView) findViewById(R.id.profile_company);
        company.setText(guest.getCompany());

        TextView firstname = (TextView) findViewById(R.id.profile_firstname);
        firstname.setText(guest.getFirstname());
        TextView insertion = (TextView) findViewById(R.id.profile_insertion);
        insertion.setText(guest.getPrefix());
        TextView lastname = (TextView) findViewById(R.id.profile_lastname);
        lastname.setText(guest.getLastname());

        // A photo already present at photoFilename replaces the stored profile image shown just
        // above.
        showImage();
    }

    public void closeKeyboard() {
        // Hiding goes through the focused view's window token; with no focused view there is
        // nothing to hide.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; showImage checks whether the file exists instead, so a
        // capture that wrote nothing changes nothing.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            showImage();
        }
    }

    private void showImage() {
        File check = new File(photoFilename);
        if (check.exists()) {
            // One decoded image feeds both paths: a FeedAndroidImage built with 200 goes to the
            // save listener, and toBitmap(128) gives the preview.
            FeedResizableImage image = new FeedResizableImage(photoFilename);
            saveListener.registerImage(new FeedAndroidImage(image, 200));

            ImageView imageView = (ImageView) findViewById(R.id.profile_image);
            imageView.setImageBitmap(image.toBitmap(128));
        }
    }
}
