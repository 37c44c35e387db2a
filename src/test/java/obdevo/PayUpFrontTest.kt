package obdevo

import analytics.AnalyticsService
import android.app.Activity
import android.app.Application
import api.result.DefaultOutcome
import app.alert.DialogConfig
import app.billing.BillingCacheImpl
import app.draft.DraftStateImpl
import app.mapping2.EntityMapper
import app.mapping2.ModelMapper
import app.mapping2.PeriodDurationMapper
import app.mapping2.ProductInfoMapper
import app.obdevo.buy.buyObdeVo
import app.obdevo.model.ViewState
import app.pricing.PeriodPriceMapper
import app.purchase.LoadState
import app.purchase.PurchasePaywall
import app.selnodex.SelnodexErrorMapper
import app.subscriptions.state.SubscriptionsStateAccessImpl
import com.selnodex.models.PaywallModel
import com.selnodex.models.PeriodUnit
import com.selnodex.models.ProductDiscountModel
import com.selnodex.models.ProductModel
import com.selnodex.models.ProductSubscriptionPeriodModel
import feed.state.ObservableState
import io.selvimex.android.api.data.entities.purchase.PurchaseRequest
import io.selvimex.android.api.data.entities.receipt.ReceiptRequest
import io.selvimex.inpreview.obdevo.presentation.viewmodel.ObdeVoViewModel
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import network.TestClients
import obdevo.interactor.ObdeVoInteractorImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import purchase.unused
import purchase.waitFor
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prompt.PromptState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@Suppress("UNCHECKED_CAST")
class PayUpFrontTest {

    private class State<T>(initial: T) : ObservableState<T>, flow.FlowCollector<T> {
        private val state = MutableStateFlow(initial)
        override fun mutableFlow() = state
        override fun flow() = state
        override fun value() = state.value
        override suspend fun emit(value: T) { state.value = value }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val clients = TestClients(context)
    private val subscribed = State(false)
    private val storage = BillingCacheImpl(clients.prefs)
    private val price = app.mapping.ModelMapper(1)
    private val repository = newRepository()

    private fun newRepository() = purchase.PurchasesRepositoryImpl(
        context, clients.purchaseApi, storage, State(LoadState.EMPTY), subscribed, State(false),
        ProductInfoMapper(
            price as app.mapping3.EntityMapper<ProductModel, Double>, PeriodDurationMapper(),
            ModelMapper(PeriodDurationMapper(), 0) as app.mapping3.EntityMapper<ProductDiscountModel, app.purchase.PurchaseOffer>,
            ModelMapper(price, 1) as app.mapping3.EntityMapper<ProductModel, Int>,
        ),
        EntityMapper(0) as app.mapping3.EntityMapper<PaywallModel, PurchasePaywall>, SelnodexErrorMapper(), DefaultOutcome(),
        Channel<ReceiptRequest>(Channel.UNLIMITED), Channel<PurchaseRequest>(Channel.UNLIMITED)
    ).apply { setCustomerId("device-1") }

    /** The period's text; the tree has no such mapper yet, so days are written out plainly. */
    private val periodText = object : app.mapping3.EntityMapper<Long, String> {
        override fun convertOne(entity: Long) = "${TimeUnit.MILLISECONDS.toDays(entity)} days"
    }

    @After
    fun tearDown() = repository.disconnect()

    @Test
    fun theOfferShowsItsIntroductoryPriceAndAnUnconfirmedPurchaseLeavesTheUserUnsubscribed() {
        val month = ProductSubscriptionPeriodModel(PeriodUnit.M, 1)
        storage.putProducts(listOf(ProductModel("preview.pro.1month3", "1 month", BigDecimal("3.99"), "$3.99", "USD", month, null,
            ProductDiscountModel(BigDecimal("0.99"), "$0.99", ProductSubscriptionPeriodModel(PeriodUnit.D, 7)))))
        storage.putPaywalls(listOf(PaywallModel("android.main.2", "main", emptyList(),
            customPayload = mapOf("android_pay_up_front_product_id" to "preview.pro.1month3"))))
        val interactor = ObdeVoInteractorImpl(
            repository, unused(AnalyticsService::class.java), SubscriptionsStateAccessImpl(DraftStateImpl()), unused(PromptState::class.java),
            PeriodPriceMapper(context.resources, periodText), EntityMapper(1) as app.mapping3.EntityMapper<String, paywall.ProductPeriod>,
            app.mapping.ModelMapper(2) as app.mapping3.EntityMapper<Long, paywall.TrialPeriod>,
            app.mapping.impl.TypedEntityMapper(0) as app.mapping3.EntityMapper<String, String?>
        )

        val viewModel = ObdeVoViewModel(ViewState(), interactor)

        assertEquals("$0.99", viewModel.form.title.get())
        assertTrue(viewModel.form.subtitle.get()!!.startsWith("7 days for $0.99, then $3.99 per "))
        assertEquals("Get 7 days", viewModel.form.body.get())

        runBlocking { viewModel.buyObdeVo(Robolectric.buildActivity(Activity::class.java).get()) }
        waitFor { viewModel.behaviorEvent.value?.getContentIfNotHandled() is DialogConfig }
        assertFalse(subscribed.value())
    }
}
