/*
 * Builds image blocks by inflating block_image with the main activity as context and no parent.
 */
package nl.cyrator.ui.blocks.image;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidImageViewFactory implements AndroidViewFactory {

    private MainActivity activity;

    public AndroidImageViewFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        // The cast requires the layout's root to be an AndroidBlockView, such as AndroidImageView.
        return (AndroidBlockView) View.inflate(activity, R.layout.block_image, null);
    }

}
