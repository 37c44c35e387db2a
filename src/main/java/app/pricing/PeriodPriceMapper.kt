/*
 * Converts a purchase product into three display strings for a subscription: the offer duration
 * text, the offer price, and a sentence comparing the offer with the regular price per period. All
 * three strings are empty when the product has no offer.
 */
package app.pricing

import android.content.res.Resources
import app.assetpack.MiscUtils
import app.mapping3.EntityMapper
import app.purchase.PurchaseProduct
import subscription.ObdeVoSubscription
import io.selvimex.inpreview.R

/**
 * Maps [PurchaseProduct]s to [ObdeVoSubscription]s
 */
class PeriodPriceMapper(
    private val resources: Resources,
    private val discountPeriodFormatter: EntityMapper<Long, String>
) : EntityMapper<PurchaseProduct, ObdeVoSubscription> {

    override fun convertOne(entity: PurchaseProduct): ObdeVoSubscription {
        val productOffer = entity.offer
        // The duration is formatted even without an offer, using a period of 0, but it is only
        // used when an offer exists.
        val duration: String = discountPeriodFormatter.convertWith1(productOffer?.period ?: 0L, true)
        val offerDurationText = if (productOffer != null) resources.getString(R.string.get_period, duration) else ""
        val discountText = if (productOffer != null) MiscUtils.formatCurrency(productOffer.price, entity.currencyCode) else ""
        val priceForDuration = if (productOffer != null) {
            // The format arguments go in this order: offer duration, offer price, regular price,
            // regular period.
            resources.getString(
                R.string.price_for_period,
                duration,
                MiscUtils.formatCurrency(productOffer.price, entity.currencyCode),
                MiscUtils.formatCurrency(entity.price, entity.currencyCode),
                discountPeriodFormatter.convertWith1(entity.period, false)
            )
        } else {
            ""
        }

        return ObdeVoSubscription(offerDurationText, discountText, priceForDuration)
    }
}
