package com.google.firebase.q;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.firebase.components.d_2;

import java.util.Arrays;

/**
 * The runtime's part: a container over the library versions and the publisher, and the user
 * agent that it publishes.
 */
public class UserAgentExample {
    public static void main(String[] args) {
        final Context context = new ContextWrapper(null);
        com.google.firebase.components.e_2 container = new com.google.firebase.components.e_2(Arrays.<d_2<?>>asList(
                d_2.a(Context.class).f(c -> context).d(),
                h.a("example-lib", "1.0.0"),
                h.b("kotlin", ctx -> e_2.a()),
                c_2.b()));
        System.out.println(container.a(i.class).a());
    }
}
