package com.google.firebase.q;

import android.content.Context;

import com.google.firebase.components.q;

public class h {
    /**
     * The name and version are both fixed when the registration is built.
     */
    public static com.google.firebase.components.d_2<?> a(String name, String version) {
        return com.google.firebase.components.d_2.g(f_2.a(name, version), f_2.class);
    }

    /**
     * The version is computed later from the container's Context, at the time the component is
     * created.
     */
    public static com.google.firebase.components.d_2<?> b(String name, a<Context> provider) {
        com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.h(f_2.class);
        builder.b(q.i(Context.class));
        builder.f(g.b(name, provider));
        return builder.d();
    }

    static f_2 access$800(String name, a provider, com.google.firebase.components.e_2 container) {
        // The name passes through unchanged; the version is whatever the provider returns.
        return f_2.a(name, provider.a((Context) container.a(Context.class)));
    }

    public interface a<T> {
        String a(T value);
    }
}
