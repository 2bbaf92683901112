package com.google.firebase.q;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import kotlin.KotlinVersion;

public class UserAgentTest {

    @Test
    public void joinsRegisteredVersionsThenTheGlobalRegistry() {
        final Context context = new ContextWrapper(null);
        i publisher = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(h.a("x", "1"))
                .addComponent(h.b("y", ctx -> ctx == context ? "2" : "no context"))
                .addComponent(c_2.b())
                .build().get(i.class);
        // The container's set has no order, so the joined entries are compared as a set.
        String components = publisher.a();
        assertEquals(new HashSet<>(Arrays.asList("x/1", "y/2")), new HashSet<>(Arrays.asList(components.split(" "))));

        f_2 global = f_2.a("g", "3");
        com.google.firebase.q.d_2.a().b().add(global);
        try {
            assertEquals(components + " g/3", publisher.a());
        } finally {
            com.google.firebase.q.d_2.a().b().remove(global);
        }
    }

    @Test
    public void kotlinVersionIsTheRuntimes() {
        assertEquals(KotlinVersion.CURRENT.toString(), e_2.a());
    }
}
