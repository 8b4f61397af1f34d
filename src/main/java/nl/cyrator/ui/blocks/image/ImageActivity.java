/*
 * Full-screen activity that shows one image, looked up by the "image" intent extra through the
 * application's image provider. It also sends a screen-view hit to the application's analytics
 * tracker, naming the screen after that same key.
 */
package nl.cyrator.ui.blocks.image;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.ui.AndroidApplication;
import nl.cyrator.ui.R;
import nl.cyrator.ui.images.AndroidImage;

public class ImageActivity extends Activity {

    private final ImageProvider provider;

    public ImageActivity() {
        // Runs in the constructor, before onCreate, so the application singleton must already hold
        // its image provider when the system creates this activity.
        provider = InvitadoApplication.getInstance().getImageProvider();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        // The image loads synchronously on the UI thread during onCreate. The provider must return
        // an AndroidImage, or the cast throws.
        AndroidImage image = (AndroidImage) provider.provide(getIntent().getStringExtra("image"), 0, 0);

        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageBitmap(image.toBitmap());

        Tracker t = ((AndroidApplication) getApplication()).getTracker();
        // The screen name is "Image: " followed by the raw extra; a missing extra gives "Image:
        // null".
        t.setScreenName("Image: " + getIntent().getStringExtra("image"));
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
