/*
 * Holds encoded image bytes and decodes them into an Android Bitmap when asked.
 */
package nl.cyrator.ui.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import nl.cyrator.logic.images.Image;

public class AndroidImage implements Image {

    private final byte[] rawImage;

    public AndroidImage(byte[] rawImage) {
        this.rawImage = rawImage;
    }

    public Bitmap toBitmap() {
        InputStream in = new ByteArrayInputStream(rawImage);
        // Decodes again on every call; BitmapFactory returns null if the bytes cannot be decoded.
        return BitmapFactory.decodeStream(in);
    }

    @Override
    public byte[] toBytes() {
        // Returns the stored array itself, not a copy.
        return rawImage;
    }

}
