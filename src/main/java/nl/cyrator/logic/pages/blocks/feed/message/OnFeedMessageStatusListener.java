package nl.cyrator.logic.pages.blocks.feed.message;

/**
 * Progress of placing a feed message: loading, then success or error.
 */
public interface OnFeedMessageStatusListener {
    void onPlacementSuccessful();

    void onPlacementLoading();

    void onPlacementError();
}
