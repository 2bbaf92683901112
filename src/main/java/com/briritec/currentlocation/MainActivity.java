/*
 * Home screen that runs one of three actions only when the app's permissions are held. Each button
 * checks permissions at click time; when any are missing it shows a consent dialog tagged with
 * that button's request code. The dialog's accept button asks the system for the permissions with
 * that code, and onRequestPermissionsResult uses the code to resume the same action:
 * MyLocationScreen with "showaddress" as "true" or "false", or Mobileinfo. The start-up check uses
 * its own code and only calls startLocationUpdates. When permissions are still missing,
 * showPermissionDialog offers the system settings page, and pressing back opens a cross-promotion
 * dialog whose exit button finishes the activity.
 */
package com.briritec.currentlocation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.o;

public class MainActivity extends AdLocationActivity {
    Button addFinderButton;
    Button liveLocationButton;
    Button mobileInfoButton;
    /**
     * Each showConsentDialog call replaces this reference. The accept button's listener reads the
     * field when clicked, not when the dialog was built.
     */
    Dialog consentDialog;

    private void openAppSettings() {
        // The URI is "package:" followed by this app's package name, so settings opens this app's
        // own details page.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        // NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void checkPermissions() {
        // Code 231 marks the start-up check, and onRequestPermissionsResult handles it by only
        // starting location updates, with no screen opened.
        if (!hasPermissions(this, permissions)) {
            showConsentDialog(231);
        } else {
            startLocationUpdates();
        }
    }

