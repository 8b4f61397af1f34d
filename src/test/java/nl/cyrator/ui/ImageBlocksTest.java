/*
 * Opens the floor plan page and then the image page from the side panel, and waits until each view
 * holds a decoded bitmap. After 300 ms of idle it checks that the pictures are fully opaque. A tap
 * on the image then must start the full-screen activity with that image's URL, and that activity
 * must show a bitmap too.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.image.ImageActivity;
import nl.cyrator.ui.views.TouchImageView;

import org.junit.Test;

public class ImageBlocksTest extends AppTestCase {
    @Test
    public void floorplanAndImageShowTheirPicturesAndATapOpensIt() throws Exception {
        MainActivity main = startMain();
        SearchableListTest.open(main, 4);
        waitFor(() -> main.findViewById(R.id.floorplan_image) != null && hasPicture(main.findViewById(R.id.floorplan_image)));
        // The floor plan is shown in the zoomable image view type, not a plain ImageView.
        assertTrue(main.findViewById(R.id.floorplan_image) instanceof TouchImageView);
        assertFalse(shown(main, R.id.floorplan_loader));
        // After 300 ms of idle, the image alpha is expected at 255, its full value.
        idleFor(300);
        assertEquals(255, ((ImageView) main.findViewById(R.id.floorplan_image)).getImageAlpha());

        SearchableListTest.open(main, 5);
        waitFor(() -> main.findViewById(R.id.page_content) != null && main.findViewById(R.id.page_content).findViewById(R.id.image) != null);
        ImageView image = main.findViewById(R.id.page_content).findViewById(R.id.image);
        waitFor(() -> hasPicture(image));
        idleFor(300);
        // Both the view alpha (1) and the image alpha (255) are checked, since either one could
        // leave the picture partly transparent.
        assertEquals(1f, image.getAlpha(), 0f);
        assertEquals(255, image.getImageAlpha());

        image.performClick();
        ImageActivity full = next(main, ImageActivity.class);
        assertEquals(server.getBaseUrl() + "images/photo.png", full.getIntent().getStringExtra("image"));
        assertTrue(hasPicture(full.findViewById(R.id.image)));
    }

    /**
     * True only for a BitmapDrawable that holds a bitmap; any other drawable type, or none, counts
     * as no picture yet.
     */
    private static boolean hasPicture(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
    }
}
