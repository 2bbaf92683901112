package com.google.firebase.q;

/**
 * c_2's factory: hands the container to c_2.access$800 whenever it asks for the publisher.
 */
final class b_2 implements com.google.firebase.components.h {
    private b_2() {
    }

    public static com.google.firebase.components.h b() {
        return new b_2();
    }

    @Override
    public Object a(com.google.firebase.components.e_2 container) {
        return c_2.access$800(container);
    }
}
