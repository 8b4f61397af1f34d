/*
 * Ordered, serializable list of feed items that holds both a feed's shouts and its statics; toList
 * returns the backing list itself rather than a copy.
 */
package nl.cyrator.logic.pages.blocks.feed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class FeedItemCollection implements Iterable<FeedItem>, Serializable {
	private final List<FeedItem> items;
	private int lastId;
	
	public FeedItemCollection() {
		this.items = new ArrayList<FeedItem>();
	}
	
	public FeedItemCollection(FeedItem[] items) {
		// The array is copied into a new ArrayList, so later adds or clears do not touch the
		// array.
		this.items = new ArrayList<FeedItem>(Arrays.asList(items));
	}

	public FeedItem get(int position) {
		return items.get(position);
	}

	public List<FeedItem> toList() {
		return items;
	}

	public int size() {
		return items.size();
	}

	public void addAll(int index, FeedItemCollection shouts) {
		// Inserts the other collection's items at the given position, shifting the existing ones
		// back.
		items.addAll(index, shouts.toList());
	}
	
	public void addAll(FeedItemCollection shouts) {
		items.addAll(shouts.toList());
	}
	
	public void clear() {
		items.clear();
	}

	public int getLastId() {
		// getLastId reads the first item and getFirstId reads the last, and both return 0 when
		// empty; for ids [50, 49, 48] they give 50 and 48.
		return items.size() != 0 ? items.get(0).getId() : 0;
	}

	public int getFirstId() {
		return items.size() == 0 ? 0 : items.get(items.size() - 1).getId();
	}

	@Override
	public Iterator<FeedItem> iterator() {
		return items.iterator();
	}
}
