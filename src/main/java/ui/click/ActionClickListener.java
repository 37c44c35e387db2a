package ui.click;

import android.view.View;

import listeners.ScrollController;
import offer.LimitedTimeOfferBindingImpl;

/**
 * The limited-time offer's click listener: code 1 (the icon) closes, 2 (the dismiss text shown when
 * no offer loaded) loads the purchases again, 3 (the button) buys. A click before the offer timer
 * is bound does nothing.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Host host;
    public final int action;

    public interface Host {
    }

    public ActionClickListener(Host host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ScrollController actions = ((LimitedTimeOfferBindingImpl) host).offerTimer;
        if (actions == null) {
            return;
        }
        switch (action) {
            case 1: actions.getOnCloseClick().invoke(); break;
            case 2: actions.getOnLoadPurchasesClick().invoke(); break;
            case 3: actions.getOnBuyClick().invoke(); break;
            default: break;
        }
    }
}
