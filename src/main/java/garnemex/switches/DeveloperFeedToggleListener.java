/*
 * Turns a switch flip into a view model update chosen by kind. Kinds 0 and 1 write the checked
 * state into one form flag and then launch a job with that state on the IO dispatcher in the view
 * model's scope. Other kinds compare the state with the feed's isLoading flag and may show a
 * paywall instead of changing anything. Otherwise they update that flag and the stored scroll
 * position, notify the view model and reload the feed. The view model must match the kind, or the
 * cast throws ClassCastException.
 */
package garnemex.switches;

import android.widget.CompoundButton;

import io.selvimex.android.core.viewmodels.BaseViewModel;
import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel;
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import paywall.PaywallSource;

import ui.viewstate.ViewStateHolder;

import androidx.lifecycle.ViewModelKt;

/**
 * kind 0 drives the developer menu's premium switch and kind 1 its feed numbers switch. Any other
 * kind expects a FeedViewModel.
 */
public final class DeveloperFeedToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set once in the constructor; it picks the branch, and so the view model type the constructor
     * must receive.
     */
    public final int kind;
    public final BaseViewModel viewModel;
    public DeveloperFeedToggleListener(BaseViewModel baseViewModel, int i) {
        this.kind = i;
        this.viewModel = baseViewModel;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        BaseViewModel baseViewModel = this.viewModel;
        switch (i) {
            case 0:
                GarneMexViewModel garneMexViewModel = (GarneMexViewModel) baseViewModel;
                garneMexViewModel.form.smallPickerAlpha.set(z);
                // The form flag changes at once on the calling thread, while the job runs later on
                // the IO dispatcher.
                BuildersKt.launch(ViewModelKt.getViewModelScope(garneMexViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SubtitleToggleJob(garneMexViewModel, z).invoke(continuation));
                return;
            case 1:
                GarneMexViewModel garneMexViewModel2 = (GarneMexViewModel) baseViewModel;
                garneMexViewModel2.form.darkBackgroundAlpha.set(z);
                BuildersKt.launch(ViewModelKt.getViewModelScope(garneMexViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new PriceToggleJob(garneMexViewModel2, z).invoke(continuation));
                return;
            default:
                FeedViewModel feedViewModel = (FeedViewModel) baseViewModel;
                ViewStateHolder viewStateHolder = feedViewModel.getViewState();
                boolean z3 = viewStateHolder.isLoading().get();
                // When isLoading already equals the new state, nothing is changed, notified or
                // reloaded.
                if (z3 != z) {
                    boolean z2 = false;
                    // Only switching off reaches this test, since z3 is true and differs from z; a
                    // null subtitle is checked as the empty string.
                    if (z3 && feedViewModel.getFeedFiltersInteractor().isFilterSelected(viewStateHolder.getSubtitle().get() == null ? "" : viewStateHolder.getSubtitle().get())) {
                        if (!(feedViewModel.getInteractor().isSubscribed())) {
                            feedViewModel.showPaywall(PaywallSource.FILTERS, 0);
                            // z is false here, so this writes true back and undoes the flip for a
                            // user without a subscription.
                            feedViewModel.getViewState().isLoading().set(!z);
                            return;
                        }
                    }
                    feedViewModel.getViewState().isLoading().set(z);
                    int i2 = feedViewModel.getFeedFiltersInteractor().getScrollPosition();
                    // The old position is read first; switching on stores -1 and switching off
                    // stores the form's rotation, for example 5.
                    feedViewModel.getFeedFiltersInteractor().setScrollPosition(z ? -1 : feedViewModel.getForm().getRotation().get());
                    // z2 is true only when switching off while the old position was -1: off with
                    // old -1 gives true, off with old 5 gives false, and on always gives false.
                    if (!z && i2 == -1) {
                        z2 = true;
                    }
                    feedViewModel.onFilterToggled(z2);
                    FeedViewModel.reload(feedViewModel);
                    return;
                }
                return;
        }
    }
}
