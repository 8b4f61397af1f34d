/*
 * Holds one page's alias, title and blocks, and renders them through an OnContentChangeListener.
 * showContent first tells the listener whether the page is fixed or scrollable. It then has each
 * block build its view with one shared RegularContext and hands all views over together in block
 * order. destroyContent later lets each block release what it created.
 */
package nl.cyrator.logic.pages;

import java.io.Serializable;
import java.util.ArrayList;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.logic.pages.contexts.RegularContext;
import nl.cyrator.logic.pages.positioning.Positioning;
import nl.cyrator.logic.pages.positioning.PositioningFactory;
import nl.cyrator.logic.screens.content.listeners.OnContentChangeListener;

public class Page implements Serializable
{
    private final String alias;
    private final String title;
    private final BlockCollection blocks;

    public Page(String alias, String title, BlockCollection blocks)
    {
        this.alias = alias;
        this.title = title;
        this.blocks = blocks;
    }

    public boolean hasAlias(String checkAlias)
    {
        // Returns false for a null argument, but the stored alias itself must not be null.
        return alias.equals(checkAlias);
    }

    public String getTitle()
    {
        return title;
    }

    public String getAlias()
    {
        return alias;
    }

    public BlockCollection getBlocks()
    {
        return blocks;
    }

    public void showContent(ViewFactoryFactory factory, OnContentChangeListener listener)
    {
        // The listener gets the position before any block view is built or shown.
        listener.preparePage(getPosition());
        ArrayList<BlockView> views = new ArrayList<>();
        BaseContext context = new RegularContext();
        for (ContentBlock block : blocks)
        {
            views.add(block.createContent(factory, context));
        }
        listener.showBlocks(new BlockViewCollection(views.toArray(new BlockView[views.size()])));
    }

    /**
     * Returns FIXED as soon as any block's positioning is FIXED, and SCROLLABLE otherwise, which
     * includes a page with no blocks; for example, blocks positioned SCROLLABLE, FIXED, SCROLLABLE
     * stop the loop at the second block and give FIXED.
     */
    private Positioning.Position getPosition()
    {
        PositioningFactory positioningFactory = new PositioningFactory();
        Positioning.Position position = Positioning.Position.SCROLLABLE;
        for (ContentBlock block : blocks)
        {
            if (positioningFactory.createByBlock(block).getPosition() == Positioning.Position.FIXED)
            {
                position = Positioning.Position.FIXED;
                break;
            }
        }
        return position;
    }

    public void destroyContent()
    {
        for (ContentBlock block : blocks)
        {
            block.destroyContent();
        }
    }
}
