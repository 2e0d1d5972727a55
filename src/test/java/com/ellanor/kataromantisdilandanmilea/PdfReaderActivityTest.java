/*
 * Tests PdfReaderActivity and the fragment it hosts against a three-page document whose pages the
 * test expects to show red, green and blue at their centre. Each page is identified by the centre
 * pixel of the bitmap in R.id.image, and by the title "Kata Romantis n/3". Here halaman is
 * 0-based: halaman 1 opens page 2. The tests cover launching, stepping between pages with buttons
 * enabled and disabled at the ends, zoom between 1x and 3x with a reset on page change, keeping
 * the page across stop and recreation, and a broken cached file.
 */
package com.ellanor.kataromantisdilandanmilea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PdfReaderActivityTest {

    /**
     * Opaque ARGB values compared exactly with the centre pixel, so any blending or shift at the
     * centre fails the test.
     */
    private static final int RED = 0xFFFF0000, GREEN = 0xFF009900, BLUE = 0xFF0000FF;

    private ActivityController<PdfReaderActivity> open(int halaman) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfReaderActivity.class);
        // The extra is always set here, unlike the missing-extra path that would open page 1.
        return Robolectric.buildActivity(PdfReaderActivity.class, intent.putExtra("halaman", halaman)).setup();
    }

    private Bitmap page(Activity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    private int colour(Activity activity) {
        Bitmap page = page(activity);
        // The centre is read because it stays inside the page's colour at every zoom level, where
        // edges might not.
        return page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
    }

    private void click(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) activity.findViewById(id).performClick();
    }

    @Test
    public void readerOpensAtTheArgumentPageAndStepsBetweenPages() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> launchable = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            launchable.add(info.activityInfo.name);
        }
        // PdfReaderActivity must be reachable from the launcher too, not only MainActivity.
        assertTrue(launchable.contains(PdfReaderActivity.class.getName()));

        Activity activity = open(1).get();
        assertEquals(GREEN, colour(activity));
        assertEquals("Kata Romantis 2/3", activity.getTitle().toString());
        // Page 2 has a page before it, so previous is enabled.
        assertTrue(activity.findViewById(R.id.previous).isEnabled());

        click(activity, R.id.next, 1);
        assertEquals(BLUE, colour(activity));
        assertEquals("Kata Romantis 3/3", activity.getTitle().toString());
        // On the last page next is disabled, which keeps the index at 2.
        assertFalse(activity.findViewById(R.id.next).isEnabled());

        // Two steps back from page 3 reach page 1, where previous turns off and next turns back
        // on.
        click(activity, R.id.previous, 2);
        assertEquals(RED, colour(activity));
        assertEquals("Kata Romantis 1/3", activity.getTitle().toString());
        assertFalse(activity.findViewById(R.id.previous).isEnabled());
        assertTrue(activity.findViewById(R.id.next).isEnabled());
    }

    @Test
    public void zoomStepsBetweenOneAndThreeTimesTheScreenWidth() {
        Activity activity = open(0).get();
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // At 1x the rendered bitmap is exactly as wide as the screen in pixels.
        assertEquals(screen, page(activity).getWidth());
        assertFalse(activity.findViewById(R.id.zoomout).isEnabled());

        click(activity, R.id.zoomin, 1);
        // One step is 1.4x, truncated to an int: a 480-pixel screen gives 672.
        assertEquals((int) (screen * 1.4f), page(activity).getWidth());
        assertTrue(activity.findViewById(R.id.zoomout).isEnabled());

        click(activity, R.id.zoomin, 4);
        // Five presses in all reach the 3x cap, after which zoomin is disabled.
        assertEquals(3 * screen, page(activity).getWidth());
        assertEquals(RED, colour(activity));
        assertFalse(activity.findViewById(R.id.zoomin).isEnabled());

        click(activity, R.id.zoomout, 5);
        // Five presses of zoomout bring the width back to exactly 1x.
        assertEquals(screen, page(activity).getWidth());
        assertFalse(activity.findViewById(R.id.zoomout).isEnabled());

        // A page change goes back to 1x.
        click(activity, R.id.zoomin, 2);
        click(activity, R.id.next, 1);
        assertEquals(screen, page(activity).getWidth());
        // Page 2 is drawn green at screen width, so the zoom did not carry over.
        assertEquals(GREEN, colour(activity));
    }

    @Test
    public void readerKeepsItsPageWhenStoppedOrRecreated() {
        ActivityController<PdfReaderActivity> controller = open(0);
        click(controller.get(), R.id.next, 1);
        // Home, then back to the app.
        controller.pause().stop().start().resume();
        // Stopping and starting again keeps the same page and title.
        assertEquals(GREEN, colour(controller.get()));
        assertEquals("Kata Romantis 2/3", controller.get().getTitle().toString());

        // On recreation PdfReaderActivity adds no new fragment, since the saved state is not null,
        // so the restored fragment must bring back page 2 by itself.
        controller.recreate();
        assertEquals(GREEN, colour(controller.get()));
        assertEquals("Kata Romantis 2/3", controller.get().getTitle().toString());
    }

    @Test
    public void aCachedFileThatIsNoPdfShowsAnErrorAndLeavesTheButtonsInert() throws IOException {
        // The test expects the reader to open the file by this name from the cache directory, so
        // writing it first makes these bytes the document.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bahasa_indonesia_8.pdf");
        // A PDF header with no body, so opening it fails.
        Files.write(cached.toPath(), "%PDF-1.4 cut short".getBytes(StandardCharsets.US_ASCII));

        ActivityController<PdfReaderActivity> controller = open(0);
        // The failure is reported as a toast whose text starts with "Error!".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error!"));
        // With no document open, next and zoomin must not throw.
        click(controller.get(), R.id.next, 1);
        click(controller.get(), R.id.zoomin, 1);
        // Tearing down after the failed open must not throw either.
        controller.pause().stop().destroy();
    }
}
