package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import io.selvimex.inpreview.belrevan.presentation.receivers.AlarmReceiver;

/**
 * Base for AlarmReceiver. onReceive sets the receiver's @Inject fields from the application's
 * component (which implements AlarmReceiverInjector) before the subclass handles the broadcast.
 */
public abstract class BaseReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    public void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((AlarmReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectAlarmReceiver((AlarmReceiver) this);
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
