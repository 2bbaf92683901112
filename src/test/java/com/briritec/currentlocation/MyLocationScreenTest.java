/*
 * Tests MyLocationScreen in both modes, opened from MainActivity's address button and live
 * location button, plus the Mapnew screen it starts. setUp grants the permissions, puts a location
 * at 48.85, 2.35 in LocationHolder and makes every Geocoder return one Paris address through the
 * DeviceGeocoder shadow; a test can swap that list with geocodes before opening. open polls the
 * main looper until the address text appears, giving geocoding off the main thread time to post
 * back. Sharing and the map button are checked both online and with no active network.
 */
package com.briritec.currentlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyLocationScreenTest.DeviceGeocoder.class)
public class MyLocationScreenTest {
    /**
     * The map link built from 48.85, 2.35; online address mode shares the address lines instead,
     * while coordinates mode and offline sharing use this link.
     */
    private static final String LINK = "My Current Location http://maps.google.com/maps?q=48.85,2.35&iwloc=A";

    private final Location location = new Location("gps");

    @Before
    public void setUp() {
        MainActivityTest.grantPermissions();
        location.setLatitude(48.85);
        location.setLongitude(2.35);
        // Set directly so the screen finds a location without any location updates.
        LocationHolder.currentLocation = location;
        Address address = new Address(Locale.FRANCE);
        address.setAddressLine(0, "1 Rue X");
        address.setAddressLine(1, "Centre");
        address.setLatitude(48.85);
        address.setLongitude(2.35);
        address.setLocality("Paris");
        address.setPostalCode("75001");
        address.setAdminArea("IDF");
        address.setCountryName("France");
        geocodes(Collections.singletonList(address));
    }

    // The device's geocoder: Robolectric's keeps its answer per instance, and the screen makes its own.
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so every Geocoder the screen creates returns this same list whatever the
         * coordinates or maxResults.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    private static void geocodes(List<Address> addresses) {
        DeviceGeocoder.addresses = addresses;
    }

    // Opens the screen from MainActivity's button and waits for the geocoder's result.
    private static MyLocationScreen open(int button) throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(button).performClick();
        MyLocationScreen screen = Robolectric.buildActivity(MyLocationScreen.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Polls at most 100 times 50 ms, about five seconds; if no text arrives it returns anyway
        // and the caller's assertions fail on the empty text.
        for (int i = 0; i < 100 && screen.addressView.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private static String shared(MyLocationScreen screen) {
        screen.shareButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser wraps the send intent, whose text is what the user shares.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void addressModeShowsSharesAndMapsTheAddress() throws InterruptedException {
        MyLocationScreen screen = open(R.id.addfinder);
        String text = screen.addressView.getText().toString();
        // The text holds the coordinates, both address lines joined by a space, city, postal code,
        // state and country.
        for (String part : new String[]{"48.85", "2.35", "1 Rue X Centre", "Paris", "75001", "IDF", "France"}) {
            assertTrue(text, text.contains(part));
        }
        assertEquals(View.VISIBLE, screen.attributionImage.getVisibility());
        // Online, address mode shares the title and each address line on its own line.
        assertEquals("My Current Location\n1 Rue X\nCentre", shared(screen));

        // Clearing the active network switches sharing to the link, so connectivity is read at
        // share time, not when the screen opened.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(LINK, shared(screen));

        screen.mapButton.performClick();
        Intent mapIntent = shadowOf(screen).getNextStartedActivity();
        // The extra is HTML with a bold label and the lines joined by a newline; the map's info
        // view below shows it rendered, where markup is gone and the newline became a space.
        assertEquals("<b>Current Address:</b>1 Rue X\nCentre", mapIntent.getStringExtra("address"));
        Mapnew map = Robolectric.buildActivity(Mapnew.class, mapIntent).setup().get();
        com.google.android.gms.maps.c_2 shown = ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).map;
        // The last marker added is checked, so any earlier markers do not matter.
        com.google.android.gms.maps.model.c_2 marker = shown.markers.get(shown.markers.size() - 1);
        assertEquals(48.85, marker.position.latitude, 0);
        assertEquals(2.35, marker.position.longitude, 0);
        assertEquals(R.drawable.map_icon, marker.icon.resourceId);
        assertEquals(48.85, shown.camera.target.latitude, 0);
        // The camera centres on the location at zoom 5.
        assertEquals(5.0f, shown.camera.zoom, 0);
        ViewGroup frame = (ViewGroup) map.mapFragment.getView();
        assertEquals("Current Address:1 Rue X Centre", ((TextView) frame.findViewById(R.id.info)).getText().toString());
    }

    @Test
    public void coordinatesModeShowsTheCityAndSharesTheLink() throws InterruptedException {
        MyLocationScreen screen = open(R.id.liveloc);
        String text = screen.addressView.getText().toString();
        assertTrue(text, text.contains("Paris") && text.contains("75001") && text.contains("IDF") && text.contains("France"));
        assertFalse(text.contains("Rue"));
        // Coordinates mode shares the link even while online.
        assertEquals(LINK, shared(screen));
        screen.mapButton.performClick();
        // City, postal code and state each follow a bold label, separated by commas and br tags.
        assertEquals("<b>Current City:</b>Paris,<br><b>Postal code:</b>75001,<br><b>Current State:</b>IDF",
                shadowOf(screen).getNextStartedActivity().getStringExtra("address"));
    }

    @Test
    public void withoutLocationOrAddressTheScreenSaysSo() throws InterruptedException {
        // An empty geocoder result gives the not-found message rather than an error.
        geocodes(new ArrayList<Address>());
        assertTrue(open(R.id.addfinder).addressView.getText().toString().contains("Unable to Locate your Current Address"));

        // With no location at all the screen reports GPS off, shows a toast and refuses to share.
        LocationHolder.currentLocation = null;
        MyLocationScreen screen = open(R.id.addfinder);
        assertTrue(screen.addressView.getText().toString().contains("Gps is turned off"));
        assertEquals("Please turn on Gps", ShadowToast.getTextOfLatestToast());
        screen.shareButton.performClick();
        assertEquals("Please turn on Gps to Share your address", ShadowToast.getTextOfLatestToast());

        // The location arrives after the screen opened.
        LocationHolder.currentLocation = location;
        // Both the map button and sharing read LocationHolder at click time, so the location set
        // after opening is used.
        screen.mapButton.performClick();
        assertEquals(48.85, shadowOf(screen).getNextStartedActivity().getDoubleExtra("lat", 0), 0);
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(LINK, shared(screen));
    }
}
