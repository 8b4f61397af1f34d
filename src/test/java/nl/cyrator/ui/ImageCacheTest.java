/*
 * Asks the image provider for one URL at 32x24, at 16x12 and again at 32x24. It then checks that
 * the server was asked once, that the small result decodes to 16x12 and that the repeat returns
 * identical bytes. It also checks the files dir: it must hold the download byte for byte, plus one
 * file for each size.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.images.ImageProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ImageCacheTest extends AppTestCase {
    @Test
    public void imageIsDownloadedOnceAndKeptAsSourceAndEachSize() throws Exception {
        ImageProvider images = InvitadoApplication.getInstance().getImageProvider();
        String url = server.getBaseUrl() + "images/header.png";

        byte[] large = images.provide(url, 32, 24).toBytes();
        byte[] small = images.provide(url, 16, 12).toBytes();
        byte[] again = images.provide(url, 32, 24).toBytes();

        // Three provides but only one download: the later ones are served from the kept source and
        // the scaled files.
        assertEquals(1, Collections.frequency(server.getRequests(), "images/header.png"));
        Bitmap bitmap = BitmapFactory.decodeByteArray(small, 0, small.length);
        assertEquals(16, bitmap.getWidth());
        assertEquals(12, bitmap.getHeight());
        assertArrayEquals(large, again);
        // Cache names come from the absolute value of the URL's hash code: SOURCE plus that number
        // for the download, and IMAGE plus the number plus _width_height for each size, such as
        // _32_24.
        String name = String.valueOf(Math.abs(url.hashCode()));
        File directory = RuntimeEnvironment.getApplication().getFilesDir();
        assertArrayEquals(Files.readAllBytes(new File("stubs/images/header.png").toPath()),
                Files.readAllBytes(new File(directory, "SOURCE" + name).toPath()));
        assertArrayEquals(large, Files.readAllBytes(new File(directory, "IMAGE" + name + "_32_24").toPath()));
        assertArrayEquals(small, Files.readAllBytes(new File(directory, "IMAGE" + name + "_16_12").toPath()));
    }
}
