/*
 * Callbacks run synchronously in d, while the SDK delivers its map asynchronously.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the maps SDK's map fragment. No map renderer is rebuilt: its view is a plain frame,
 * which shows a marker's info window.
 */
public class SupportMapFragment extends Fragment {
    public final c_2 map = new c_2(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void d(e_2 callback) {
        callback.a(this.map);
    }
}
