/*
 * Routes clicks on developer-menu views to actions of the bound menu item. The binding creates one
 * handler per view, each with a fixed id. On every click, onClick casts the host back to
 * GarneMexBindingImpl and reads its menuItem field, so a menu item bound or replaced later is
 * picked up without new listeners.
 */
package eg;

import android.view.View;

import app.devmenu.GarneMexBindingImpl;
import ui.base.ScrollController;

/**
 * One click listener per developer-menu view: the id picks the action of the binding's menuItem
 * (1 the icon, 2 and 3 the language rows, 4 to 20 the other rows in order). A click before a
 * menuItem is bound does nothing.
 */
public final class GarneMexClickHandler implements View.OnClickListener {
    /**
     * Must be a GarneMexBindingImpl when a click arrives, because ClickCallback declares nothing
     * and onClick casts the host to reach menuItem.
     */
    public final ClickCallback host;
    public final int id;

    public interface ClickCallback {
    }

    public GarneMexClickHandler(ClickCallback host, int id) {
        this.host = host;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        ScrollController item = ((GarneMexBindingImpl) host).menuItem;
        if (item == null) {
            return;
        }
        // Each action is a no-argument function that is invoked at once; an id outside 1 to 20
        // falls to default and does nothing.
        switch (id) {
            case 1: item.getBackAction().invoke(); break;
            case 2: item.getShowScreenAction().invoke(); break;
            case 3: item.getChangeLanguageAction().invoke(); break;
            case 4: item.getSubscriptionsMainAction().invoke(); break;
            case 5: item.getSubscriptionsAltAction().invoke(); break;
            case 6: item.getLimitedTimeOfferAction().invoke(); break;
            case 7: item.getObdeVoAction().invoke(); break;
            case 8: item.getInstagramLoginAction().invoke(); break;
            case 9: item.getNoLoginWithBackAction().invoke(); break;
            case 10: item.getRateUsAction().invoke(); break;
            case 11: item.getAuthTypeAction().invoke(); break;
            case 12: item.getOnboardingAction().invoke(); break;
            case 13: item.getSyncAnalyticsAction().invoke(); break;
            case 14: item.getPurchaserInfoAction().invoke(); break;
            case 15: item.getPurchasePaywallsAction().invoke(); break;
            case 16: item.getPurchaseProductsAction().invoke(); break;
            case 17: item.getRemoteConfigAction().invoke(); break;
            case 18: item.getResetInteractorAction().invoke(); break;
            case 19: item.getFlushLogsAction().invoke(); break;
            case 20: item.getCrashAction().invoke(); break;
            default: break;
        }
    }
}
