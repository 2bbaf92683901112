/*
 * Lists device facts after the phone-state permission is granted. onCreate loads ads, asks for
 * READ_PHONE_STATE through the inherited requestPermission with code 100, and shows a "Loading.."
 * dialog that a background thread cancels on the UI thread after two seconds. onPermissionGranted
 * then gathers telephony, build and battery values into HTML-formatted rows with matching icons
 * and gives them to ListItemAdapter. A denial of that permission makes onPermissionDenied request
 * it again with the same code.
 */
package com.briritec.currentlocation;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Mobileinfo extends AdLocationActivity {
    DisplayMetrics displayMetrics;
    ListView infoList;
    TelephonyManager telephony;
    private ProgressDialog loadingDialog = null;
    CharSequence[] infoItems = null;
    int[] infoIcons = null;
    String batteryStatus = "Not Charging!";
    /**
     * getBatteryLevel sets this as a side effect, so it is only current after getBatteryLevel has
     * run.
     */
    public static boolean isCharging = false;

    public static String getBatteryLevel(Context context) {
        // Registering a null receiver for the battery action returns the last battery intent
        // without keeping a registration.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int level = batteryIntent.getIntExtra("level", 0);
        // Integer division truncates. For example, level 45 with scale 100 gives "45%", and level
        // 1 with scale 3 gives 33.
        int percent = (level * 100) / batteryIntent.getIntExtra("scale", 100);
        int status = batteryIntent.getIntExtra("status", -1);
        // A full battery counts as charging, along with one that is charging.
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        return String.valueOf(percent) + "%";
    }


    @Override
    public void onBackPressed() {
        // The interstitial is requested before super closes the activity.
        showInterstitialAd();
        super.onBackPressed();
    }


    @Override
    public void onPermissionDenied(int request_code, String permission) {
        super.onPermissionDenied(request_code, permission);
        if (permission.equals("android.permission.READ_PHONE_STATE")) {
            // Only a phone-state denial is retried, with the same code 100; other denials are left
            // to the superclass.
            requestPermission(100, permission);
        }
    }

    @Override
    public void onPermissionGranted(int request_code, String permission) {
        if (permission.equals("android.permission.READ_PHONE_STATE")) {
            // All of the work is inside this check, so grants of other permissions change nothing
            // here.
            this.displayMetrics = new DisplayMetrics();


            getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) getSystemService("activity")).getMemoryInfo(memoryInfo);
            // A right shift by 20 converts bytes to MiB, so 3221225472 bytes becomes 3072.
            long availMemory = memoryInfo.availMem >> 20;


            this.telephony = (TelephonyManager) getSystemService("phone");
            Runtime runtime = Runtime.getRuntime();
            // Used heap is total minus free, also shifted to MiB.
            long totalMemory = (runtime.totalMemory() - runtime.freeMemory()) >> 20;
            long maxMemory = runtime.maxMemory() >> 20;
            DeviceInfo instance = DeviceInfo.getInstance(this);
            instance.getDeviceId();
            instance.getSecondDeviceId();
            instance.isSim1Ready();
            instance.isSim2Ready();
            instance.hasSecondDeviceId();
            this.infoList = (ListView) findViewById(R.id.list);
            // Called first so isCharging is set before batteryStatus is chosen on the next line.
            getBatteryLevel(this);
            this.batteryStatus = isCharging ? "Charging!" : "Not Charging";
            try {
                // If any call in this array throws, the catch block builds a nine-row list without
                // the serial-number and IMEI rows.
                this.infoItems = new CharSequence[]{Html.fromHtml("<b> Serial Number :</b> " + this.telephony.getSimSerialNumber()), Html.fromHtml("<b> IMEI Number : </b> " + this.telephony.getDeviceId()), Html.fromHtml("<b> Sim country : </b> " + this.telephony.getSimCountryIso()), Html.fromHtml("<b> Phone Network Type : </b> " + getNetworkType(this.telephony)), Html.fromHtml("<b> Sim Operator Name :</b> " + this.telephony.getSimOperatorName()), Html.fromHtml("<b> Os Time :</b> " + new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(new Date(Build.TIME))), Html.fromHtml("<b> Brand  : </b> " + Build.BRAND), Html.fromHtml("<b>  Build Release :</b> " + Build.VERSION.RELEASE), Html.fromHtml("<b>  Build Model :</b> " + Build.MODEL), Html.fromHtml("<b> Battery Level :</b> " + getBatteryLevel(this)), Html.fromHtml("<b> Battery Status :</b> " + this.batteryStatus)};
                // Icons pair with rows by index: eleven rows, eleven icons.
                this.infoIcons = new int[]{R.drawable.sim, R.drawable.mob, R.drawable.sim, R.drawable.mob, R.drawable.sim, R.drawable.sim, R.drawable.os, R.drawable.os, R.drawable.mob, R.drawable.bat, R.drawable.bat};
            } catch (Exception e) {
                e.printStackTrace();
                this.infoItems = new CharSequence[]{Html.fromHtml("<b> Sim country : </b> " + this.telephony.getSimCountryIso()), Html.fromHtml("<b> Phone Network Type : </b> " + getNetworkType(this.telephony)), Html.fromHtml("<b> Sim Operator Name :</b> " + this.telephony.getSimOperatorName()), Html.fromHtml("<b> Os Time :</b> " + new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(new Date(Build.TIME))), Html.fromHtml("<b> Brand  : </b> " + Build.BRAND), Html.fromHtml("<b>  Build Release :</b> " + Build.VERSION.RELEASE), Html.fromHtml("<b>  Build Model :</b> " + Build.MODEL), Html.fromHtml("<b> Battery Level :</b> " + getBatteryLevel(this)), Html.fromHtml("<b> Battery Status :</b> " + this.batteryStatus)};
                // The fallback keeps the two arrays matched at nine entries each.
                this.infoIcons = new int[]{R.drawable.sim, R.drawable.mob, R.drawable.sim, R.drawable.sim, R.drawable.os, R.drawable.os, R.drawable.mob, R.drawable.bat, R.drawable.bat};
            }
            // The adapter pairs infoItems[i] with infoIcons[i], so both arrays must keep the same
            // length.
            ListItemAdapter listItemAdapter = new ListItemAdapter(this, this.infoItems, this.infoIcons);
            this.infoList.setAdapter(listItemAdapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infomobile);

        loadNativeAd(R.id.rootViewGroup, R.layout.unified_ad_image);
        loadInterstitialAd(true);
        requestPermission(100, "android.permission.READ_PHONE_STATE");


        // The last argument makes the dialog not cancelable, so only the timer thread below or
        // onDestroy closes it.
        this.loadingDialog = ProgressDialog.show(this, "", "Loading..", false, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The wait is a fixed two seconds and does not depend on whether the list has
                    // been filled.
                    Thread.sleep(2000);
                    // cancel must run on the UI thread, so the sleeping thread posts it back.
                    Mobileinfo.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Mobileinfo.this.loadingDialog != null) {
                                Mobileinfo.this.loadingDialog.cancel();
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity if it is destroyed
        // before the timer fires.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", "Find out current Location and Mobile info in Single click: https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(intent, "Send Message Via... "));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    String getNetworkType(TelephonyManager telephonyManager) {
        int phoneType = telephonyManager.getPhoneType();
        // The nested ternaries map the phone type to a label: NONE gives "NONE: ", GSM gives
        // "GSM", CDMA gives "CDMA", and any other value, such as SIP, gives "UNKNOWN".
        return phoneType != TelephonyManager.PHONE_TYPE_NONE ? phoneType != TelephonyManager.PHONE_TYPE_GSM ? phoneType != TelephonyManager.PHONE_TYPE_CDMA ? "UNKNOWN" : "CDMA" : "GSM" : "NONE: ";
    }
}
