/*
 * Builds a component container that runs tasks on the calling thread. It holds a bare context, one
 * fixed and one context-derived library version, and the default publisher, then prints the user
 * agent that the publisher assembles from those versions.
 */
package com.google.firebase.platforminfo;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

/**
 * The runtime's part: a container over the library versions and the publisher, and the user
 * agent that it publishes.
 */
public class UserAgentExample {
    public static void main(String[] args) {
        final Context context = new ContextWrapper(null);
        ComponentRuntime container = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(LibraryVersionComponent.create("example-lib", "1.0.0"))
                .addComponent(LibraryVersionComponent.fromContext("kotlin", ctx -> KotlinDetector.detectVersion()))
                .addComponent(DefaultUserAgentPublisher.component())
                .build();
        System.out.println(container.get(UserAgentPublisher.class).getUserAgent());
    }
}
