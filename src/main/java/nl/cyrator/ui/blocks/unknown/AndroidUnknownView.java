/*
 * Adds no members beyond the three standard view constructors, so all of its behaviour comes from
 * AndroidBlockView; the constructors let a layout inflate it.
 */
package nl.cyrator.ui.blocks.unknown;

import android.content.Context;
import android.util.AttributeSet;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.ui.blocks.AndroidBlockView;

/**
 * View for a block not known by the app
 */
public class AndroidUnknownView extends AndroidBlockView implements BlockView {
    public AndroidUnknownView(Context context) {
        super(context);
    }

    public AndroidUnknownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidUnknownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
