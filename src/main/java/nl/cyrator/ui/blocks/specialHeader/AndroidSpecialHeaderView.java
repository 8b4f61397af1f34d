/*
 * Android view for a special header block, filling the title and subtitle text views of its
 * inflated layout with the strings passed to showContent.
 */
package nl.cyrator.ui.blocks.specialHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.specialHeader.SpecialHeaderView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidSpecialHeaderView extends AndroidBlockView implements SpecialHeaderView {
    public AndroidSpecialHeaderView(Context context) {
        super(context);
    }

    public AndroidSpecialHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidSpecialHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showContent(String title, String subtitle) {
        // Both lookups expect a layout with title and subtitle ids; otherwise findViewById returns
        // null and setText throws.
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);

        TextView subtitleView = (TextView) findViewById(R.id.subtitle);
        subtitleView.setText(subtitle);
    }
}
