/*
 * Holds only a position.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for the maps SDK's marker options.
 */
public class d_2 {
    public LatLng position;

    public d_2 R(LatLng position) {
        this.position = position;
        return this;
    }
}
