/*
 * Builds container registrations that each add one LibraryVersion to the set
 * DefaultUserAgentPublisher reads: create with fixed values, or fromContext with a
 * VersionExtractor that LibraryVersionFactory calls through libraryVersion, passing the
 * container's Context when the component is created.
 */
package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {
    /**
     * The name and version are both fixed when the registration is built.
     */
    public static Component<?> create(String name, String version) {
        return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    /**
     * The version is computed later from the container's Context, at the time the component is
     * created.
     */
    public static Component<?> fromContext(String name, VersionExtractor<Context> provider) {
        Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
        // Declared because libraryVersion fetches the Context from the container.
        builder.add(Dependency.required(Context.class));
        builder.factory(LibraryVersionFactory.of(name, provider));
        return builder.build();
    }

    static LibraryVersion libraryVersion(String name, VersionExtractor provider, ComponentContainer container) {
        // The name passes through unchanged; the version is whatever the provider returns.
        return LibraryVersion.create(name, provider.extract(container.get(Context.class)));
    }

    /**
     * Maps a value, here the Context, to the version string.
     */
    public interface VersionExtractor<T> {
        String extract(T value);
    }
}
