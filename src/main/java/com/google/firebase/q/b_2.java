package com.google.firebase.q;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * c_2's factory: hands the container to c_2.access$800 whenever it asks for the publisher.
 */
final class b_2 implements ComponentFactory<i> {
    private b_2() {
    }

    public static ComponentFactory<i> b() {
        return new b_2();
    }

    @Override
    public i create(ComponentContainer container) {
        return c_2.access$800(container);
    }
}
