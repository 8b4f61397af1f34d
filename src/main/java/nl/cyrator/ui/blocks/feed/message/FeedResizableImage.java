package nl.cyrator.ui.blocks.feed.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image file downsampled towards a square bound to save memory.
 */
public class FeedResizableImage
{
    private final String filename;

    public FeedResizableImage(final String filename)
    {
        this.filename = filename;
    }

    public Bitmap toBitmap(final int requestedSize)
    {
        // Target dimensions
        int targetW = requestedSize;
        int targetH = requestedSize;

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Reads only the dimensions, without allocating pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.max(photoW / targetW, photoH / targetH);

        // Decode the image file into a scaled-down Bitmap
        BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
        scaledOptions.inSampleSize = scaleFactor;
        // Returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(filename, scaledOptions);
    }
}
