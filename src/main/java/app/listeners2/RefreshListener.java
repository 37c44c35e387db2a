/*
 * Turns a swipe-to-refresh gesture into the quaternary action of the feed binding's filter
 * adapter.
 */
package app.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed2.FragmentFeedBinding;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Refreshable clickListener;

    public RefreshListener(Refreshable clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onRefresh() {
        // Refreshable declares no methods, so the stored object is cast to FragmentFeedBinding.
        // Any other implementation throws ClassCastException.
        final var filterAdapter = ((FragmentFeedBinding) clickListener).filterAdapter;

        // While no filter adapter is bound, the refresh gesture does nothing.
        if (filterAdapter != null) {
            filterAdapter.getQuaternaryAction().invoke();
        }
    }

    public interface Refreshable {}
}
