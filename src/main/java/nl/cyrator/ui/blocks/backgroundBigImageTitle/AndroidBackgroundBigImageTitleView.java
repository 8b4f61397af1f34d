/*
 * Shows a background image, a foreground image, a title and a subtitle in an inflated block
 * layout. The view is expected to come from its factory's layout inflation, so the child views
 * found by id already exist when showContent runs. The logic layer hands over Image values, which
 * are cast to AndroidImage to get bitmaps.
 */
package nl.cyrator.ui.blocks.backgroundBigImageTitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.backgroundBigImageTitle.BackgroundBigImageTitleView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.images.AndroidImage;

public class AndroidBackgroundBigImageTitleView extends AndroidBlockView implements BackgroundBigImageTitleView {
    public AndroidBackgroundBigImageTitleView(Context context) {
        super(context);
    }

    public AndroidBackgroundBigImageTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidBackgroundBigImageTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent(Image background, Image image, String title, String subtitle) {
        ImageView backgroundView = (ImageView) findViewById(R.id.background);
        // The cast throws ClassCastException if the logic layer passes an Image that is not an
        // AndroidImage. The same holds for the foreground image below.
        backgroundView.setImageBitmap(((AndroidImage)background).toBitmap());
        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageBitmap(((AndroidImage)image).toBitmap());
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        TextView subtitleView = (TextView) findViewById(R.id.subtitle);
        subtitleView.setText(subtitle);
    }
}
