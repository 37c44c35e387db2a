package review

import prompt.PromptState
import remoteconfig.settings.RemoteConfigRepository

/**
 * When to ask for a rating: after more sessions than remote config's review launch count, until it
 * has been asked once.
 */
class ReviewManager(
    private val promptState: PromptState,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    fun isRatingEligible(): Boolean =
        promptState.hasExceededLimit(remoteConfigRepository.getRequestReviewAppLaunchesCount())

    fun requestReview() = promptState.resetCounters()
}
