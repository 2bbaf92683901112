/*
 * Implemented by DefaultUserAgentPublisher, which the container builds through
 * UserAgentPublisherFactory.
 */
package com.google.firebase.platforminfo;

/**
 * Publishes the user agent: the registered library versions as "name/version".
 */
public interface UserAgentPublisher {
    String getUserAgent();
}
