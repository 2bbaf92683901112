/*
 * Wraps the telephony service as a lazily created, process-wide singleton and reads the device id
 * and SIM state per slot, where 0 is the first slot and 1 the second. Both id getters go through
 * one private method that turns a SecurityException into null, so callers test for null rather
 * than catching.
 */
package com.briritec.currentlocation;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The device ids and SIM states of slots 1 and 2. Ids that the device refuses come back null.
 */
public class DeviceInfo {
    private static DeviceInfo instance;
    private final TelephonyManager telephony;

    private DeviceInfo(Context context) {
        // The application context is used so the singleton does not keep alive the activity that
        // first asked for it.
        this.telephony = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    private String getDeviceId(int slot) {
        try {
            return this.telephony.getDeviceId(slot);
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getDeviceId() {
        return getDeviceId(0);
    }

    public String getSecondDeviceId() {
        return getDeviceId(1);
    }

    public boolean hasSecondDeviceId() {
        String second = getSecondDeviceId();
        // A second id equal to the first counts as absent, as does a null one.
        return second != null && !second.equals(getDeviceId());
    }

    public boolean isSim1Ready() {
        return this.telephony.getSimState(0) == TelephonyManager.SIM_STATE_READY;
    }

    public boolean isSim2Ready() {
        return this.telephony.getSimState(1) == TelephonyManager.SIM_STATE_READY;
    }
}
