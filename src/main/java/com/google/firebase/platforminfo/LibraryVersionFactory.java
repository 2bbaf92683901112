/*
 * Adapts the arguments of fromContext to the container's factory interface. Each create call
 * builds a new LibraryVersion, so the extractor runs once per call rather than once per factory.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Holds the name and provider and defers to LibraryVersionComponent.libraryVersion whenever the
 * container asks for an instance.
 */
final class LibraryVersionFactory implements ComponentFactory<LibraryVersion> {
    private final String name;
    /**
     * Raw type, so the extractor's input type is not checked here; libraryVersion always passes it
     * a Context.
     */
    private final LibraryVersionComponent.VersionExtractor provider;

    private LibraryVersionFactory(String name, LibraryVersionComponent.VersionExtractor provider) {
        this.name = name;
        this.provider = provider;
    }

    public static ComponentFactory<LibraryVersion> of(String name, LibraryVersionComponent.VersionExtractor provider) {
        return new LibraryVersionFactory(name, provider);
    }

    @Override
    public LibraryVersion create(ComponentContainer container) {
        return LibraryVersionComponent.libraryVersion(this.name, this.provider, container);
    }
}
