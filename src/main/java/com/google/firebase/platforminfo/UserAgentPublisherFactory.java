/*
 * Stateless adapter from the container's factory interface to DefaultUserAgentPublisher.create.
 * of() returns a new instance on every call, and the private constructor keeps other code from
 * building one directly.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * DefaultUserAgentPublisher's factory: hands the container to DefaultUserAgentPublisher.create
 * whenever it asks for the publisher.
 */
final class UserAgentPublisherFactory implements ComponentFactory<UserAgentPublisher> {
    private UserAgentPublisherFactory() {
    }

    public static ComponentFactory<UserAgentPublisher> of() {
        return new UserAgentPublisherFactory();
    }

    @Override
    public UserAgentPublisher create(ComponentContainer container) {
        return DefaultUserAgentPublisher.create(container);
    }
}
