package app.boot2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import io.selvimex.inpreview.boot.presentation.recivers.BootReceiver;

/**
 * Base for BootReceiver. onReceive sets the receiver's @Inject fields from the application's
 * component (which implements BootReceiverInjector) before the subclass handles the broadcast.
 */
public abstract class BaseReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    public void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((BootReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectBootReceiver((BootReceiver) this);
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
