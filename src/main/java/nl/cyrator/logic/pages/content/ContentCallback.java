/*
 * Single-method callback that receives the content blocks of a page.
 */
package nl.cyrator.logic.pages.content;

import nl.cyrator.logic.pages.blocks.BlockCollection;

public interface ContentCallback {
    void process(BlockCollection blocks);
}
