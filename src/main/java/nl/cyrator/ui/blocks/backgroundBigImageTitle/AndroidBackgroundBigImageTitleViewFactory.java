/*
 * Inflates the background-big-image-title layout with the stored activity as context and no
 * parent, so the result stays detached until a container adds it. The cast succeeds only if that
 * layout's root is an AndroidBlockView.
 */
package nl.cyrator.ui.blocks.backgroundBigImageTitle;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidBackgroundBigImageTitleViewFactory implements AndroidViewFactory {
    private MainActivity activity;

    public AndroidBackgroundBigImageTitleViewFactory(MainActivity activity) {
        this.activity = activity;
    }

    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_background_big_image_title, null);
    }
}
