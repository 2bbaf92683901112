/*
 * Shows one location on a map from values passed in the starting intent. initMap asks the map
 * fragment for its map; the fragment hands it to a(...), which keeps the first map and calls
 * showLocation. showLocation reads the "lat", "long" and "address" extras into static fields, adds
 * a marker at that point, registers a callback that inflates R.layout.googleicon with the address
 * rendered as HTML, and builds a CameraPosition for the point.
 */
package com.briritec.currentlocation;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class Mapnew extends AppCompatActivity implements com.google.android.gms.maps.e_2 {
    /**
     * These are static so the anonymous callback reads the address through Mapnew.address. Every
     * showLocation call overwrites them, and the values are shared by all instances.
     */
    public static String address = null;
    public static LatLng location = null;
    public static double latitude = 0.0d;
    public static double longitude = 0.0d;
    com.google.android.gms.maps.c_2 map;
    com.google.android.gms.maps.model.d_2 marker;
    SupportMapFragment mapFragment;

    private void initMap() {
        this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        this.mapFragment.d(this);
    }

    /**
     * Runs whenever the fragment delivers the map. initMap is called in both onCreate and
     * onResume, so this can run more than once; only the first delivery shows the location.
     */
    @Override
    public void a(com.google.android.gms.maps.c_2 gmap) {
        // Later deliveries return here, so the marker and the callback are added only once.
        if (this.map != null) {
            return;
        }
        this.map = gmap;
        showLocation();
    }

    public void showLocation() {
        try {
            // Missing extras default to 0.0, which puts the marker at latitude 0, longitude 0.
            latitude = getIntent().getDoubleExtra("lat", 0.0d);
            longitude = getIntent().getDoubleExtra("long", 0.0d);
            address = getIntent().getStringExtra("address");
            location = new LatLng(latitude, longitude);
            this.map.e(1);

            this.map.f(true);
            this.map.c().d(true);
            this.map.c().b(true);

            this.map.c().a(true);
            this.map.c().c(true);
            this.map.c().e(true);


            this.marker = new com.google.android.gms.maps.model.d_2();
            this.marker.R(location);
            this.map.d(new com.google.android.gms.maps.c_2.a() {
                @Override
                public View a(com.google.android.gms.maps.model.c_2 shownMarker) {
                    View view = Mapnew.this.getLayoutInflater().inflate(R.layout.googleicon, null);
                    ((TextView) view.findViewById(R.id.info)).setText(Html.fromHtml(Mapnew.address));
                    return view;
                }

                @Override
                public View b(com.google.android.gms.maps.model.c_2 shownMarker) {
                    return null;
                }
            });
            com.google.android.gms.maps.model.c_2 addedMarker = this.map.a(this.marker);
            addedMarker.a(com.google.android.gms.maps.model.b_2.a(R.drawable.map_icon));
            addedMarker.b();


            if (location != null) {
                CameraPosition.a builder = new CameraPosition.a();
                builder.c(location);
                builder.e(5.0f);

                CameraPosition position = builder.b();
                this.map.b(com.google.android.gms.maps.b_2.a(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findlocation_main);
        initMap();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initMap runs on every resume, and the guard in a(...) keeps the setup from repeating.
        initMap();
    }
}
