/*
 * Builds list blocks by inflating block_list with the main activity as context and no parent.
 */
package nl.cyrator.ui.blocks.list;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidListViewFactory implements AndroidViewFactory {

    private final MainActivity activity;

    public AndroidListViewFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        // The layout's root must be an AndroidBlockView, such as AndroidListView, for this cast to
        // succeed.
        return (AndroidBlockView) View.inflate(activity, R.layout.block_list, null);
    }

}
