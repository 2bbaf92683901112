/*
 * Builds the user agent string from two sets of library versions: the set the component container
 * collects, joined once in the constructor, and the global registrar's set. component() declares
 * the dependency on the set of LibraryVersion and names UserAgentPublisherFactory, which calls
 * create with the container; create reads that set and the registrar singleton. getUserAgent
 * appends the global part after a space only when that set is not empty.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * The joined string from the constructor's set is fixed at construction. The second source, the
 * global registrar, is read again on every call to getUserAgent().
 */
public class DefaultUserAgentPublisher implements UserAgentPublisher {
    private final String componentsUserAgent;
    private final GlobalLibraryVersionRegistrar globalRegistrar;

    DefaultUserAgentPublisher(Set<LibraryVersion> set, GlobalLibraryVersionRegistrar globalRegistrar) {
        this.componentsUserAgent = toUserAgent(set);
        this.globalRegistrar = globalRegistrar;
    }

    /**
     * Returns the registration only; the set of versions is read when the container asks the
     * factory for an instance.
     */
    public static Component<UserAgentPublisher> component() {
        Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(UserAgentPublisherFactory.of());
        return builder.build();
    }

    static UserAgentPublisher create(ComponentContainer container) {
        return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
    }

    // Joins the entries as "name/version", separated by single spaces.
    private static String toUserAgent(Set<LibraryVersion> set) {
        // Example: entries giving x,1 and y,2 yield "x/1 y/2". An empty set yields an empty
        // string, and the order follows the set's iterator.
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        // Example: a container part "x/1" with the global entry z,3 yields "x/1 z/3"; with no
        // global entries the result stays "x/1".
        if (this.globalRegistrar.getRegisteredVersions().isEmpty()) {
            return this.componentsUserAgent;
        }
        // When the second set is empty there is no trailing space; otherwise exactly one space
        // joins the two parts.
        return this.componentsUserAgent + ' ' + toUserAgent(this.globalRegistrar.getRegisteredVersions());
    }
}
