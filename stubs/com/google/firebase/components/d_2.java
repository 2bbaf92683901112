package com.google.firebase.components;

/**
 * Replacement for the component framework's component: the class it provides, its factory, and whether its instance joins the set of that class rather than being the one
 * instance.
 */
public final class d_2<T> {
    final Class<T> type;
    final boolean set;
    final h factory;

    private d_2(b_2<T> builder) {
        this.type = builder.type;
        this.set = builder.set;
        this.factory = builder.factory;
    }

    public static <T> b_2<T> a(Class<T> type) {
        return new b_2<>(type, false);
    }

    public static <T> d_2<T> g(final T value, Class<T> type) {
        return h(type).f(new h() {
            @Override
            public Object a(e_2 container) {
                return value;
            }
        }).d();
    }

    public static <T> b_2<T> h(Class<T> type) {
        return new b_2<>(type, true);
    }

    public static final class b_2<T> {
        private final Class<T> type;
        private final boolean set;
        private h factory;

        private b_2(Class<T> type, boolean set) {
            this.type = type;
            this.set = set;
        }

        // The container creates instances on request, so a declared dependency changes nothing.
        public b_2<T> b(q dependency) {
            return this;
        }

        public b_2<T> f(h factory) {
            this.factory = factory;
            return this;
        }

        public d_2<T> d() {
            return new d_2<>(this);
        }
    }
}
