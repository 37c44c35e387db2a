/*
 * A single ComponentRegistrar class serves two registrars, choosing between them by the kind
 * stored at construction. ABT and REMOTE_CONFIG are shared instances for kinds 0 and 1.
 */
package registry;

import components.ComponentContainer;
import components.ComponentRegistrar;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RegistrarSelector implements ComponentRegistrar {
    public final int kind;
    public static final RegistrarSelector ABT = new RegistrarSelector(0);
    public static final RegistrarSelector REMOTE_CONFIG = new RegistrarSelector(1);

    public RegistrarSelector(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Only kind 0 goes to AbtRegistrar; every other value, such as 1 or 7, goes to
        // RemoteConfigRegistrar.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            default:
                return RemoteConfigRegistrar.a(componentContainer);
        }
    }
}
