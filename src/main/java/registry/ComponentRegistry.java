/*
 * Holds the application context and a provider of ComponentFactory, both fixed at construction,
 * together with a raw, initially empty HashMap named instances.
 */
package registry;

import android.content.Context;

import java.util.HashMap;

import inject.Provider;

import connector.ComponentFactory;

public final class ComponentRegistry {
    public final Context appContext;
    public final Provider<ComponentFactory> provider;
    public final HashMap instances = new HashMap();

    public ComponentRegistry(Context applicationContext, Provider<ComponentFactory> factory) {
        this.appContext = applicationContext;
        this.provider = factory;
    }


}
