/*
 * Shows a loading view for blocks fetched from a URL. createContent creates a delayed view at once
 * and asks the content provider for the blocks at that URL, passing a DelayedContentCallback that
 * fills the view when they arrive.
 */
package nl.cyrator.logic.pages.blocks.delayed;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class DelayedBlock implements ContentBlock {

    private final String expectedType;
    private final String url;

    private transient DelayedView view;

    public DelayedBlock(String expectedType, String url) {
        this.expectedType = expectedType;
        this.url = url;
    }

    public String getExpectedType() {
        return expectedType;
    }

    @Override
    public BlockView createContent(ViewFactoryFactory factory, BaseContext context) {
        // Only the first call per view issues a request; a repeat call returns the cached view
        // without fetching again, while after destroyContent the next call creates a new view and
        // fetches again.
        if (view == null) {
            view = (DelayedView) factory.createDelayedFactory().createView();

            ContentProvider provider = InvitadoApplication.getInstance().getContentProvider();
            // The callback holds the factory, the context and this particular view, so the results
            // land in the view that made the request even if the block's view is later replaced.
            provider.provide(url, new DelayedContentCallback(factory, context, view));
        }
        return view;
    }

    @Override
    public void destroyContent() {
        view = null;
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {

    }

    @Override
    public String getType() {
        return "delayed";
    }

}
