package com.google.firebase.components;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replacement for the component framework's container: it creates each component's instance once,
 * on first request, and hands out one instance of a class or the set of all of them.
 */
public class e_2 {
    private final List<d_2<?>> components;
    private final Map<d_2<?>, Object> instances = new HashMap<>();

    public e_2(List<d_2<?>> components) {
        this.components = components;
    }

    private d_2<?> find(Class<?> type) {
        for (d_2<?> component : this.components) {
            if (!component.set && component.type == type) {
                return component;
            }
        }
        return null;
    }

    private Object instance(d_2<?> component) {
        if (!this.instances.containsKey(component)) {
            this.instances.put(component, component.factory.a(this));
        }
        return this.instances.get(component);
    }

    public <T> T a(Class<T> type) {
        d_2<?> component = find(type);
        if (component == null) {
            throw new IllegalArgumentException(type.getName() + " is not provided");
        }
        return type.cast(instance(component));
    }

    public <T> Set<T> b(Class<T> type) {
        Set<T> set = new LinkedHashSet<>();
        for (d_2<?> component : this.components) {
            if (component.set && component.type == type) {
                set.add(type.cast(instance(component)));
            }
        }
        return set;
    }
}
