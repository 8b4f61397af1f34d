/*
 * Wraps raw encoded bytes in an AndroidImage without decoding them.
 */
package nl.cyrator.ui.images;

import nl.cyrator.logic.images.ImageFactory;

public class AndroidImageFactory implements ImageFactory {

    @Override
    public AndroidImage create(byte[] rawImage) {
        return new AndroidImage(rawImage);
    }

}
