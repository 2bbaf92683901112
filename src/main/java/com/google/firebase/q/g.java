package com.google.firebase.q;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Holds the name and provider and defers to h.access$800 whenever the container asks for an
 * instance.
 */
final class g implements ComponentFactory<f_2> {
    private final String a;
    private final h.a b;

    private g(String name, h.a provider) {
        this.a = name;
        this.b = provider;
    }

    public static ComponentFactory<f_2> b(String name, h.a provider) {
        return new g(name, provider);
    }

    @Override
    public f_2 create(ComponentContainer container) {
        return h.access$800(this.a, this.b, container);
    }
}
