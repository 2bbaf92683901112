/*
 * Replaces the slot's views synchronously, on the calling thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for the ads SDK's native ad: no ad service is reached here, so the ad is the app's own
 * ad layout, put into the given slot.
 */
public class NativeAd {
    public static void load(Context context, int layoutId, ViewGroup slot) {
        slot.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, slot, true);
    }
}
