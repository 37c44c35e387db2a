package app.obdevo.click;

import android.view.View;

import app.obdevo.databinding.ObdeVoBindingImpl;
import controllers.ScrollController;

/**
 * The pay-up-front screen's click listener: code 1 (the image) runs the offer's close action, code
 * 2 (the action button) its continue action. A click before an offer is bound does nothing.
 */
public final class ClickDelegate implements View.OnClickListener {
    public final Host host;
    public final int action;

    public interface Host {
    }

    public ClickDelegate(Host host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ScrollController offer = ((ObdeVoBindingImpl) host).offer;
        if (offer == null) {
            return;
        }
        if (action == 1) {
            offer.getClose().invoke();
        } else if (action == 2) {
            offer.getContinueAction().invoke();
        }
    }
}
