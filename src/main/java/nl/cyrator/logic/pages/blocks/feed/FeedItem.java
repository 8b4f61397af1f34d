/*
 * Groups the blocks of one feed entry under an id and builds or releases all their views together.
 * createContent asks each block in order for its view in the given context and collects them into
 * a BlockViewCollection, and destroyContent passes the release to every block.
 */
package nl.cyrator.logic.pages.blocks.feed;

import java.io.Serializable;
import java.util.ArrayList;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class FeedItem implements Serializable {
	/**
	 * Statics built by FeedBlockFactory carry -1, and FeedItemCollection reads this id for its
	 * first and last ids.
	 */
	private final int id;
	private final BlockCollection blocks;
	
	public FeedItem(int id, BlockCollection blocks) {
		this.id = id;
		this.blocks = blocks;
	}
	
	public int getId() {
		return id;
	}
	
	public BlockViewCollection createContent(ViewFactoryFactory factory, BaseContext context) {
		ArrayList<BlockView> views = new ArrayList<BlockView>();
		
		for(ContentBlock block: blocks) {
			views.add(block.createContent(factory, context));
		}
		
		return new BlockViewCollection(views.toArray(new BlockView[views.size()]));
	}
	
	public void destroyContent() {
		for(ContentBlock block: blocks) {
			block.destroyContent();
		}
	}
}
