/*
 * Immutable name and version pair that create builds without checks, nulls included; equals is not
 * overridden, so two pairs with the same values are distinct set entries.
 */
package com.google.firebase.platforminfo;

/**
 * A library's name and version.
 */
public final class LibraryVersion {
    private final String name;
    private final String version;

    private LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static LibraryVersion create(String name, String version) {
        return new LibraryVersion(name, version);
    }

    public String getLibraryName() {
        return this.name;
    }

    public String getVersion() {
        return this.version;
    }
}
