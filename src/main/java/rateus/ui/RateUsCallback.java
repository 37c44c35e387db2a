/*
 * Implemented by the component that RateUsDialogBase calls once on first attach.
 */
package rateus.ui;

public interface RateUsCallback {
    void onRateUsRequested();
}
