package com.google.android.gms.maps.model;

/**
 * Stand-in for the maps SDK's marker on the stand-in map.
 */
public class c_2 {
    private final com.google.android.gms.maps.c_2 map;
    public final LatLng position;
    public b_2 icon;

    public c_2(com.google.android.gms.maps.c_2 map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    public void a(b_2 icon) {
        this.icon = icon;
    }

    public void b() {
        this.map.showInfoWindow(this);
    }
}
