/*
 * onClosed runs inside show, synchronously.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial ad: no ad service is reached here, so it loads at once
 * and closes as soon as it is shown.
 */
public class InterstitialAd {
    public static InterstitialAd load(Context context) {
        return new InterstitialAd();
    }

    public void show(Activity activity, Runnable onClosed) {
        onClosed.run();
    }
}
