package com.google.firebase.components;

/**
 * Replacement for the component framework's dependency: one required instance of a class, or
 * the set of all of them.
 */
public final class q {
    final Class<?> type;
    final boolean set;

    private q(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    public static q i(Class<?> type) {
        return new q(type, false);
    }

    public static q k(Class<?> type) {
        return new q(type, true);
    }
}
