/*
 * Android view for a text block that puts the given string into the content text view of its
 * inflated layout.
 */
package nl.cyrator.ui.blocks.text;

import android.content.Context;
import android.util.AttributeSet;

import nl.cyrator.logic.pages.blocks.text.TextView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidTextView extends AndroidBlockView implements TextView {
    public AndroidTextView(Context context) {
        super(context);
    }

    public AndroidTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showContent(String content) {
        // The widget class is fully qualified because the simple name TextView here means the
        // imported block interface.
        android.widget.TextView contentView = (android.widget.TextView) findViewById(R.id.content);
        contentView.setText(content);
    }
}
