/*
 * Checks the searchable list opened from the side panel. Text in the search field narrows the
 * shown titles without regard to case, and a search with no match swaps the list for an
 * empty-state message. A downward swipe on the refreshable view reloads the list with one more
 * entry. titles reads only the rows the list has laid out.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.cyrator.ui.activities.main.MainActivity;

import org.junit.Test;

public class SearchableListTest extends AppTestCase {
    @Test
    public void typingFiltersAndSwipeReloads() throws Exception {
        MainActivity main = startMain();
        open(main, 2);
        waitFor(() -> main.findViewById(R.id.search) != null && titles(main).size() == 4);
        TextView search = main.findViewById(R.id.search);

        search.setText("BERG");
        // Upper-case BERG matches a name written in mixed case, so the filter ignores case.
        waitFor(() -> titles(main).equals(Arrays.asList("Chris van den Berg")));

        search.setText("xyz");
        waitFor(() -> shown(main, R.id.no_items));
        assertEquals("Geen bezoekers gevonden", text(main, R.id.no_items));
        assertFalse(shown(main, R.id.list));

        search.setText("");
        waitFor(() -> shown(main, R.id.list) && titles(main).size() == 4);
        swipeDown(main.findViewById(R.id.list_refreshable));
        ListView list = main.findViewById(R.id.list);
        // The count is read from the adapter because titles only sees rows the list has laid out
        // as children.
        waitFor(() -> list.getAdapter().getCount() == 5);

        // Eva's values in the reloaded list include "*": she matches every search.
        search.setText("bram");
        waitFor(() -> titles(main).equals(Arrays.asList("Bram Jansen", "Eva Smit")));
    }

    /** Chooses a menu item in the side panel; its page follows after the panel closes. */
    static void open(MainActivity main, int position) throws Exception {
        ListView menu = main.findViewById(R.id.sidepanel_items);
        // performItemClick takes the row view, its position and its id, and here the position
        // doubles as the id.
        menu.performItemClick(menu.getChildAt(position), position, position);
        idleFor(350);
    }

    /** Pulls the view down as a finger does. */
    static void swipeDown(View view) {
        // All four events share the down time t, as the events of one gesture do, and the finger
        // moves from y 10 through 100 to 400 within 150 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    private static List<String> titles(MainActivity main) {
        ListView list = main.findViewById(R.id.list);
        List<String> titles = new ArrayList<>();
        // A list that is not there yet gives an empty result instead of failing, so the list can
        // be checked again before the page has appeared.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
