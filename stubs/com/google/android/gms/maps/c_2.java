/*
 * Keeps each marker made by a and the camera from each update given to b in public fields, drawing
 * nothing; showInfoWindow replaces the fragment view's children with the adapter's view.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maps SDK's map. It draws nothing and keeps the markers and the camera.
 */
public class c_2 {
    private final SupportMapFragment fragment;
    private a infoWindowAdapter;
    private final UiSettings uiSettings = new UiSettings();
    public final List<com.google.android.gms.maps.model.c_2> markers = new ArrayList<>();
    public CameraPosition camera;

    c_2(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public void e(int type) {
    }

    public void f(boolean enabled) {
    }

    public UiSettings c() {
        return this.uiSettings;
    }

    public void d(a adapter) {
        this.infoWindowAdapter = adapter;
    }

    public com.google.android.gms.maps.model.c_2 a(com.google.android.gms.maps.model.d_2 options) {
        com.google.android.gms.maps.model.c_2 marker = new com.google.android.gms.maps.model.c_2(this, options.position);
        this.markers.add(marker);
        return marker;
    }

    public void b(b_2 update) {
        this.camera = update.position;
    }

    /**
     * Puts the adapter's view for the marker into the fragment's view.
     */
    public void showInfoWindow(com.google.android.gms.maps.model.c_2 marker) {
        ViewGroup frame = (ViewGroup) this.fragment.getView();
        frame.removeAllViews();
        frame.addView(this.infoWindowAdapter.a(marker));
    }

    public interface a {
        View a(com.google.android.gms.maps.model.c_2 marker);

        View b(com.google.android.gms.maps.model.c_2 marker);
    }
}
