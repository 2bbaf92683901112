/*
 * Runs the launcher activity under Robolectric along its start paths. On a first launch the policy
 * panel shows, and accepting it stores a flag and opens the main screen. With the flag already
 * set, the panel is hidden and the main screen opens after a wait, and leaving during that wait
 * opens nothing. The returning tests write the "privacycheck" boolean into the package-named
 * preferences before building the activity.
 */
package com.briritec.currentlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start: the launcher activity, as the host launches it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void firstLaunchAcceptsThePolicyAndOpensTheMainScreen() {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        assertEquals(View.VISIBLE, activity.privacyLayout.getVisibility());
        Spanned text = (Spanned) activity.privacyText.getText();
        // If the text carries no link, indexing [0] throws and the test fails rather than passing
        // quietly.
        assertEquals("http://privacy.example/address/privacypolicy.html", text.getSpans(0, text.length(), URLSpan.class)[0].getURL());

        activity.startButton.performClick();

        // The flag must land in the same package-named preferences file that the returning tests
        // write before launch.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("privacycheck", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningUserReachesTheMainScreenAfterTheSplash() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is in place before setup() runs the activity's
        // creation.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("privacycheck", true).commit();
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup();
        PrivacyActivity activity = controller.get();
        assertEquals(View.GONE, activity.privacyLayout.getVisibility());

        Intent next = null;
        // The test sleeps for real and idles the main looper at most 100 times, 100 ms each, about
        // 10 s in all; if nothing starts, next stays null and the assertion below throws.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void returningUserWhoLeavesDuringTheSplashStaysOut() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("privacycheck", true).commit();
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup();
        controller.pause().stop().destroy();

        // Waits 6 s so that a hand-off still pending would have been posted, then idles to run it;
        // after destroy, none may start.
        Thread.sleep(6000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
