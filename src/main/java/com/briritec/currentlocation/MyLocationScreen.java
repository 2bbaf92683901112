/*
 * Shows the device's current coordinates and reverse-geocoded address, and lets the user open them
 * on a map screen or share them as text. onCreate reads the fix in LocationHolder once and, if
 * there is one, starts a GeocodeTask. Its onPostExecute fills the text view, the static
 * postalCode, addressText and addressLatLng fields, and the city and state fields. The map and
 * share click handlers read those fields later, so what they send depends on whether geocoding has
 * finished. The showaddress intent extra switches each output between full address lines and a
 * city and state summary, and onDestroy cancels an unfinished geocode.
 */
package com.briritec.currentlocation;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MyLocationScreen extends AdLocationActivity {
    TextView addressView;
    /**
     * Static, so postalCode, addressText and addressLatLng outlive this activity and are visible
     * to any code that reads them; each rendered geocode result overwrites them.
     */
    public static String postalCode;
    String featureName;
    /**
     * Starts as an empty builder, so before geocoding finishes the shared text is just its heading
     * and the map address is just its label.
     */
    public static StringBuilder addressText = new StringBuilder();
    public static LatLng addressLatLng;
    Button shareButton, mapButton;
    /**
     * Set from the fix in onCreate, or by a click handler while it is still null; nothing here
     * refreshes it from later fixes.
     */
    LatLng currentLatLng;
    String city, state, country;
    GeocodeTask geocodeTask;
    NetworkChecker connectionChecker;
    ImageView attributionImage;
    /**
     * showAddressFlag holds the raw showaddress extra; shareText is rebuilt on every share click.
     */
    String showAddressFlag, shareText;
    LinearLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mylocationscreen);
        addressView = (TextView) findViewById(R.id.showaddress);
        shareButton = (Button) findViewById(R.id.sharemysoul);
        mapButton = (Button) findViewById(R.id.mapclick);
        attributionImage = (ImageView) findViewById(R.id.btnAttribution);
        // Hidden until onPostExecute renders at least one address.
        attributionImage.setVisibility(View.GONE);

        Intent addressIntent = getIntent();
        // The launching intent must carry this extra, because every branch below calls
        // equalsIgnoreCase on it; only a value equal to true, ignoring case, selects full-address
        // mode.
        showAddressFlag = addressIntent.getStringExtra("showaddress");
        progressLayout = (LinearLayout) findViewById(R.id.progressLayout);

        loadNativeAd(R.id.rootViewGroup, R.layout.unified_ad_normal);

        if (showAddressFlag.equalsIgnoreCase("true")) {
            shareButton.setBackgroundResource(R.drawable.share_address);
        } else {
            shareButton.setBackgroundResource(R.drawable.shareloc);
        }
        startLocationUpdates();

        // The location is read once here. If it is null, no geocoding starts and currentLatLng
        // stays null until a click finds a location.
        if (LocationHolder.currentLocation != null) {
            currentLatLng = new LatLng(LocationHolder.currentLocation.getLatitude(), LocationHolder.currentLocation.getLongitude());
            geocodeTask = new GeocodeTask();
            // Geocoding runs off the UI thread; the task is kept in a field so onDestroy can
            // cancel it.
            geocodeTask.execute(currentLatLng);
        } else {
            addressView.setText(Html.fromHtml("<br><br><br><h3>Gps is turned off, Kindly turn on Gps to fetch current location..."));
            Toast.makeText(getApplicationContext(), "Please turn on Gps", Toast.LENGTH_SHORT).show();
        }

        // The map click passes the coordinates and an HTML summary to Mapnew; the coordinates are
        // the fix from onCreate or from the first click, not the latest location.
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Checked at click time, so a fix that appears after onCreate still lets the
                    // map open, while the geocoded fields keep whatever values they already hold.
                    if (LocationHolder.currentLocation != null) {
                        if (currentLatLng == null) {
                            currentLatLng = new LatLng(LocationHolder.currentLocation.getLatitude(), LocationHolder.currentLocation.getLongitude());
                        }
                        if (addressText != null) {
                            // In full-address mode the joined address lines are sent whether or
                            // not a postal code was found; summary mode adds the postal code only
                            // when the geocoder returned one.
                            if (showAddressFlag.equalsIgnoreCase("true")) {
                                if (postalCode != null) {
                                    startActivity(new Intent(MyLocationScreen.this, Mapnew.class).putExtra("lat", currentLatLng.latitude)
                                            .putExtra("long", currentLatLng.longitude).putExtra("address", "<b>Current Address:</b>"
                                                    + addressText.toString()));
                                } else {
                                    startActivity(new Intent(MyLocationScreen.this, Mapnew.class).putExtra("lat", currentLatLng.latitude)
                                            .putExtra("long", currentLatLng.longitude).putExtra("address", "<b>Current Address:</b>"
                                                    + addressText.toString()));
                                }
                            } else {
                                if (postalCode != null) {
                                    // For example, city Pune, postal code 411001 and state
                                    // Maharashtra give <b>Current City:</b>Pune,<br><b>Postal
                                    // code:</b>411001,<br><b>Current State:</b>Maharashtra.
                                    startActivity(new Intent(MyLocationScreen.this, Mapnew.class).putExtra("lat", currentLatLng.latitude)
                                            .putExtra("long", currentLatLng.longitude).putExtra("address", "<b>Current City:</b>"
                                                    + city + ",<br><b>Postal code:</b>" + postalCode + ",<br><b>Current State:</b>" + state));
                                } else {
                                    startActivity(new Intent(MyLocationScreen.this, Mapnew.class).putExtra("lat", currentLatLng.latitude)
                                            .putExtra("long", currentLatLng.longitude).putExtra("address", "<b>Current City:</b>"
                                                    + city + ",<br><b>Current State:</b>" + state));
                                }
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please turn on Gps to get your current location on Map", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while building or starting the map intent is only logged, so
                    // the click then has no visible effect.
                    e.printStackTrace();
                }

            }
        });

        // The share text is built at click time from whatever the geocode left in addressText and
        // currentLatLng.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (LocationHolder.currentLocation != null) {
                        if (currentLatLng == null) {
                            currentLatLng = new LatLng(LocationHolder.currentLocation.getLatitude(), LocationHolder.currentLocation.getLongitude());
                        }
                        connectionChecker = new NetworkChecker(getApplicationContext());
                        if (connectionChecker.isNetworkAvailable()) {
                            if (showAddressFlag.equalsIgnoreCase("true")) {
                                // Here the address lines keep their newline separators, which the
                                // HTML text view renders as spaces.
                                shareText = "My Current Location" + "\n" + addressText.toString();
                            } else {
                                shareText = "My Current Location http://maps.google.com/maps?q=" + currentLatLng.latitude + "," + currentLatLng.longitude + "&iwloc=A";
                            }
                        } else {
                            shareText = "My Current Location http://maps.google.com/maps?q=" + currentLatLng.latitude + "," + currentLatLng.longitude + "&iwloc=A";
                        }

                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, shareText);
                        intent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_name));
                        // The chooser offers any app that accepts plain text, and the app name
                        // goes in as the title extra.
                        startActivity(Intent.createChooser(intent, "Share Current Location Address"));
                    } else {
                        Toast.makeText(getApplicationContext(), "Please turn on Gps to Share your address", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        try {
            // Only an unfinished task is cancelled; cancel(true) interrupts the worker thread and
            // keeps onPostExecute from touching this activity's views after it is destroyed.
            if (geocodeTask != null && geocodeTask.getStatus() != AsyncTask.Status.FINISHED) {
                geocodeTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reverse-geocodes one LatLng into up to three Address results. doInBackground runs on a
     * worker thread, while onPreExecute and onPostExecute run on the UI thread, where they show
     * and hide progressLayout and render the text.
     */
    private class GeocodeTask extends AsyncTask<LatLng, Void, List<Address>> {
        @Override
        protected List<Address> doInBackground(LatLng... currentLatLng) {
            // Geocoder uses the default locale, so the address language follows the device
            // settings.
            Geocoder coder = new Geocoder(getBaseContext(), Locale.getDefault());
            List<Address> geoResults = null;
            try {
                // Only the first argument is used. An IOException is logged and the method returns
                // null, which onPostExecute reports with the same message as an empty list.
                geoResults = coder.getFromLocation(currentLatLng[0].latitude, currentLatLng[0].longitude, 3);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return geoResults;
        }

        @Override
        protected void onPostExecute(List<Address> addresses) {
            // The progress view is hidden 3000 ms later whatever the outcome; the Handler is
            // created here on the UI thread, so the runnable runs there too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressLayout.setVisibility(View.GONE);
                }
            }, 3000);

            // For an empty or null result this message is the only UI change, and the attribution
            // image and static fields keep their previous values.
            if (addresses == null || addresses.size() == 0) {
                addressView.setText(Html.fromHtml("<br><br><br><h3>Unable to Locate your <b>Current Address</b>, Please Check <b>Internet</b>, and try again...</h3>"));
            }
            try {
                for (int i = 0; i < addresses.size(); i++) {
                    // Each pass rebuilds addressText and rewrites the view, so after the loop the
                    // address lines and addressLatLng come from the last result. The coordinates,
                    // city, state, country, postal code and feature name come from index 0 on
                    // every pass. With two results, the view shows result 1's lines beside result
                    // 0's city.
                    addressText = new StringBuilder();
                    Address currAddress = addresses.get(i);
                    addressLatLng = new LatLng(currAddress.getLatitude(), currAddress.getLongitude());
                    addressText.append(currAddress.getAddressLine(0));
                    for (int j = 1; j <= currAddress.getMaxAddressLineIndex(); j++) {
                        addressText.append("\n").append(currAddress.getAddressLine(j));
                    }

                    city = addresses.get(0).getLocality();
                    Double lat = addresses.get(0).getLatitude();
                    Double lon = addresses.get(0).getLongitude();
                    state = addresses.get(0).getAdminArea();
                    country = addresses.get(0).getCountryName();
                    postalCode = addresses.get(0).getPostalCode();
                    featureName = addresses.get(0).getFeatureName();

                    // Full-address mode adds the joined address lines to the rendered block. Both
                    // modes drop the Postal Code row when the geocoder returned none, and every
                    // rendered branch makes the attribution image visible.
                    if (showAddressFlag.equalsIgnoreCase("true")) {
                        if (postalCode != null) {
                            addressView.setText(Html.fromHtml("<font color=#911515><b>Latitude :</b></font>" + lat.toString() + "<font color=#911515> <b>Longitude : </b></font>" + lon.toString() + "<br><br><b><font color=#911515>Current Address :</b></font><br>"
                                    + addressText.toString() + "<br><br><b><font color=#911515>Current City : </b></font>" + city
                                    + "<br><br><b><font color=#911515>Postal Code : </b></font>" + postalCode + "<br><br><b><font color=#911515>Current State : </b></font>" + state + "<br><br><b><font color=#911515>Current Country : </b></font>" + country + "<br><br><br>"));
                            attributionImage.setVisibility(View.VISIBLE);
                        } else {
                            addressView.setText(Html.fromHtml("<font color=#911515><b>Latitude :</b></font>" + lat.toString() + "<font color=#911515> <b>Longitude : </b></font>" + lon.toString() + "<br><br><b><font color=#911515>Current Address :</b></font><br>"
                                    + addressText.toString() + "<br><br><b><font color=#911515>Current City : </b></font>" + city
                                    + "<br><br><b><font color=#911515>Current State : </b></font>" + state + "<br><br><b><font color=#911515>Current Country : </b></font>" + country + "<br><br><br>"));
                            attributionImage.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (postalCode != null) {
                            addressView.setText(Html.fromHtml("<font color=#911515><b>Latitude :</b></font>" + lat.toString() + " " + "<font color=#911515><b>Longitude : </b></font>" + lon.toString() + "<br><br><font color=#911515><b>Current City : </b></font>" + city
                                    + "<br><br><font color=#911515><b>Postal Code : </b></font>" + postalCode + "<br><br><font color=#911515><b>Current State : </b></font>" + state + "<br><br><font color=#911515><b>Current Country : </b></font>" + country + "<br><br><br>"));
                            attributionImage.setVisibility(View.VISIBLE);
                        } else {
                            addressView.setText(Html.fromHtml("<font color=#911515><b>Latitude :</b></font>" + lat.toString() + " " + "<font color=#911515><b>Longitude : </b></font>" + lon.toString() + "<br><br><font color=#911515><b>Current City : </b></font>" + city
                                    + "<br><br><font color=#911515><b>Current State : </b></font>" + state + "<br><br><font color=#911515><b>Current Country : </b></font>" + country + "<br><br><br>"));
                            attributionImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the progress view appears as soon as
            // the task starts.
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

}
