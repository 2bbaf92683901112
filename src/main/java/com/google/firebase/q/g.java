package com.google.firebase.q;

/**
 * Holds the name and provider and defers to h.access$800 whenever the container asks for an
 * instance.
 */
final class g implements com.google.firebase.components.h {
    private final String a;
    private final h.a b;

    private g(String name, h.a provider) {
        this.a = name;
        this.b = provider;
    }

    public static com.google.firebase.components.h b(String name, h.a provider) {
        return new g(name, provider);
    }

    @Override
    public Object a(com.google.firebase.components.e_2 container) {
        return h.access$800(this.a, this.b, container);
    }
}
