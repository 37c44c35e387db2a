package app.boot2;

import io.selvimex.inpreview.boot.presentation.recivers.BootReceiver;

/**
 * Implemented by the application's component: sets BootReceiver's @Inject fields.
 */
public interface BootReceiverInjector {
    void injectBootReceiver(BootReceiver receiver);
}
