/*
 * Supplies the Android image factory and resizer, plus a storage directory taken from the app's
 * private files folder through the given Context.
 */
package nl.cyrator.ui.images;

import android.content.Context;

import nl.cyrator.logic.images.ImageConfiguration;
import nl.cyrator.logic.images.ImageFactory;
import nl.cyrator.logic.images.ImageResizer;

public class AndroidImageConfiguration implements ImageConfiguration {
    private final Context context;

    public AndroidImageConfiguration(Context context) {
        this.context = context;
    }

    @Override
    public ImageFactory factory() {
        // Each call builds a fresh instance; neither class holds state.
        return new AndroidImageFactory();
    }

    @Override
    public ImageResizer resizer() {
        return new AndroidResizer();
    }

    @Override
    public String directory() {
        return context.getFilesDir().toString();
    }
}
