/*
 * Marks the rate-us prompt as shown by resetting the prompt state's counters.
 */
package rateus

import prompt.PromptState

class RateUsInteractorImpl(private val promptState: PromptState) : RateUsInteractor {

    override fun onPromptShown() {
        promptState.resetCounters()
    }
}
