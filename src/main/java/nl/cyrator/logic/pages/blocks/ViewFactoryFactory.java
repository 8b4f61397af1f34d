/*
 * Supplies one ViewFactory per block kind, with createUnknownFactory for the fallback kind, and
 * implementations decide what each factory builds. Only the searchable list and feed factories
 * take a BaseContext argument.
 */
package nl.cyrator.logic.pages.blocks;

import nl.cyrator.logic.pages.contexts.BaseContext;

public interface ViewFactoryFactory
{
    ViewFactory createTextFactory();

    ViewFactory createListFactory();

    ViewFactory createTimedFactory();

    ViewFactory createWrapperFactory();

    ViewFactory createTimerbarFactory();

    ViewFactory createClickableFactory();

    ViewFactory createSpecialHeaderFactory();

    ViewFactory createShoutHeaderFactory();

    ViewFactory createSearchableListFactory(BaseContext context);

    ViewFactory createExtensiveIconItemFactory();

    ViewFactory createBigImageItemFactory();

    ViewFactory createListTitleFactory();

    ViewFactory createBackgroundBigImageTitleFactory();

    ViewFactory createDelayedFactory();

    ViewFactory createFeedFactory(BaseContext context);

    ViewFactory createFloorplanFactory();

    ViewFactory createImageFactory();

    ViewFactory createUnknownFactory();
}
