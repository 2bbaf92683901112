/*
 * Keeps one shared set of library versions, created eagerly in a static field, that
 * DefaultUserAgentPublisher reads on every getUserAgent call.
 */
package com.google.firebase.platforminfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The global registry of library versions, for libraries that register outside the components.
 */
public class GlobalLibraryVersionRegistrar {
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();
    /**
     * Iteration over a copy-on-write set works on a snapshot, so adding from another thread while
     * a user agent is built does not throw.
     */
    private final Set<LibraryVersion> versions = new CopyOnWriteArraySet<>();

    public static GlobalLibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }

    // The live set: what is added to it shows in the next user agent.
    public Set<LibraryVersion> getRegisteredVersions() {
        return this.versions;
    }
}
