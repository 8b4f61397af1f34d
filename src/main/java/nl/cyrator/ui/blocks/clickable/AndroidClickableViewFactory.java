/*
 * Inflates the clickable layout detached, with the stored activity as context. The cast requires
 * that layout's root to be an AndroidBlockView.
 */
package nl.cyrator.ui.blocks.clickable;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidClickableViewFactory implements AndroidViewFactory {
    private final MainActivity activity;

    public AndroidClickableViewFactory(MainActivity activity) {
        this.activity = activity;
    }

    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_clickable, null);
    }
}
