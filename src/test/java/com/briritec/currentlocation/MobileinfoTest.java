/*
 * Opens Mobileinfo the way the app does, from MainActivity's device info button, and checks its
 * list of device details, its repeated request after a denied phone state permission, its loading
 * dialog and its back path. setUp grants the permissions, posts a sticky battery broadcast at 45
 * of 100 while charging, and sets the phone type to GSM, all of which the rows read. Each test
 * opens a fresh MainActivity and builds the screen from the intent that click started, so the
 * extras match the real flow.
 */
package com.briritec.currentlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MobileinfoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MainActivityTest.grantPermissions();
        // A sticky broadcast is handed to any later registerReceiver for ACTION_BATTERY_CHANGED;
        // level 45 over scale 100 is the 45% asserted below.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100)
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING));
        // GSM is the type the network type row is expected to name.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
    }

    // Opens the screen from MainActivity's button.
    private static Mobileinfo open() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.mobinfo).performClick();
        return Robolectric.buildActivity(Mobileinfo.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Builds the row at position with no parent, asserts its icon was created from the given
     * drawable id, then returns the row's text.
     */
    private static String row(ListAdapter adapter, int position, int icon) {
        View view = adapter.getView(position, null, null);
        assertEquals(icon, shadowOf(((ImageView) view.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        return ((TextView) view.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void listsTheDeviceDetails() {
        ListAdapter list = open().infoList.getAdapter();
        // Eleven rows while phone state can be read, with serial first and the two battery rows
        // last at 9 and 10.
        assertEquals(11, list.getCount());
        assertTrue(row(list, 0, R.drawable.sim).contains("Serial Number"));
        assertTrue(row(list, 1, R.drawable.mob).contains("IMEI Number"));
        assertTrue(row(list, 3, R.drawable.mob).endsWith("Phone Network Type : GSM"));
        assertTrue(row(list, 9, R.drawable.bat).endsWith("Battery Level : 45%"));
        assertTrue(row(list, 10, R.drawable.bat).endsWith("Battery Status : Charging!"));

        // Only the telephony shadow refuses phone state here; the list then has two rows fewer,
        // Sim country comes first, and battery status moves from 10 to 8.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        list = open().infoList.getAdapter();
        assertEquals(9, list.getCount());
        assertTrue(row(list, 0, R.drawable.sim).contains("Sim country"));
        assertTrue(row(list, 8, R.drawable.bat).endsWith("Battery Status : Charging!"));
    }

    @Test
    public void aDenialAsksAgain() {
        // Denying only READ_PHONE_STATE makes the screen ask with request code 100 as it opens.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Mobileinfo screen = open();
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);
        // The system's prompt answers with the denial.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_PHONE_STATE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        // A denial starts another request with the same code instead of building the list, so
        // infoList stays null.
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", again.getAction());
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertNull(screen.infoList);
    }

    @Test
    public void loadingClosesAfterTwoSecondsAndBackShowsAnInterstitial() throws InterruptedException {
        Mobileinfo screen = open();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.rootViewGroup)).getChildCount());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Sleeps 2.2 s of real time, then idles the main looper so work posted back in that time
        // runs before the check.
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());

        MainActivityTest.assertSharesTheStoreLink(screen);
        screen.onBackPressed();
        // Back shows the interstitial loaded at open, clearing the field as showInterstitialAd
        // does, and then finishes the screen.
        assertNull(screen.interstitialAd);
        assertTrue(screen.isFinishing());
    }
}
