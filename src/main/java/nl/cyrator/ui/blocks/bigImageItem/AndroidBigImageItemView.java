/*
 * Fills a list-item block with an image, title and subtitle, and switches it between a highlighted
 * and a plain colour scheme. highlight and unhighlight set the same four properties: background,
 * title colour, subtitle colour and arrow drawable. Calling either one therefore fully replaces
 * the other's look. enableArrow only changes the arrow's visibility and is independent of the
 * colour scheme.
 */
package nl.cyrator.ui.blocks.bigImageItem;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.bigImageItem.BigImageItemView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.images.AndroidImage;

public class AndroidBigImageItemView extends AndroidBlockView implements BigImageItemView {
    public AndroidBigImageItemView(Context context) {
        super(context);
    }

    public AndroidBigImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidBigImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each child is looked up by id on every call, so repeated calls simply overwrite the previous
     * content.
     */
    public void showContent(Image image, String title, String subtitle) {
        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageBitmap(((AndroidImage)image).toBitmap());
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        TextView subtitleView = (TextView) findViewById(R.id.subtitle);
        subtitleView.setText(subtitle);
    }

    public void enableArrow() {
        findViewById(R.id.arrow).setVisibility(View.VISIBLE);
    }

    /**
     * Sets a green background (74, 166, 67) with white title, white subtitle and the white arrow.
     * The same green becomes the title colour in unhighlight, so the two states invert each other.
     */
    public void highlight() {
        setBackgroundColor(Color.rgb(74, 166, 67));
        ((TextView)findViewById(R.id.title)).setTextColor(Color.rgb(255, 255, 255));
        ((TextView)findViewById(R.id.subtitle)).setTextColor(Color.rgb(255, 255, 255));
        ((ImageView)findViewById(R.id.arrow)).setImageDrawable(getResources().getDrawable(R.drawable.arrow_white));
    }

    /**
     * Restores the white background, green title, black subtitle and green arrow drawable.
     */
    public void unhighlight() {
        setBackgroundColor(Color.rgb(255, 255, 255));
        ((TextView)findViewById(R.id.title)).setTextColor(Color.rgb(74, 166, 67));
        ((TextView)findViewById(R.id.subtitle)).setTextColor(Color.rgb(0,0,0));
        ((ImageView)findViewById(R.id.arrow)).setImageDrawable(getResources().getDrawable(R.drawable.arrow_green));
    }
}
