package com.google.firebase.components;

/**
 * Replacement for the component framework's dependency: one required instance of a class, or
 * the set of all of them. The replacement container needs neither, so it keeps nothing.
 */
public final class q {
    public static q i(Class<?> type) {
        return new q();
    }

    public static q k(Class<?> type) {
        return new q();
    }
}
