/*
 * Builds text from the purchase repository's paywalls, products and user id, with the footer taken
 * from remote config debug info.
 */
package app.paywall

import purchase.PurchaseRepository
import remoteconfig.settings.RemoteConfigRepository

class SelnodexPaywallTextSource(
    private val paywallRepository: PurchaseRepository,
    private val stringProvider: RemoteConfigRepository,
) : PaywallTextSource {

    /**
     * Each paywall becomes its name, a newline and its toString, with a blank line between blocks.
     * A null list gives an empty string.
     */
    override fun getPaywallSummary(): String =
        paywallRepository.getPaywalls().orEmpty().joinToString(separator = "\n\n", transform = {
            "${it.name}\n$it"
        })

    override fun getProductSummary(): String =
        paywallRepository.getProducts().orEmpty().joinToString(separator = "\n\n", transform = {
            "${it.localizedTitle}\n$it"
        })

    override suspend fun fetchText(): String =
        paywallRepository.fetchUserId().orEmpty()

    override fun getFooter(): String = stringProvider.getDebugInfo()
}
