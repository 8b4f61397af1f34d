package nl.cyrator.logic.pages.blocks.clickable;

import nl.cyrator.logic.pages.contexts.BaseContext;

/**
 * Marks everything below a clickable block as navigational.
 */
public class ClickableContext implements BaseContext {

    private final BaseContext context;

    public ClickableContext(BaseContext context) {
        this.context = context;
    }

    // Blocks inside a clickable block always lead somewhere.
    @Override
    public boolean isNavigational() {
        return true;
    }

}
