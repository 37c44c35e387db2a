/*
 * Builds a PurchaseProduct from a ProductModel, passing monthly price, period durations, the
 * introductory offer and the save percent to injected mappers. All three entry points fill the
 * same base fields and differ only in how highlighted and savePercent are set from the optional
 * payloads. A missing period or trial becomes 0 ms, a missing currency becomes USD and a missing
 * localized price becomes an empty string.
 */
package app.mapping2

import app.mapping3.EntityMapper
import app.purchase.PurchaseOffer
import app.purchase.PurchasePaywall
import app.purchase.PurchaseProduct
import com.selnodex.models.ProductDiscountModel
import com.selnodex.models.ProductModel
import com.selnodex.models.ProductSubscriptionPeriodModel

internal class ProductInfoMapper(
    private val priceMapper: EntityMapper<ProductModel, Double>,
    private val periodMapper: EntityMapper<ProductSubscriptionPeriodModel, Long>,
    private val discountMapper: EntityMapper<ProductDiscountModel, PurchaseOffer>,
    private val offerCountMapper: EntityMapper<ProductModel, Int>,
) : EntityMapper<ProductModel, PurchaseProduct> {

    /**
     * Without payloads the product is never highlighted and its save percent is always 0.
     */
    override fun convertOne(entity: ProductModel): PurchaseProduct {
        return PurchaseProduct(
            id = entity.vendorProductId,
            price = entity.price.toDouble(),
            pricePerMonth = priceMapper.convertOne(entity),
            period = entity.subscriptionPeriod?.let { periodMapper.convertOne(it) } ?: 0L,
            savePercent = 0,
            localizedPrice = entity.localizedPrice.orEmpty(),
            currencyCode = entity.currencyCode ?: "USD",
            trial = entity.freeTrialPeriod?.let { periodMapper.convertOne(it) } ?: 0L,
            highlighted = false,
            offer = entity.introductoryDiscount?.let { discountMapper.convertOne(it) },
        )
    }

    /**
     * A payload that is a PurchasePaywall marks the product as highlighted when its id is in the
     * paywall's highlighted list. Any other payload, or a null list, leaves it false.
     */
    override fun convertWith1(entity: ProductModel, payload: Any?): PurchaseProduct {
        return PurchaseProduct(
            id = entity.vendorProductId,
            price = entity.price.toDouble(),
            pricePerMonth = priceMapper.convertOne(entity),
            period = entity.subscriptionPeriod?.let { periodMapper.convertOne(it) } ?: 0L,
            savePercent = 0,
            localizedPrice = entity.localizedPrice.orEmpty(),
            currencyCode = entity.currencyCode ?: "USD",
            trial = entity.freeTrialPeriod?.let { periodMapper.convertOne(it) } ?: 0L,
            highlighted = (payload as? PurchasePaywall)?.highlightedProductIds
                ?.contains(entity.vendorProductId) == true,
            offer = entity.introductoryDiscount?.let { discountMapper.convertOne(it) },
        )
    }

    /**
     * payloadA is read as the paywall and payloadB as the list of candidate products. If either
     * has another type, it is treated as null.
     */
    override fun convertWith2(entity: ProductModel, payloadA: Any?, payloadB: Any?): PurchaseProduct {
        val productsList = payloadB as? List<*>
        val paywall = payloadA as? PurchasePaywall
        // The product this one is compared against, as configured in the paywall's map
        val othersProduct = productsList
            ?.firstOrNull { product ->
                (product as? ProductModel)?.vendorProductId ==
                    paywall?.savePercentProductIds?.keys
                        ?.firstOrNull { it == entity.vendorProductId }
                        ?.let { key -> paywall.savePercentProductIds?.get(key) }
            } as? ProductModel
        return PurchaseProduct(
            id = entity.vendorProductId,
            price = entity.price.toDouble(),
            pricePerMonth = priceMapper.convertOne(entity),
            period = entity.subscriptionPeriod?.let { periodMapper.convertOne(it) } ?: 0L,
            savePercent = offerCountMapper.convertWith1(entity, othersProduct?.let { priceMapper.convertOne(it) } ?: 1.0),
            localizedPrice = entity.localizedPrice.orEmpty(),
            currencyCode = entity.currencyCode ?: "USD",
            trial = entity.freeTrialPeriod?.let { periodMapper.convertOne(it) } ?: 0L,
            highlighted = paywall?.highlightedProductIds?.contains(entity.vendorProductId) == true,
            offer = entity.introductoryDiscount?.let { discountMapper.convertOne(it) },
        )
    }
}
