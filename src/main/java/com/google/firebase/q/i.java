package com.google.firebase.q;

/**
 * Publishes the user agent: the registered library versions as "name/version".
 */
public interface i {
    String a();
}
