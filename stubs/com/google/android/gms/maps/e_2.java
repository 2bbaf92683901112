package com.google.android.gms.maps;

/**
 * Stand-in for the maps SDK's map-ready callback.
 */
public interface e_2 {
    void a(c_2 map);
}
