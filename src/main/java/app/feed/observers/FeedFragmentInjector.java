/*
 * Declares the single hook that injects dependencies into a FeedFragment.
 */
package app.feed.observers;

import io.selvimex.inpreview.feed.presentation.view.fragment.FeedFragment;

public interface FeedFragmentInjector {
    void injectFeedFragment(FeedFragment feedFragment);
}
