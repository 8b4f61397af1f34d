/*
 * Builds floorplan blocks by inflating block_floorplan with the main activity as context and no
 * parent. It then limits the TouchImageView in that layout to a maximum zoom of 4.
 */
package nl.cyrator.ui.blocks.floorplan;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;
import nl.cyrator.ui.views.TouchImageView;

public class AndroidFloorplanViewFactory  implements AndroidViewFactory {

    private final MainActivity activity;

    public AndroidFloorplanViewFactory(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public AndroidBlockView createView() {
        // The cast relies on the layout's root being an AndroidBlockView. With a null parent the
        // view is returned unattached, and the caller adds it to a container.
        AndroidBlockView container = (AndroidBlockView) View.inflate(activity, R.layout.block_floorplan, null);
        ((TouchImageView) container.findViewById(R.id.floorplan_image)).setMaxZoom(4f);
        return container;
    }
}
