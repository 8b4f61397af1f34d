/*
 * Android view for a shout header block, showing a title, a subtitle and a relative time in text
 * views of its inflated layout. showContent writes the title and subtitle directly, so it must run
 * on the thread that owns the view. showAt queues its write on the handler, so the update runs on
 * the looper thread the view was built on, whichever thread calls it.
 */
package nl.cyrator.ui.blocks.shoutHeader;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.shoutHeader.ShoutHeaderView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidShoutHeaderView extends AndroidBlockView implements ShoutHeaderView {
    /**
     * Created with no arguments, so it is tied to the looper of the thread that constructs this
     * view.
     */
    private final Handler handler = new Handler();

    public AndroidShoutHeaderView(Context context) {
        super(context);
    }

    public AndroidShoutHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidShoutHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showContent(String title, String subtitle) {
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);

        TextView subtitleView = (TextView) findViewById(R.id.subtitle);
        subtitleView.setText(subtitle);
    }

    @Override public void showAt(final String relativeAt) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                TextView at = (TextView) findViewById(R.id.at);
                at.setText(relativeAt);
            }
        });
    }
}
