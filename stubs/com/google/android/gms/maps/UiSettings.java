/*
 * No getters, and the flags aren't stored.
 */
package com.google.android.gms.maps;

/**
 * Stand-in for the maps SDK's UI settings: nothing is drawn, so the switches that the app turns on
 * change nothing.
 */
public class UiSettings {
    public void a(boolean on) {
    }

    public void b(boolean on) {
    }

    public void c(boolean on) {
    }

    public void d(boolean on) {
    }

    public void e(boolean on) {
    }
}
