/*
 * Image that turns a photo file into PNG bytes, decoding it at the given size only when toBytes is
 * called.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import nl.cyrator.logic.images.Image;

public class FeedAndroidImage implements Image
{
    private final int size;
    private final FeedResizableImage image;

    public FeedAndroidImage(final FeedResizableImage image, final int size)
    {
        this.image = image;
        this.size = size;
    }

    @Override
    public byte[] toBytes()
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap bitmap = image.toBitmap(size);
        // PNG is lossless, so the quality argument of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
}
