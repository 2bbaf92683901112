package com.google.android.gms.ads.y;

/**
 * Stand-in for the ads SDK's initialisation status, which the stand-in's initialisation hands on.
 */
public class b_2 {
}
