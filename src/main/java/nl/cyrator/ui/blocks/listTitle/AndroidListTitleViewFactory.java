/*
 * Builds list-title blocks by inflating block_list_title with the main activity as context and no
 * parent.
 */
package nl.cyrator.ui.blocks.listTitle;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidListTitleViewFactory implements AndroidViewFactory {

    private final MainActivity activity;

    public AndroidListTitleViewFactory(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public AndroidBlockView createView() {
        // The cast requires the layout's root to be an AndroidBlockView.
        return (AndroidBlockView) View.inflate(activity, R.layout.block_list_title, null);
    }
}
