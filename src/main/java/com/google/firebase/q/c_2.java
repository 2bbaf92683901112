package com.google.firebase.q;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * The joined string from the constructor's set is fixed at construction. The second source, b, is
 * read again on every call to a().
 */
public class c_2 implements i {
    private final String a;
    private final d_2 b;

    c_2(Set<f_2> set, d_2 b) {
        this.a = d(set);
        this.b = b;
    }

    public static Component<i> b() {
        Component.Builder<i> builder = Component.builder(i.class);
        builder.add(Dependency.setOf(f_2.class));
        builder.factory(b_2.b());
        return builder.build();
    }

    static i access$800(ComponentContainer container) {
        return new c_2(container.setOf(f_2.class), d_2.a());
    }

    // Joins the entries as "name/version", separated by single spaces.
    private static String d(Set<f_2> set) {
        // Example: entries giving x,1 and y,2 yield "x/1 y/2". An empty set yields an empty
        // string, and the order follows the set's iterator.
        StringBuilder sb = new StringBuilder();
        Iterator<f_2> it = set.iterator();
        while (it.hasNext()) {
            f_2 next = it.next();
            sb.append(next.b());
            sb.append('/');
            sb.append(next.c());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String a() {
        if (this.b.b().isEmpty()) {
            return this.a;
        }
        // When the second set is empty there is no trailing space; otherwise exactly one space
        // joins the two parts.
        return this.a + ' ' + d(this.b.b());
    }
}
