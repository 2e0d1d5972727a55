package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in for the StartApp ad SDK's interstitial, which no registry serves here: it serves no
 * ads. A load answers later on the main thread with an empty Ad; the static counts tell what was
 * asked of it. Like an interstitial, it is shown only over an activity that is not finishing.
 */
public class StartAppAd {
    public static boolean splashDisabled;
    public static int loads;
    public static int shows;

    private final Context context;
    private boolean loaded;

    public StartAppAd(Context context) {
        this.context = context;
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
        if (loaded && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            loaded = false;
            shows++;
        }
    }
}