    @Override
    public void onAdFinished() {
        // Asks for a new interstitial with the same argument onCreate uses, after an ad has
        // finished.
        loadInterstitialAd(true);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this activity directly; the exit button in the
        // cross-promo dialog is the path that calls finish.
        showCrossPromo();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.addFinderButton = (Button) findViewById(R.id.addfinder);
        this.liveLocationButton = (Button) findViewById(R.id.liveloc);
        this.mobileInfoButton = (Button) findViewById(R.id.mobinfo);

        // The callback ignores its argument.
        o.a(this, new com.google.android.gms.ads.y.c_2() {
            @Override
            public void a(com.google.android.gms.ads.y.b_2 status) {
            }
        });

        loadNativeAd(R.id.rootViewGroup, R.layout.unified_ad_normal);
        loadInterstitialAd(true);

        // onCreate runs again whenever the activity is recreated, so this check, and its consent
        // dialog, can appear more than once in a session.
        checkPermissions();

        this.addFinderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permissions are checked again at click time because they can be revoked in
                // settings after start-up; code 123 lets the result handler reopen the address
                // screen.
                if (!MainActivity.this.hasPermissions(MainActivity.this, MainActivity.this.permissions)) {
                    MainActivity.this.showConsentDialog(123);
                    return;
                }
                // The flag is a String extra: "true" here, "false" for live location.
                MainActivity.this.startActivity(new Intent(MainActivity.this, MyLocationScreen.class).putExtra("showaddress", "true"));
                MainActivity.this.showInterstitialAd();
            }
        });
        this.liveLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainActivity.this.hasPermissions(MainActivity.this, MainActivity.this.permissions)) {
                    // Code 456 makes the result handler open MyLocationScreen with "showaddress"
                    // set to "false".
                    MainActivity.this.showConsentDialog(456);
                    return;
                }
                MainActivity.this.startActivity(new Intent(MainActivity.this, MyLocationScreen.class).putExtra("showaddress", "false"));
                MainActivity.this.showInterstitialAd();
            }
        });
        this.mobileInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainActivity.this.hasPermissions(MainActivity.this, MainActivity.this.permissions)) {
                    // Code 789 resumes the mobile-info screen. Unlike the two location buttons,
                    // this path shows no interstitial.
                    MainActivity.this.showConsentDialog(789);
                } else {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, Mobileinfo.class));
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Of the menu items, only action_share is handled here; the rest go to the superclass.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_share) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // The shared text appends the application's package name as the id parameter of the
            // store URL.
            intent.putExtra("android.intent.extra.TEXT", "Find out current Location and Mobile info in Single click: https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            // createChooser makes the system show a picker every time instead of using a default
            // app.
            startActivity(Intent.createChooser(intent, "Send Message Via... "));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Request codes: 123 address screen, 231 start-up check, 456 live location, 789 mobile info.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        // Both are set only in the 456 branch and are used after the if-chain.
        Intent intent;
        String str;
        // Unlike the 456 path, this one calls startLocationUpdates before opening the address
        // screen. grantResults is never read; each branch decides by calling hasPermissions on the
        // whole permissions array again.
        if (requestCode == 123) {
            if (!hasPermissions(this, this.permissions)) {
                showPermissionDialog();
                return;
            }
            startLocationUpdates();
            startActivity(new Intent(this, MyLocationScreen.class).putExtra("showaddress", "true"));
            showInterstitialAd();
        } else if (requestCode != 231) {
            if (requestCode == 456) {
                if (!hasPermissions(this, this.permissions)) {
                    showPermissionDialog();
                    return;
                } else {
                    intent = new Intent(this, MyLocationScreen.class);
                    str = "false";
                }
            } else if (requestCode == 789) {
                if (hasPermissions(this, this.permissions)) {
                    startActivity(new Intent(this, Mobileinfo.class));
                } else {
                    showPermissionDialog();
                }
                return;
            } else {
                // Unknown request codes end here with no action.
                return;
            }
            // Only the granted 456 branch reaches this line, so intent and str are always set.
            // Example: code 456 with permissions held opens MyLocationScreen with showaddress
            // "false" and then shows the interstitial.
            startActivity(intent.putExtra("showaddress", str));
            showInterstitialAd();
        } else if (hasPermissions(this, this.permissions)) {
            startLocationUpdates();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * The listener captures the requestCode, so the result handler knows which action to
     * resume.
     */
    public void showConsentDialog(final int requestCode) {
        Dialog dialog;
        // Both branches build the same dialog and store it in consentDialog; only the order of the
        // two assignments differs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.consentDialog = new Dialog(this, R.style.AppTheme_NoActionBar);
            dialog = this.consentDialog;
        } else {
            dialog = new Dialog(this, R.style.AppTheme_NoActionBar);
            this.consentDialog = dialog;
        }
        // The layout must contain accessBtn, which is looked up on consentDialog.
        dialog.setContentView(R.layout.dialog_consent);
        ((Button) this.consentDialog.findViewById(R.id.accessBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request happens only on this button. If the dialog is closed any other way,
                // nothing is requested and onRequestPermissionsResult never runs for this code.
                MainActivity.this.consentDialog.dismiss();
                // The captured requestCode is passed through to onRequestPermissionsResult, where
                // it picks the action to resume.
                ActivityCompat.requestPermissions(MainActivity.this, MainActivity.this.permissions, requestCode);
            }
        });
        this.consentDialog.show();
    }

    public void showCrossPromo() {
        // Each back press builds a new dialog.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cross_promo);
        GridView gridView = (GridView) dialog.findViewById(R.id.grid);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MainActivity mainActivity = MainActivity.this;
                // position indexes appPackages, which lines up with appNames and appIcons. All
                // three arrays hold nine entries, so tapping item 0 opens appPackages[0].
                mainActivity.openPlayStore(mainActivity.appPackages[position]);
            }
        });
        // The adapter gets only names and icons. Packages are looked up by position in the click
        // listener above.
        gridView.setAdapter(new GridItemAdapter(this, this.appNames, this.appIcons));
        ((Button) dialog.findViewById(R.id.exitBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Dismissing first, then finish, closes the dialog's window before the activity
                // goes away.
                MainActivity.this.finish();
            }
        });
        ((Button) dialog.findViewById(R.id.cancelBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ((Button) dialog.findViewById(R.id.rateme)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                // The rate button passes this app's own package name to openPlayStore.
                mainActivity.openPlayStore(mainActivity.getPackageName());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permissions Required");
        // Not cancelable, so back cannot close it; the user must pick one of the two buttons.
        builder.setCancelable(false);
        builder.setMessage("Please grant required permissions in Application Settings under Permissions");
        builder.setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // After returning from settings, nothing is re-run automatically; the buttons
                // check permissions again on their next click.
                MainActivity.this.openAppSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * appNames, appIcons and appPackages are parallel arrays indexed by grid position, so they
     * must stay the same length and order.
     */
    String[] appNames = {"Ludo in Mobile", "Photo deleted recovery", "Mobile Drums", "Live mobile location tracker", "Gps Route Finder", "Scanner", "Photo Video Maker", "Live mobile number tracker", "Call Recorder"};
    int[] appIcons = {R.drawable.route, R.drawable.findcaller, R.drawable.indian, R.drawable.caller, R.drawable.expense, R.drawable.calc, R.drawable.driving, R.drawable.snake, R.drawable.ringtone};
    String[] appPackages = {"com.briritec.ludo", "com.photo.video.recovery.music.recover", "com.drummusic.mobiledrum", "com.briritec.livelocationtracker", "com.briritec.Gpsrouteaddressfinder", "com.scan.scannerimages", "com.briritec.photovideomaker", "com.briritec.currentmobiletrackerlocation", "zinn.callrecorder"};
    /**
     * This same array goes to hasPermissions and to requestPermissions, so adding an entry here
     * makes every check and every request include it.
     */
    String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"};
}
