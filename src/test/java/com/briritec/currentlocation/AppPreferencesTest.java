/*
 * Checks that AppPreferences stores a boolean under the key privacycheck, returns the given
 * default until it is written, and keeps it out of the preferences named after the package.
 */
package com.briritec.currentlocation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void keepsFlagsApartFromThePrivacyFlag() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppPreferences.getBoolean(context, "privacycheck", true));
        AppPreferences.putBoolean(context, "privacycheck", false);
        assertFalse(AppPreferences.getBoolean(context, "privacycheck", true));
        // The flag reads back false while the package-named preferences lack the key, so
        // AppPreferences must keep it in another store.
        assertFalse(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).contains("privacycheck"));
    }
}
