// Stand-in for Google Mobile Ads' InterstitialAd. No ad server is reached: a load answers "no fill"
// through the listener, posted on the main looper as the SDK answers later. Only a test's own call to
// fillLoadsForTest makes loads fill; show() then opens the ad and closes it on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static boolean fill;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public static void fillLoadsForTest(boolean value) {
        fill = value;
    }

    /**
     * The id is dropped and loadAd never checks it, whereas the SDK's loadAd throws when no ad
     * unit ID was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(() -> {
            loaded = fill;
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdOpened();
            handler.post(() -> adListener.onAdClosed());
        }
    }
}
