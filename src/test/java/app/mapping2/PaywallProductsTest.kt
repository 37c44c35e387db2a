/*
 * Builds PurchasesRepositoryImpl from the real product and paywall mappers and a billing cache
 * pre-filled with one paywall. It then checks how getPaywallsForPlacement turns the cached
 * ProductModels into PurchaseProducts. The paywall's customPayload drives two derived fields: a
 * list of highlighted product ids, and a map from a product to the product its saving is measured
 * against. The network-facing parts come from TestClients, the three flow collectors discard
 * everything, and the receipt and purchase channels are unbounded, so sending never suspends.
 */
package app.mapping2

import android.app.Application
import api.result.DefaultOutcome
import app.billing.BillingCacheImpl
import app.mapping3.EntityMapper
import app.purchase.PurchasePaywall
import app.purchase.PurchaseProduct
import app.selnodex.SelnodexErrorMapper
import com.selnodex.models.PaywallModel
import com.selnodex.models.PeriodUnit
import com.selnodex.models.ProductModel
import com.selnodex.models.ProductSubscriptionPeriodModel
import flow.FlowCollector
import io.selvimex.android.api.data.entities.purchase.PurchaseRequest
import io.selvimex.android.api.data.entities.receipt.ReceiptRequest
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel
import network.TestClients
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import purchase.PurchasesRepositoryImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@Suppress("UNCHECKED_CAST")
class PaywallProductsTest {

    /**
     * A collector that drops every value, passed for the repository's three outgoing flows.
     */
    private fun <T> ignored() = object : FlowCollector<T> {
        override suspend fun emit(value: T) = Unit
    }

    /**
     * Each product uses its id for both id fields and has a one-unit subscription period, the
     * price as a BigDecimal and "$" followed by the price as its formatted text.
     */
    private fun product(id: String, price: String, unit: PeriodUnit, trial: ProductSubscriptionPeriodModel?) =
        ProductModel(id, id, BigDecimal(price), "$$price", "USD", ProductSubscriptionPeriodModel(unit, 1), trial)

    @Test
    fun aPlacementsYearlyPlanGetsItsMonthlyPriceTheSavingAgainstTheMonthlyPlanAndTheHighlightItsPaywallSets() {
        val context = RuntimeEnvironment.getApplication()
        val clients = TestClients(context)
        val storage = BillingCacheImpl(clients.prefs)
        // Placement "android.main.2" holds a monthly plan at 5.00 and a yearly plan at 30.00 with
        // a trial of 3 units of D. The payload highlights the yearly plan and measures its saving
        // against the monthly plan.
        storage.putPaywalls(listOf(PaywallModel(
            "android.main.2", "main",
            listOf(product("preview.pro.1month2", "5.00", PeriodUnit.M, null),
                product("preview.pro.12months2", "30.00", PeriodUnit.Y, ProductSubscriptionPeriodModel(PeriodUnit.D, 3))),
            customPayload = mapOf(
                "android_highlighted_product_ids" to listOf("preview.pro.12months2"),
                "android_save_percent_product_ids" to mapOf("preview.pro.12months2" to "preview.pro.1month2"),
            ),
        )))
        // The mappers as the app's component builds them (see wiring-mapping.md).
        val price = app.mapping.ModelMapper(1)
        // The same price mapper feeds both the per-month price and, wrapped in a second
        // ModelMapper, the integer field. The class-level Suppress covers the unchecked casts.
        val productMapper = ProductInfoMapper(
            price as EntityMapper<ProductModel, Double>, PeriodDurationMapper(),
            ModelMapper(PeriodDurationMapper(), 0) as EntityMapper<com.selnodex.models.ProductDiscountModel, app.purchase.PurchaseOffer>,
            ModelMapper(price, 1) as EntityMapper<ProductModel, Int>,
        )
        val paywallMapper = EntityMapper(0) as app.mapping3.EntityMapper<PaywallModel, PurchasePaywall>
        val repository = PurchasesRepositoryImpl(
            context, clients.purchaseApi, storage, ignored(), ignored(), ignored(),
            productMapper, paywallMapper, SelnodexErrorMapper(), DefaultOutcome(),
            Channel<ReceiptRequest>(Channel.UNLIMITED), Channel<PurchaseRequest>(Channel.UNLIMITED)
        )

        // The destructuring relies on the result keeping the cached product order, monthly first.
        val (monthly, yearly) = repository.getPaywallsForPlacement("android.main.2")

        // 30.00 over 12 months gives 2.5 per month.
        assertEquals(2.5, yearly.pricePerMonth, 1e-9)
        // Compared with the monthly plan's 5.00 per month, 2.5 is a 50% saving.
        assertEquals(50, yearly.savePercent)
        assertTrue(yearly.highlighted)
        // The trial of 3 units of D comes out as three days in milliseconds, and one unit of Y as
        // 365 days.
        assertEquals(TimeUnit.DAYS.toMillis(3), yearly.trial)
        assertEquals(TimeUnit.DAYS.toMillis(365), yearly.period)
        // The monthly plan's price is already per month, and the plan is not in the highlight
        // list.
        assertEquals(5.0, monthly.pricePerMonth, 1e-9)
        assertFalse(monthly.highlighted)
    }
}
