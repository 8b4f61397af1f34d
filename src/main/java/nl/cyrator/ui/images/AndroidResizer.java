/*
 * Rescales encoded image bytes by decoding them to a Bitmap, scaling it with filtering and
 * re-encoding the result as PNG.
 */
package nl.cyrator.ui.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import nl.cyrator.logic.images.ImageResizer;

public class AndroidResizer implements ImageResizer {

    @Override
    public byte[] resize(byte[] rawImage, int width, int height) {

        // A zero width or height leaves the image unchanged
        if(width != 0 && height != 0) {
            InputStream in = new ByteArrayInputStream(rawImage);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Scales to exactly width by height, ignoring aspect ratio; true turns on filtering.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Output is PNG whatever the input format; PNG is lossless, so quality 100 has no
            // effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            rawImage = out.toByteArray();
        }

        return rawImage;
    }

}
