/*
 * A null target is accepted here, while the SDK's builder rejects it.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for the maps SDK's camera position: its target and zoom, with their builder.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class a {
        private LatLng target;
        private float zoom;

        public a c(LatLng target) {
            this.target = target;
            return this;
        }

        public a e(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition b() {
            return new CameraPosition(this.target, this.zoom);
        }
    }
}
