/*
 * Drives MainActivity under Robolectric: the consent dialog and its permission request, the
 * refusal dialog that opens the app's settings, each button's request code and the screen it opens
 * once granted, interstitials on the location buttons, the share menu and the back dialog's
 * cross-promo grid. grantPermissions, the constants and assertSharesTheStoreLink are reused by the
 * other screen tests. Permission answers are fed by calling onRequestPermissionsResult directly,
 * after setting what the shadow application grants so that later permission checks agree with the
 * results.
 */
package com.briritec.currentlocation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The three permissions in the order MainActivity requests them; accept asserts this exact
     * order.
     */
    static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * All three granted, since PERMISSION_GRANTED is 0.
     */
    static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    static void grantPermissions() {
        // Changes what checkSelfPermission reports for the whole application, so tests call it
        // before setupActivity or before feeding a granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    // Clicks the consent dialog's button and returns the request code that it asked with.
    private static int accept(MainActivity activity) {
        assertTrue(activity.consentDialog.isShowing());
        activity.consentDialog.findViewById(R.id.accessBtn).performClick();
        // The request also starts the system prompt as an activity, which is drained below so the
        // caller's next getNextStartedActivity returns the screen or settings intent it expects.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
        return request.requestCode;
    }

    @Test
    public void startConsentGrantStartsLocationUpdatesAndRefusalOpensSettings() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // 231 is the code of the request the consent dialog makes at startup, apart from the
        // buttons' 123, 456 and 789.
        assertEquals(231, accept(activity));

        // new int[3] is all zeros, the value of PERMISSION_GRANTED, so this call differs from the
        // later one only in that the shadow application has not yet granted the permissions.
        activity.onRequestPermissionsResult(231, PERMISSIONS, new int[3]);
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permissions Required", shadowOf(refusal).getTitle().toString());
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs anything the click posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.briritec.currentlocation", settings.getDataString());

        grantPermissions();
        // After this grant, a location simulated on the LocationManager must reach
        // LocationHolder.currentLocation, which shows that updates were requested.
        activity.onRequestPermissionsResult(231, PERMISSIONS, GRANTED);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.85, LocationHolder.currentLocation.getLatitude(), 0);
    }

    @Test
    public void eachButtonAsksWithItsCodeAndAGrantResumesIt() {
        // Parallel arrays: index i gives a button, its request code, its showaddress extra and its
        // screen; the third button passes no extra, so null is expected.
        int[] buttons = {R.id.addfinder, R.id.liveloc, R.id.mobinfo};
        int[] codes = {123, 456, 789};
        String[] flags = {"true", "false", null};
        Class<?>[] screens = {MyLocationScreen.class, MyLocationScreen.class, Mobileinfo.class};
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Dismissed first so accept's isShowing check proves that each button shows the consent
        // dialog again.
        activity.consentDialog.dismiss();
        for (int i = 0; i < buttons.length; i++) {
            // Denied again on every pass because the previous pass granted them, so each click
            // must ask.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
            activity.findViewById(buttons[i]).performClick();
            assertEquals(codes[i], accept(activity));
            grantPermissions();
            activity.onRequestPermissionsResult(codes[i], PERMISSIONS, GRANTED);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(flags[i], started.getStringExtra("showaddress"));
        }
    }

    @Test
    public void buttonsOpenTheirScreensAndTheLocationOnesShowAnInterstitial() {
        grantPermissions();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.rootViewGroup)).getChildCount());
        int[] buttons = {R.id.addfinder, R.id.liveloc};
        String[] flags = {"true", "false"};
        for (int i = 0; i < buttons.length; i++) {
            // Kept to prove below that the field now holds a different ad, not the same one left
            // unshown.
            Object ad = activity.interstitialAd;
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyLocationScreen.class.getName(), started.getComponent().getClassName());
            assertEquals(flags[i], started.getStringExtra("showaddress"));
            // The shown ad closed at once, and onAdFinished loaded the next.
            assertNotNull(activity.interstitialAd);
            assertNotSame(ad, activity.interstitialAd);
        }
        activity.findViewById(R.id.mobinfo).performClick();
        assertEquals(Mobileinfo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Shared with the other screen tests: clicks the share item and expects a chooser whose
     * wrapped intent's text ends with this package's store link, with any message before it.
     */
    static void assertSharesTheStoreLink(android.app.Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.briritec.currentlocation"));
    }

    @Test
    public void shareMenuSendsTheStoreLink() {
        grantPermissions();
        assertSharesTheStoreLink(Robolectric.setupActivity(MainActivity.class));
    }

    @Test
    public void backShowsTheCrossPromo() {
        grantPermissions();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.grid);
        // Nine apps in the grid; position 2 serves both for the label check and the click.
        assertEquals(9, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals("Mobile Drums", ((TextView) cell.findViewById(R.id.text)).getText().toString());
        // Clicking a cell opens that app's store page, the same URL form openPlayStore builds.
        grid.performItemClick(cell, 2, 2);
        assertEquals("https://play.google.com/store/apps/details?id=com.drummusic.mobiledrum", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.rateme).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.briritec.currentlocation", shadowOf(activity).getNextStartedActivity().getDataString());
        // Rate me opens this app's own store page and closes the dialog.
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and keeps the activity running; the exit button below finishes
        // it.
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
