/*
 * List title block that writes the given title into its title TextView.
 */
package nl.cyrator.ui.blocks.listTitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.listTitle.ListTitleView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidListTitleView extends AndroidBlockView implements ListTitleView {


    public AndroidListTitleView(Context context) {
        super(context);
    }

    public AndroidListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidListTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showContent(String title) {
        // Unlike the image views, this sets the text directly without posting, so callers must
        // already be on the UI thread.
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
    }

}
