/*
 * Reads the version from the Kotlin runtime's own KotlinVersion.CURRENT, so it reflects the
 * runtime present when the app runs.
 */
package com.google.firebase.platforminfo;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class KotlinDetector {
    // Returns null when the Kotlin runtime is not on the classpath.
    @Nullable
    public static String detectVersion() {
        // Only NoClassDefFoundError is caught; any other error still reaches the caller.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
