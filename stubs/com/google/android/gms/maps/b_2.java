/*
 * Needs no maps initialisation, unlike the SDK's factory.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for the maps SDK's camera update and its factory.
 */
public class b_2 {
    final CameraPosition position;

    private b_2(CameraPosition position) {
        this.position = position;
    }

    public static b_2 a(CameraPosition position) {
        return new b_2(position);
    }
}
