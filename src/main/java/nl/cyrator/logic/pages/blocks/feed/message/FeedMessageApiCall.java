/*
 * Posts a guest's feed message, with an optional photo, as a multipart request on a background
 * thread and reports progress through a status listener. run always signals loading first and then
 * exactly one of success or error. The body carries the message and photo when present, plus the
 * guest's name, company, id and profile photo.
 */
package nl.cyrator.logic.pages.blocks.feed.message;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiCallFailedException;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.MultipartPostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.images.Image;

public class FeedMessageApiCall extends Thread {
    private final String url;
    private final Guest guest;

    private final String message;
    private final Image photo;

    private final OnFeedMessageStatusListener listener;

    public FeedMessageApiCall(String url, Guest guest, String message, Image photo, OnFeedMessageStatusListener listener) {
        this.url = url;
        this.guest = guest;

        this.message = message;
        this.photo = photo;

        this.listener = listener;
    }

    @Override
    public void run() {
        // Sent before any request work, so the listener hears of loading even when the request
        // then fails.
        this.listener.onPlacementLoading();

        ApiParameters getParameters = new ApiParameters();

        ApiParameters post = new ApiParameters();
        // An empty message is left out of the body rather than sent as an empty field, and message
        // must not be null because isEmpty is called on it.
        if (!this.message.isEmpty()) {
            post.put("message", this.message);
        }
        if (this.photo != null) {
            post.put("photo", this.photo);
        }
        post.put("name", this.guest.getName());
        post.put("company", this.guest.getCompany());
        post.put("guestid", this.guest.getId());
        post.put("profilePhoto", this.guest.getProfilePhoto());

        // Posted to the feed's own address. The query parameters stay empty, and every field goes
        // in the multipart body.
        ApiCall apiCall = new MultipartPostApiCall(this.url, getParameters, post);
        try {
            ApiResult result = apiCall.call();
            // Only status 201 counts as success, so any other status, 200 included, is reported as
            // an error.
            if (result.getStatus() == 201) {
                this.listener.onPlacementSuccessful();
            } else {
                this.listener.onPlacementError();
            }
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
            this.listener.onPlacementError();
        }
    }
}
