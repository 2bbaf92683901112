/*
 * Stores the id only and never decodes it.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for the maps SDK's marker icon and its factory: the icon is a drawable of the app.
 */
public class b_2 {
    public final int resourceId;

    private b_2(int resourceId) {
        this.resourceId = resourceId;
    }

    public static b_2 a(int resourceId) {
        return new b_2(resourceId);
    }
}
