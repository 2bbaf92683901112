package com.google.android.gms.maps;

/**
 * Stand-in for the maps SDK's UI settings: it keeps the five switches that the app turns on.
 */
public class UiSettings {
    public final boolean[] enabled = new boolean[5];

    public void a(boolean on) {
        this.enabled[0] = on;
    }

    public void b(boolean on) {
        this.enabled[1] = on;
    }

    public void c(boolean on) {
        this.enabled[2] = on;
    }

    public void d(boolean on) {
        this.enabled[3] = on;
    }

    public void e(boolean on) {
        this.enabled[4] = on;
    }
}
