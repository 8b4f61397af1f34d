/*
 * Builds a clickable view that shows its child blocks and, when clicked, opens a page whose only
 * block is a DelayedBlock made from the stored url and expected type. createContent builds the
 * view once and caches it. destroyContent clears that cache and passes the call on to every child,
 * so the next createContent rebuilds the whole tree.
 */
package nl.cyrator.logic.pages.blocks.delayedClickable;

import java.util.ArrayList;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableContext;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.blocks.clickable.ClickableView;
import nl.cyrator.logic.pages.blocks.delayed.DelayedBlock;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class DelayedClickableBlock implements ContentBlock {
	private final String alias;
	private final String title;
	private final String url;
	private final String expectedType;
	private final BlockCollection blocks;
	/**
	 * Transient, so the cached view is left out when the block is serialized.
	 */
	private transient ClickableView view;

	public DelayedClickableBlock(String alias, String title, String url, String expectedType, BlockCollection blocks) {
		this.alias = alias;
		this.title = title;
		this.url = url;
		this.expectedType = expectedType;
		this.blocks = blocks;
	}
	
	@Override
	public BlockView createContent(ViewFactoryFactory factory, BaseContext context) {
		// Only the first call builds the view; later calls return the cached one until
		// destroyContent clears it.
		if(view == null) {
			view = (ClickableView) factory.createClickableFactory().createView();
			ArrayList<BlockView> views = new ArrayList<BlockView>();
			// Children are built in a ClickableContext that wraps the caller's context, not in the
			// caller's context itself.
			BaseContext newContext = new ClickableContext(context);
			
			for(ContentBlock block: blocks) {
				views.add(block.createContent(factory, newContext));
			}
			
			view.showBlocks(new BlockViewCollection(views.toArray(new BlockView[views.size()])));
			// The target page is created here, once for each built view, and the receiver also
			// gets the child blocks.
			view.listenForClick(new ClickableTouchReceiver(view, this.createPage(), blocks));
		}
		
		return view;
	}

	@Override
	public void destroyContent() {
		view = null;
		
		for(ContentBlock block: blocks) {
			block.destroyContent();
		}
	}
	
	@Override
	public String getType() {
		return "delayedClickable";
	}

	@Override
	public void onContact(ClickableTouchReceiver.ContactType type) {
		// Do nothing
	}
	
	private Page createPage() {
		// The page holds one block, a DelayedBlock given expectedType then url, while alias and
		// title belong to the page itself.
		ContentBlock[] pageBlocks = new ContentBlock[] { new DelayedBlock(this.expectedType, this.url) };
		return new Page(this.alias, this.title, new BlockCollection(pageBlocks));
	}
}
