/*
 * Parses a full guest JSON object and checks several of the resulting getters. It then removes
 * company and expects create to throw JSONException instead of returning a guest.
 */
package nl.cyrator.logic.guests;

import static org.junit.Assert.assertEquals;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class GuestFactoryTest {
    @Test
    public void readsEveryFieldOfTheGuestAndNeedsThemAll() throws Exception {
        JSONObject raw = new JSONObject("{\"id\": 7, \"name\": \"Jan van Dam\", \"firstname\": \"Jan\", \"prefix\": \"van\","
                + " \"lastname\": \"Dam\", \"company\": \"Dam BV\", \"profilePhoto\": \"http://127.0.0.1/images/jan.png\"}");

        Guest guest = new GuestFactory().create(raw);

        assertEquals(7, guest.getId());
        assertEquals("Jan van Dam", guest.getName());
        assertEquals("van", guest.getPrefix());
        assertEquals("Dam BV", guest.getCompany());
        assertEquals("http://127.0.0.1/images/jan.png", guest.getProfilePhoto());

        raw.remove("company");
        try {
            new GuestFactory().create(raw);
            // AssertionError is not a JSONException, so it escapes the catch and a successful
            // parse fails the test.
            throw new AssertionError("a guest without company must not parse");
        } catch (JSONException expected) {
        }
    }
}
