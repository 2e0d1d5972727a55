/*
 * Tests MainActivity under Robolectric, always launched through the package's launcher intent. The
 * checks cover the quote list with banner rows mixed in, a card tap opening PdfActivity with
 * halaman and judul extras, and a back-press countdown kept in default SharedPreferences under
 * "adsShow" that ends in an interstitial. StartAppAd's static loads and shows counters keep
 * growing across every launch in the run, so each test snapshots them before acting and asserts
 * only on the change.
 */
package com.ellanor.kataromantisdilandanmilea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the list as the launcher does: the package's launch intent, resolved from the manifest. */
    private MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is some other activity, so nothing after this
        // tests the wrong screen.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // first rows are laid out and findViewByPosition can find them.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void listShowsQuotesWithBannerBeforeEvery10thAndStartsTheAdSdk() {
        // Snapshot taken before launch, because the one load the test expects happens during
        // setup.
        int loadsBefore = StartAppAd.loads;
        MainActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<?> adapter = list.getAdapter();

        // 45 quotes plus 4 banner rows make 49.
        assertEquals(49, adapter.getItemCount());
        List<Integer> banners = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 1 marks a banner row; every other row is a quote card.
            if (adapter.getItemViewType(i) == 1) banners.add(i);
        }
        // Each banner follows 10 quotes, so banners sit at 10 + 11k: 10, 21, 32, 43; the next
        // would be 54, past the last position, 48.
        assertEquals(List.of(10, 21, 32, 43), banners);

        View first = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(first.findViewById(R.id.menu_item_card_view));
        assertEquals("Jangan pernah bilang ke aku ada yang menyakitimu. Nanti, besoknya, orang itu akan hilang.",
                ((TextView) first.findViewById(R.id.menu_item_name)).getText().toString());

        // The value passed to StartAppSDK.init, which stores it in appId.
        assertEquals("YOUR_STARTAPP_APP_ID", StartAppSDK.appId);
        assertTrue(StartAppAd.splashDisabled);
        assertEquals(loadsBefore + 1, StartAppAd.loads);
    }

    private View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        // Running the main looper performs the layout queued by the scroll; without it, a row that
        // starts off screen has no view yet and this returns null.
        ShadowLooper.idleMainLooper();
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void tappingACardOpensItsQuote() {
        MainActivity activity = launch();
        // Row 11 comes after the first banner: it holds quote 11.
        row(activity, 11).findViewById(R.id.menu_item_card_view).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), started.getComponent().getClassName());
        // Position 11, less the one banner above it, is the eleventh quote, which PdfActivity
        // numbers 11.
        assertEquals(11, started.getIntExtra("halaman", 0));
        assertEquals("Kalau aku gak datang karena takut ayahmu, aku pecundang", started.getStringExtra("judul"));
    }

    @Test
    public void bannerRowLoadsABanner() {
        // Banner.loadAd sets its text to "Ad", so this text shows the banner row called loadAd
        // when it was bound.
        Banner banner = row(launch(), 10).findViewById(R.id.startAppBanner250);
        assertEquals("Ad", banner.getText().toString());
    }

    @Test
    public void backPressesCountDownToAnInterstitialThatRestartsTheCount() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

        // No stored count: it starts at 3 to 6 and this press takes one off.
        MainActivity activity = launch();
        // With no stored count this press only takes one off and the activity finishes at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        int start = prefs.getInt("adsShow", -1);
        // The stored value is the start less this press: 3 to 6 becomes 2 to 5.
        assertTrue("start " + start, start >= 2 && start <= 5);

        // commit() writes synchronously, so the launch below reads 1.
        prefs.edit().putInt("adsShow", 1).commit();
        activity = launch();
        int loads = StartAppAd.loads;
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // A count of 1 drops to 0 and the press loads no ad.
        assertEquals(0, prefs.getInt("adsShow", -1));
        assertEquals(loads, StartAppAd.loads);

        int shows = StartAppAd.shows;
        activity = launch();
        loads = StartAppAd.loads;
        activity.onBackPressed();
        // The activity stays until the ad has loaded and been shown over it.
        assertFalse(activity.isFinishing());
        // The press requests the ad at once; its answer is posted to the main looper.
        assertEquals(loads + 1, StartAppAd.loads);
        // Running the looper delivers onReceiveAd, which shows the ad and then finishes the
        // activity.
        ShadowLooper.idleMainLooper();
        assertEquals(shows + 1, StartAppAd.shows);
        assertTrue(activity.isFinishing());
        int fresh = prefs.getInt("adsShow", -1);
        // After an ad the count restarts at 3 to 6, with no press taken off it.
        assertTrue("fresh " + fresh, fresh >= 3 && fresh <= 6);
    }
}
