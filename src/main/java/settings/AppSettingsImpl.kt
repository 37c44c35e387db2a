package settings

import feed.state.ObservableState
import prompt.PromptState
import remoteconfig.settings.RemoteConfigRepository

/**
 * Premium follows the subscription state; the promo is the limited-time offer, active when the
 * remote config enables it and valid while its window since the first offer has not run out.
 */
class AppSettingsImpl(
    private val subscriptionStateWatcher: ObservableState<Boolean>,
    private val remoteConfig: RemoteConfigRepository,
    private val promptState: PromptState
) : AppSettings {

    override fun isPremium(): Boolean = subscriptionStateWatcher.value()

    override fun isPromoActive(): Boolean = remoteConfig.isLimitedTimeOfferEnabledText()

    override fun isPromoValid(): Boolean {
        val start = promptState.getFirstLaunchTime()
        return start == -1L || remoteConfig.getLimitedTimeOfferDuration() - (System.currentTimeMillis() - start) > 0
    }
}
