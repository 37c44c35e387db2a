package rateus

interface RateUsInteractor {
    /**
     * Records that the rate-us prompt was shown.
     */
    fun onPromptShown()
}
