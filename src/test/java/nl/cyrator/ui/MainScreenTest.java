/*
 * Checks the main screen's side panel. Each menu row needs a title and an icon, the active row
 * shows the green indicator, and the guest's photo, name and company are filled in. Choosing a row
 * must switch the page and move the indicator. Last, the title bar button opens the drawer, and
 * the window is drawn so the slide can advance.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import nl.cyrator.ui.activities.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

// Tall enough for every menu row to be laid out.
@Config(qualifiers = "h900dp")
public class MainScreenTest extends AppTestCase {
    /**
     * The indicator colour of the active row; every other row must show a different colour.
     */
    private static final int GREEN = Color.rgb(74, 166, 67);

    @Test
    public void sidePanelListsMenuAndGuestAndSwitchesPages() throws Exception {
        MainActivity main = startMain();
        waitFor(() -> "Home".equals(text(main, R.id.page_title)));

        ListView items = (ListView) main.findViewById(R.id.sidepanel_items);
        String[] names = {"Home", "Programma", "Bezoekers", "Prikbord", "Plattegrond", "Foto's"};
        // getChildCount counts only laid-out rows, so this equality depends on the tall screen set
        // in the qualifiers.
        assertEquals(names.length, items.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View row = items.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
        }
        assertEquals(GREEN, indicator(items, 0));
        assertNotNull(((ImageView) main.findViewById(R.id.sidepanel_photo)).getDrawable());
        assertEquals("Anna de Vries", text(main, R.id.sidepanel_name));
        assertEquals("Cyrator", text(main, R.id.sidepanel_company));

        // Position and id are both 1, the second row.
        items.performItemClick(items.getChildAt(1), 1, 1);
        idleFor(400);
        waitFor(() -> "Programma".equals(text(main, R.id.page_title)));
        TextView first = (TextView) main.findViewById(R.id.page_content).findViewById(R.id.content);
        assertEquals("09:30 Ontvangst met koffie in de foyer.", first.getText().toString());
        idleFor(100);
        // Idling 100 ms first lets the indicator change settle before the new and old rows are
        // compared.
        assertEquals(GREEN, indicator(items, 1));
        assertTrue(GREEN != indicator(items, 0));

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.sidepanel_layout);
        assertTrue(!drawer.isDrawerOpen(Gravity.LEFT));
        main.findViewById(R.id.titlebar_sidepanel).performClick();
        // Robolectric draws no frames; the drawer slides in computeScroll while the screen draws.
        Canvas screen = new Canvas(Bitmap.createBitmap(480, 900, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 2; frame++) {
            idleFor(1000);
            main.getWindow().getDecorView().draw(screen);
        }
        idleFor(10);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
    }

    /**
     * The background must be a ColorDrawable; any other type fails the cast and so fails the test.
     */
    private static int indicator(ListView items, int position) {
        return ((ColorDrawable) items.getChildAt(position).findViewById(R.id.active_indicator).getBackground()).getColor();
    }
}
