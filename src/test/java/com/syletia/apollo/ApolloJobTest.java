/*
 * Exercises the image library inside the running app. It opens the home screen and scrolls the
 * feed until a known ad title is visible, then takes the shared Apollo instance, uploads a
 * generated JPEG and reads it back. The upload's outcome arrives through an ErrorReporter callback
 * and is awaited with Screens.waitFor. The fetched bitmap is compared with the written one by size
 * and colour.
 */
package com.syletia.apollo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.syletia.api.ErrorReporter;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;

/**
 * Native graphics mode gives real bitmap encoding and decoding. The tall w360dp-h1400dp screen
 * lets more of the feed lay out at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
public class ApolloJobTest {

    /**
     * Job 89: the image library as the program sets it up (initialised through the app's graph once the home feed shows
     * its ads, its upload setting pointing at the replacement): a photo uploaded with loadImage is kept by the image service, and openUrl
     * loads it back as the same picture.
     */
    @Test
    public void uploadThenLoadThroughTheAppsInit() throws Exception {
        android.app.Activity home = Screens.home();
        android.view.View feed = home.findViewById(com.letgo.ar.R.id.search_experience_widgets_list);
        // Each poll scrolls the list 50 pixels further so lower items get laid out, until the ad's
        // title is among the screen's texts.
        Screens.waitFor("the feed's first ad", () -> {
            feed.scrollBy(0, 50);
            return Screens.texts(home).contains("iPhone 12 128GB");
        });
        Apollo apollo = Apollo.getSharedInstance();
        // The upload endpoint is the replacement server's base followed by /v1/files.
        assertEquals(Replacement.base() + "/v1/files", apollo.getConfig().urlFormat);

        // Creates a 64 by 48 solid red bitmap and writes it as JPEG at quality 90 into the cache
        // directory, so loadImage can read it from a file path.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AtomicReference<String[]> uploaded = new AtomicReference<>();
        // reportError serves as the success path here, receiving the stored file's URL and id.
        // onFailureDetail stores a one-element array whose text starts with "failed".
        apollo.loadImage(file.getPath(), 1024, new ErrorReporter() {
            @Override
            public void reportError(String url, String id) {
                uploaded.set(new String[] {url, id});
            }

            @Override
            public void onFailureDetail(int status, int errorCode, String errorMessage) {
                uploaded.set(new String[] {"failed " + status + " " + errorMessage});
            }
        });
        Screens.waitFor("the upload's answer", () -> uploaded.get() != null);
        String url = uploaded.get()[0];
        // The URL must sit under /v1/files/ followed by the returned id. On failure, element 0
        // holds the failure text, so this assertion fails and prints it.
        assertTrue(url, url.startsWith(Replacement.base() + "/v1/files/" + uploaded.get()[1]));
        assertTrue(Replacement.log().contains("POST /v1/files -> 200"));

        Bitmap loaded = apollo.openUrl(new URL(url)).getBitmap();
        assertNotNull(loaded);
        assertEquals(64, loaded.getWidth());
        assertEquals(48, loaded.getHeight());
        // JPEG is lossy, so the centre pixel (32, 24) is checked against thresholds (red above
        // 200, green and blue below 40) rather than against exact pure red.
        int pixel = loaded.getPixel(32, 24);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 40 && Color.blue(pixel) < 40);
    }
}
