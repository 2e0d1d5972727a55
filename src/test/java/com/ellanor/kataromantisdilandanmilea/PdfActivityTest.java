/*
 * Tests PdfActivity, which shows one quote in textView1 and puts its 1-based position in the title
 * as "Kata Romantis n/45". open builds the activity with the halaman extra, or without it when
 * given null. tap finds a button by its visible word and clicks it, so every step goes through the
 * layout's android:onClick wiring rather than calling handlers directly. The tests cover the start
 * quote, Prev and Next held between 1 and 45, Home finishing the activity, and Share offering the
 * shown text.
 */
package com.ellanor.kataromantisdilandanmilea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    private static final String QUOTE_4 = "Jangan rindu, itu berat. Kamu gak akan kuat. Biar aku saja. \n (Dilan)";

    private PdfActivity open(Integer halaman) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class);
        // Passing null leaves the extra out, so the activity's missing-extra default is what gets
        // tested.
        if (halaman != null) intent.putExtra("halaman", halaman);
        return Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
    }

    /** Taps the pdf_view button with this word, through its android:onClick. */
    private void tap(PdfActivity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text matches; if none matches, get(0) throws and the test
        // fails.
        found.get(0).performClick();
    }

    private String shown(PdfActivity activity) {
        return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
    }

    @Test
    public void showsTheQuoteAtHalamanWithItsPositionInTheTitle() {
        PdfActivity activity = open(4);
        assertEquals(QUOTE_4, shown(activity));
        assertEquals("Kata Romantis 4/45", activity.getTitle().toString());

        // Without halaman the first quote is shown as 1/45.
        activity = open(null);
        assertTrue(shown(activity).startsWith("Jangan pernah bilang"));
        assertEquals("Kata Romantis 1/45", activity.getTitle().toString());
    }

    @Test
    public void prevAndNextStepOneQuoteAndStopAtTheEnds() {
        PdfActivity activity = open(1);
        // Prev on the first quote leaves it in place.
        tap(activity, "Prev");
        assertEquals("Kata Romantis 1/45", activity.getTitle().toString());
        tap(activity, "Next");
        assertEquals("Kata Romantis 2/45", activity.getTitle().toString());

        activity = open(44);
        tap(activity, "Next");
        assertEquals("Kata Romantis 45/45", activity.getTitle().toString());
        assertTrue(shown(activity).startsWith("Masa lalu adalah masa lalu"));
        // Next on the last quote leaves it in place too.
        tap(activity, "Next");
        assertEquals("Kata Romantis 45/45", activity.getTitle().toString());
        tap(activity, "Prev");
        assertEquals("Kata Romantis 44/45", activity.getTitle().toString());
    }

    @Test
    public void homeGoesBackToTheList() {
        PdfActivity activity = open(3);
        tap(activity, "Home");
        // Home finishes the activity, which returns to the list below it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOffersTheShownQuoteAsPlainText() {
        PdfActivity activity = open(4);
        tap(activity, "Share");

        // Share starts a chooser that wraps the actual send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Sharing Option", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text matches the shown quote exactly, including its line break and the name
        // after it.
        assertEquals(QUOTE_4, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(QUOTE_4, send.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
    }
}
