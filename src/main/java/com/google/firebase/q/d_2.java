package com.google.firebase.q;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The global registry of library versions, for libraries that register outside the components.
 */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Set<f_2> versions = new CopyOnWriteArraySet<>();

    public static d_2 a() {
        return INSTANCE;
    }

    // The live set: what is added to it shows in the next user agent.
    public Set<f_2> b() {
        return this.versions;
    }
}
