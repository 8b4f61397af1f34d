package nl.cyrator.ui.blocks.image;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the image full screen in ImageActivity, which reads the url from the "image" extra.
 */
public class ImageClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String url;

    public ImageClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("image", url);
        activity.startActivity(intent);
    }
}
