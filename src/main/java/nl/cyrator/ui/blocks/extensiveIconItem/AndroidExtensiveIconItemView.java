/*
 * Fills an item block with an icon, an icon caption, a title and a subtitle, and switches it
 * between a highlighted and a plain colour scheme. highlight and unhighlight also take an icon,
 * which replaces the displayed one, so the caller can supply a variant that suits the new
 * background. Both redraw the same set of properties, so the last call wins.
 */
package nl.cyrator.ui.blocks.extensiveIconItem;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.extensiveIconItem.ExtensiveIconItemView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.images.AndroidImage;

public class AndroidExtensiveIconItemView extends AndroidBlockView implements ExtensiveIconItemView {
    public AndroidExtensiveIconItemView(Context context) {
        super(context);
    }

    public AndroidExtensiveIconItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidExtensiveIconItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All four children are looked up by id on each call. The icon must be an AndroidImage or the
     * cast throws.
     */
    public void showContent(Image icon, String iconTitle, String title, String subtitle) {
        ImageView iconView = (ImageView) findViewById(R.id.icon);
        iconView.setImageBitmap(((AndroidImage)icon).toBitmap());
        TextView iconTitleView = (TextView) findViewById(R.id.icon_title);
        iconTitleView.setText(iconTitle);
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        TextView subtitleView = (TextView) findViewById(R.id.subtitle);
        subtitleView.setText(subtitle);
    }

    /**
     * Only the arrow's visibility changes; its drawable is set by the highlight methods.
     */
    public void enableArrow() {
        findViewById(R.id.arrow).setVisibility(View.VISIBLE);
    }

    /**
     * Sets a green background (74, 166, 67) with white icon caption, title, subtitle and arrow.
     * The icon given here replaces the one set by showContent.
     */
    public void highlight(Image icon) {
        setBackgroundColor(Color.rgb(74, 166, 67));
        ((TextView)findViewById(R.id.icon_title)).setTextColor(Color.rgb(255, 255, 255));
        ((TextView)findViewById(R.id.title)).setTextColor(Color.rgb(255, 255, 255));
        ((TextView)findViewById(R.id.subtitle)).setTextColor(Color.rgb(255, 255, 255));
        ImageView iconView = (ImageView) findViewById(R.id.icon);
        iconView.setImageBitmap(((AndroidImage)icon).toBitmap());
        ((ImageView)findViewById(R.id.arrow)).setImageDrawable(getResources().getDrawable(R.drawable.arrow_white));
    }

    /**
     * Sets a white background, with all three texts in the same green as the highlight background,
     * and the green arrow. As in highlight, the given icon replaces the current one.
     */
    public void unhighlight(Image icon) {
        setBackgroundColor(Color.rgb(255, 255, 255));
        ((TextView)findViewById(R.id.icon_title)).setTextColor(Color.rgb(74, 166, 67));
        ((TextView)findViewById(R.id.title)).setTextColor(Color.rgb(74, 166, 67));
        ((TextView)findViewById(R.id.subtitle)).setTextColor(Color.rgb(74, 166, 67));
        ImageView iconView = (ImageView) findViewById(R.id.icon);
        iconView.setImageBitmap(((AndroidImage)icon).toBitmap());
        ((ImageView)findViewById(R.id.arrow)).setImageDrawable(getResources().getDrawable(R.drawable.arrow_green));
    }
}
