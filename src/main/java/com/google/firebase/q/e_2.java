package com.google.firebase.q;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class e_2 {
    // Returns null when the Kotlin runtime is not on the classpath.
    @Nullable
    public static String a() {
        // Only NoClassDefFoundError is caught; any other error still reaches the caller.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
