package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in for the StartApp ad SDK's interstitial, which no registry serves here: it serves no
 * ads. A load answers later on the main thread with an empty Ad; the static counts tell what was
 * asked of it.
 */
public class StartAppAd {
    public static boolean splashDisabled;
    public static int loads;
    public static int shows;

    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(final AdEventListener listener) {
        loads++;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onReceiveAd(new Ad());
                }
            }
        });
    }

    public void showAd() {
        if (loaded) {
            loaded = false;
            shows++;
        }
    }
}
