/*
 * Checks how the default publisher builds the user agent. Versions registered as container
 * components become space-separated name/version pairs, and entries in the global registrar are
 * appended after them. The registrar is read on each call, not once, because the publisher
 * obtained earlier still picks up g/3.
 */
package com.google.firebase.platforminfo;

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
        UserAgentPublisher publisher = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(LibraryVersionComponent.create("x", "1"))
                .addComponent(LibraryVersionComponent.fromContext("y", ctx -> ctx == context ? "2" : "no context"))
                .addComponent(DefaultUserAgentPublisher.component())
                .build().get(UserAgentPublisher.class);
        // The container's set has no order, so the joined entries are compared as a set.
        String components = publisher.getUserAgent();
        assertEquals(new HashSet<>(Arrays.asList("x/1", "y/2")), new HashSet<>(Arrays.asList(components.split(" "))));

        LibraryVersion global = LibraryVersion.create("g", "3");
        // The registrar is a process-wide singleton, so the entry is removed in finally to keep
        // other tests unaffected.
        GlobalLibraryVersionRegistrar.getInstance().getRegisteredVersions().add(global);
        try {
            assertEquals(components + " g/3", publisher.getUserAgent());
        } finally {
            GlobalLibraryVersionRegistrar.getInstance().getRegisteredVersions().remove(global);
        }
    }

    @Test
    public void kotlinVersionIsTheRuntimes() {
        assertEquals(KotlinVersion.CURRENT.toString(), KotlinDetector.detectVersion());
    }
}
