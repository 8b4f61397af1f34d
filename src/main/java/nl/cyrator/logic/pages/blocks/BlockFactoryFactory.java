/*
 * Maps a block type string from page JSON to the BlockFactory that builds that kind of block. Some
 * factories receive this instance as a constructor argument, while the others are built without
 * arguments. Every call creates a new factory object, and nothing is cached between calls.
 */
package nl.cyrator.logic.pages.blocks;

import nl.cyrator.logic.pages.blocks.backgroundBigImageTitle.BackgroundBigImageTitleBlockFactory;
import nl.cyrator.logic.pages.blocks.bigImageItem.BigImageItemBlockFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableBlockFactory;
import nl.cyrator.logic.pages.blocks.delayed.DelayedBlockFactory;
import nl.cyrator.logic.pages.blocks.delayedClickable.DelayedClickableBlockFactory;
import nl.cyrator.logic.pages.blocks.extensiveIconItem.ExtensiveIconItemBlockFactory;
import nl.cyrator.logic.pages.blocks.feed.FeedBlockFactory;
import nl.cyrator.logic.pages.blocks.floorplan.FloorplanBlockFactory;
import nl.cyrator.logic.pages.blocks.image.ImageBlockFactory;
import nl.cyrator.logic.pages.blocks.list.ListBlockFactory;
import nl.cyrator.logic.pages.blocks.listTitle.ListTitleBlockFactory;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListBlockFactory;
import nl.cyrator.logic.pages.blocks.shoutHeader.ShoutHeaderBlockFactory;
import nl.cyrator.logic.pages.blocks.specialHeader.SpecialHeaderBlockFactory;
import nl.cyrator.logic.pages.blocks.text.TextBlockFactory;
import nl.cyrator.logic.pages.blocks.timed.TimedBlockFactory;
import nl.cyrator.logic.pages.blocks.timerbar.TimerbarBlockFactory;
import nl.cyrator.logic.pages.blocks.unknown.UnknownBlockFactory;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperBlockFactory;

public class BlockFactoryFactory
{
    /**
     * Matching is exact and case-sensitive, so "Text" falls through to the default. A null alias
     * throws NullPointerException, because switching on a null String does.
     */
    public BlockFactory create(String alias)
    {
        BlockFactory factory;
        switch (alias)
        {
            case "text":
                factory = new TextBlockFactory();
                break;
            // This instance is passed to the factories for list, timed, wrapper, clickable,
            // searchableList, delayedClickable and feed.
            case "list":
                factory = new ListBlockFactory(this);
                break;
            case "timed":
                factory = new TimedBlockFactory(this);
                break;
            case "wrapper":
                factory = new WrapperBlockFactory(this);
                break;
            case "timerbar":
                factory = new TimerbarBlockFactory();
                break;
            case "clickable":
                factory = new ClickableBlockFactory(this);
                break;
            case "specialHeader":
                factory = new SpecialHeaderBlockFactory();
                break;
            case "shoutHeader":
                factory = new ShoutHeaderBlockFactory();
                break;
            case "searchableList":
                factory = new SearchableListBlockFactory(this);
                break;
            case "extensiveIconItem":
                factory = new ExtensiveIconItemBlockFactory();
                break;
            case "bigImageItem":
                factory = new BigImageItemBlockFactory();
                break;
            case "listTitle":
                factory = new ListTitleBlockFactory();
                break;
            case "backgroundBigImageTitle":
                factory = new BackgroundBigImageTitleBlockFactory();
                break;
            // Unlike delayedClickable, the delayed factory is built without this instance.
            case "delayed":
                factory = new DelayedBlockFactory();
                break;
            case "delayedClickable":
                factory = new DelayedClickableBlockFactory(this);
                break;
            case "feed":
                factory = new FeedBlockFactory(this);
                break;
            case "floorplan":
                factory = new FloorplanBlockFactory();
                break;
            case "image":
                factory = new ImageBlockFactory();
                break;
            // Any other string, including an empty one, yields an UnknownBlockFactory, so an
            // unrecognized type never throws here.
            default:
                factory = new UnknownBlockFactory();
                break;
        }
        return factory;
    }
}
