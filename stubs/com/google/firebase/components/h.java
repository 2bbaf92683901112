package com.google.firebase.components;

/**
 * Replacement for the component framework's factory: it creates a component's instance.
 */
public interface h {
    Object a(e_2 container);
}
