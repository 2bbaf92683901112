package com.google.firebase.q;

/**
 * A library's name and version.
 */
public final class f_2 {
    private final String name;
    private final String version;

    private f_2(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static f_2 a(String name, String version) {
        return new f_2(name, version);
    }

    public String b() {
        return this.name;
    }

    public String c() {
        return this.version;
    }
}
