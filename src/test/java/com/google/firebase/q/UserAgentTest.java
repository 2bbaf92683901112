package com.google.firebase.q;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.firebase.components.d_2;

import org.junit.Test;

import java.util.Arrays;

import kotlin.KotlinVersion;

public class UserAgentTest {

    @Test
    public void joinsRegisteredVersionsThenTheGlobalRegistry() {
        final Context context = new ContextWrapper(null);
        i publisher = new com.google.firebase.components.e_2(Arrays.<d_2<?>>asList(
                d_2.a(Context.class).f(c -> context).d(),
                h.a("x", "1"),
                h.b("y", ctx -> ctx == context ? "2" : "no context"),
                c_2.b())).a(i.class);
        assertEquals("x/1 y/2", publisher.a());

        f_2 global = f_2.a("g", "3");
        com.google.firebase.q.d_2.a().b().add(global);
        try {
            assertEquals("x/1 y/2 g/3", publisher.a());
        } finally {
            com.google.firebase.q.d_2.a().b().remove(global);
        }
    }

    @Test
    public void kotlinVersionIsTheRuntimes() {
        assertEquals(KotlinVersion.CURRENT.toString(), e_2.a());
    }
}
