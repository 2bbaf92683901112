/*
 * Gives the app's activities shared helpers: it checks and requests runtime permissions and routes
 * each answer to the onPermissionGranted and onPermissionDenied hooks, opens a store page, loads
 * native and interstitial ads, and starts location updates that feed LocationHolder. Subclasses
 * override the empty hooks. requestPermission calls onPermissionGranted at once when the
 * permission is already held, so a subclass handles both cases in one place. An interstitial must
 * be loaded with loadInterstitialAd before showInterstitialAd does anything, and onAdFinished runs
 * when the shown ad closes.
 */
package com.briritec.currentlocation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeAd;

/**
 * The base of the app's screens: permissions, the store page, ads and location updates.
 */
public class AdLocationActivity extends AppCompatActivity {
    /**
     * Holds the one ad ready to show, or null; showInterstitialAd clears it before showing, so a
     * second call shows nothing until the next load.
     */
    InterstitialAd interstitialAd;

    /**
     * Returns true only when every listed permission is granted; the first missing one ends the
     * loop, and an empty array yields true.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void openPlayStore(String packageName) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }

    public void loadNativeAd(int rootViewGroupId, int layoutId) {
        NativeAd.load(this, layoutId, (ViewGroup) findViewById(rootViewGroupId));
    }

    public void loadInterstitialAd(boolean reload) {
        this.interstitialAd = InterstitialAd.load(this);
    }

    // Each loaded ad is shown once; its close calls onAdFinished.
    public void showInterstitialAd() {
        if (this.interstitialAd != null) {
            // Clearing the field before show matters if the close callback runs inside show and
            // onAdFinished loads the next ad: that new ad then stays in the field instead of being
            // wiped afterwards.
            InterstitialAd ad = this.interstitialAd;
            this.interstitialAd = null;
            ad.show(this, new Runnable() {
                @Override
                public void run() {
                    AdLocationActivity.this.onAdFinished();
                }
            });
        }
    }

    /**
     * Empty hook for subclasses, called after a shown interstitial closes.
     */
    public void onAdFinished() {
    }

    /**
     * Keeps the newest fix from the GPS and network providers in LocationHolder.currentLocation,
     * starting with the newest last known one.
     */
    public void startLocationUpdates() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // The last known locations are compared by time: with GPS at time 100 and network at
            // time 200, the network one wins, and a stored location newer than both is kept.
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (LocationHolder.currentLocation == null || last.getTime() > LocationHolder.currentLocation.getTime())) {
                LocationHolder.currentLocation = last;
            }
            // Both providers report into the one shared LocationHolder.listener, at most every
            // 1000 ms and with no minimum distance; the platform throws SecurityException here and
            // above if location permission is not held.
            locationManager.requestLocationUpdates(provider, 1000, 0, LocationHolder.listener);
        }
    }

    public void requestPermission(int requestCode, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode, permission);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Empty hook for subclasses, called once per granted permission with the code of the request.
     */
    public void onPermissionGranted(int requestCode, String permission) {
    }

    /**
     * Empty hook for subclasses, called once per refused permission.
     */
    public void onPermissionDenied(int requestCode, String permission) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are handled one permission at a time under the same request code, so one request
        // for three permissions can call both hooks.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(requestCode, permissions[i]);
            } else {
                onPermissionDenied(requestCode, permissions[i]);
            }
        }
    }
}
