/*
 * Checks a new feed message and, when it has text or a photo, starts a FeedMessageApiCall on its
 * own thread for the guest the application's provider returns.
 */
package nl.cyrator.logic.pages.blocks.feed.message;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.Image;

public class FeedMessageReceiver {
    private final GuestProvider guestProvider = InvitadoApplication.getInstance().getGuestProvider();

    private final String url;
    private final OnFeedMessageStatusListener listener;

    public FeedMessageReceiver(String url, OnFeedMessageStatusListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public void place(String message, Image photo) {
        // A post with neither text nor photo is rejected at once on the caller's thread, and no
        // request is started. message must not be null.
        if (message.isEmpty() && photo == null) {
            this.listener.onPlacementError();
        } else {
            Guest guest = this.guestProvider.provide();
            new FeedMessageApiCall(this.url, guest, message, photo, this.listener).start();
        }
    }
}
