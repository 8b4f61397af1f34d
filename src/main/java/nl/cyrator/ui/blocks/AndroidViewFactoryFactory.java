/*
 * Maps each block kind the page logic asks for to its Android view factory, and hands every
 * factory the same MainActivity. Each create method builds a new factory on every call, and
 * nothing is cached. Only the searchable-list and feed factories also receive this object and a
 * BaseContext from the caller. Those two can therefore reach the same set of activity-bound
 * factories and the context they were created for.
 */
package nl.cyrator.ui.blocks;

import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.blocks.backgroundBigImageTitle.AndroidBackgroundBigImageTitleViewFactory;
import nl.cyrator.ui.blocks.bigImageItem.AndroidBigImageItemViewFactory;
import nl.cyrator.ui.blocks.clickable.AndroidClickableViewFactory;
import nl.cyrator.ui.blocks.delayed.AndroidDelayedViewFactory;
import nl.cyrator.ui.blocks.extensiveIconItem.AndroidExtensiveIconItemViewFactory;
import nl.cyrator.ui.blocks.feed.AndroidFeedViewFactory;
import nl.cyrator.ui.blocks.floorplan.AndroidFloorplanViewFactory;
import nl.cyrator.ui.blocks.image.AndroidImageViewFactory;
import nl.cyrator.ui.blocks.list.AndroidListViewFactory;
import nl.cyrator.ui.blocks.listTitle.AndroidListTitleViewFactory;
import nl.cyrator.ui.blocks.searchableList.AndroidSearchableListViewFactory;
import nl.cyrator.ui.blocks.shoutHeader.AndroidShoutHeaderViewFactory;
import nl.cyrator.ui.blocks.specialHeader.AndroidSpecialHeaderViewFactory;
import nl.cyrator.ui.blocks.text.AndroidTextViewFactory;
import nl.cyrator.ui.blocks.timed.AndroidTimedViewFactory;
import nl.cyrator.ui.blocks.timerbar.AndroidTimerbarViewFactory;
import nl.cyrator.ui.blocks.unknown.AndroidUnknownViewFactory;
import nl.cyrator.ui.blocks.wrapper.AndroidWrapperViewFactory;

/**
 * Every view is inflated with the MainActivity as context, which the block views cast back to.
 */
public class AndroidViewFactoryFactory implements ViewFactoryFactory {
    /**
     * Shared by every factory made here, so all views built through this object belong to one
     * activity.
     */
    private final MainActivity activity;

    public AndroidViewFactoryFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewFactory createTextFactory() {
        return new AndroidTextViewFactory(activity);
    }

    @Override
    public ViewFactory createListFactory() {
        return new AndroidListViewFactory(activity);
    }

    @Override
    public ViewFactory createTimedFactory() {
        return new AndroidTimedViewFactory(activity);
    }

    @Override
    public ViewFactory createWrapperFactory() {
        return new AndroidWrapperViewFactory(activity);
    }

    @Override
    public ViewFactory createTimerbarFactory() {
        return new AndroidTimerbarViewFactory(activity);
    }

    @Override
    public ViewFactory createClickableFactory() {
        return new AndroidClickableViewFactory(activity);
    }

    @Override
    public ViewFactory createSpecialHeaderFactory() {
        return new AndroidSpecialHeaderViewFactory(activity);
    }

    @Override
    public ViewFactory createShoutHeaderFactory() {
        return new AndroidShoutHeaderViewFactory(activity);
    }

    /**
     * Unlike most methods here, passes itself and the caller's context on, so the searchable-list
     * factory can ask for further factories bound to the same activity.
     */
    @Override
    public ViewFactory createSearchableListFactory(BaseContext context) {
        return new AndroidSearchableListViewFactory(activity, this, context);
    }

    @Override
    public ViewFactory createExtensiveIconItemFactory() {
        return new AndroidExtensiveIconItemViewFactory(activity);
    }

    @Override
    public ViewFactory createBigImageItemFactory() {
        return new AndroidBigImageItemViewFactory(activity);
    }

    @Override
    public ViewFactory createListTitleFactory() {
        return new AndroidListTitleViewFactory(activity);
    }

    @Override
    public ViewFactory createBackgroundBigImageTitleFactory() {
        return new AndroidBackgroundBigImageTitleViewFactory(activity);
    }

    @Override
    public ViewFactory createDelayedFactory() {
        return new AndroidDelayedViewFactory(activity);
    }

    /**
     * Like the searchable-list factory, the feed factory gets this object and the caller's context
     * as well as the activity.
     */
    @Override
    public ViewFactory createFeedFactory(BaseContext context) {
        return new AndroidFeedViewFactory(activity, this, context);
    }

    @Override
    public ViewFactory createFloorplanFactory() {
        return new AndroidFloorplanViewFactory(activity);
    }

    @Override
    public ViewFactory createImageFactory() {
        return new AndroidImageViewFactory(activity);
    }

    /**
     * The factory returned for the unknown block kind gets only the activity, like the simple
     * kinds.
     */
    @Override
    public ViewFactory createUnknownFactory() {
        return new AndroidUnknownViewFactory(activity);
    }
}
