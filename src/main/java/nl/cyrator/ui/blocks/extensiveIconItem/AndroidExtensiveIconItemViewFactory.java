/*
 * Inflates the extensive-icon-item layout detached, with the stored activity as context. The cast
 * requires that layout's root to be an AndroidBlockView.
 */
package nl.cyrator.ui.blocks.extensiveIconItem;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidExtensiveIconItemViewFactory implements AndroidViewFactory {
    private MainActivity activity;

    public AndroidExtensiveIconItemViewFactory(MainActivity activity) {
        this.activity = activity;
    }

    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_extensive_icon_item, null);
    }
}
