package runnables

import app.binding.OnboardingFragmentBinding
import io.selvimex.inpreview.post.presentation.view.fragment.PostFragment

/**
 * A step of the post screen that waits for its first layout; [index] names the step. Step 8 moves
 * the laid-out pickers sheet to the state the view model stores.
 */
class IndexedRunnable(
    private val fragment: PostFragment,
    private val binding: OnboardingFragmentBinding,
    private val index: Int,
) : Runnable {
    override fun run() {
        if (index == 8 && fragment.view != null) {
            fragment.bottomSheetBehavior.state = fragment.baseViewModel.dismissEvent.value ?: 5
        }
    }
}
