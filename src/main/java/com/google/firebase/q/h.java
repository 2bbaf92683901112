package com.google.firebase.q;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class h {
    /**
     * The name and version are both fixed when the registration is built.
     */
    public static Component<?> a(String name, String version) {
        return Component.intoSet(f_2.a(name, version), f_2.class);
    }

    /**
     * The version is computed later from the container's Context, at the time the component is
     * created.
     */
    public static Component<?> b(String name, a<Context> provider) {
        Component.Builder<f_2> builder = Component.intoSetBuilder(f_2.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(g.b(name, provider));
        return builder.build();
    }

    static f_2 access$800(String name, a provider, ComponentContainer container) {
        // The name passes through unchanged; the version is whatever the provider returns.
        return f_2.a(name, provider.a(container.get(Context.class)));
    }

    public interface a<T> {
        String a(T value);
    }
}
