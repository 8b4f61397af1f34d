/*
 * Builds wrapper block views by inflating block_wrapper with the main activity as context and no
 * parent; the cast holds only if that layout's root is an AndroidBlockView.
 */
package nl.cyrator.ui.blocks.wrapper;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidWrapperViewFactory implements AndroidViewFactory {
    private final MainActivity activity;

    public AndroidWrapperViewFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_wrapper, null);
    }
}
