/*
 * Calls the listener before returning.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point: no ad service is reached here, so initialisation
 * completes at once.
 */
public class o {
    public static void a(Context context, com.google.android.gms.ads.y.c_2 listener) {
        listener.a(new com.google.android.gms.ads.y.b_2());
    }
}
