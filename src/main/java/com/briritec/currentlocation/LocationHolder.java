/*
 * Shares the latest location through a static field that the single listener overwrites on every
 * update and that startLocationUpdates seeds from the newest last known location.
 */
package com.briritec.currentlocation;

import android.location.Location;
import android.location.LocationListener;

/**
 * Holds the newest location fix. One listener serves every screen, so a new request for updates
 * replaces the last one rather than adding another.
 */
public class LocationHolder implements LocationListener {
    public static Location currentLocation;
    static final LocationHolder listener = new LocationHolder();

    @Override
    public void onLocationChanged(Location location) {
        currentLocation = location;
    }
}
