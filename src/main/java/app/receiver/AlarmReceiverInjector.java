package app.receiver;

import io.selvimex.inpreview.belrevan.presentation.receivers.AlarmReceiver;

/**
 * Implemented by the application's component: sets AlarmReceiver's @Inject fields.
 */
public interface AlarmReceiverInjector {
    void injectAlarmReceiver(AlarmReceiver receiver);
}
