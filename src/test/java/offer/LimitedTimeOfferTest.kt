/*
 * Builds the purchases repository and the interactor behind the limited-time offer screen over
 * test network clients, then checks the offer's price texts and that a purchase attempt ends in
 * the no-internet dialog. The `offers` and `subscribed` states are handed to both objects: the
 * repository writes them as collectors and the interactor reads them, so what the repository loads
 * reaches the view model. The repository gets its customer id before the interactor is built on
 * it. Collaborators the offer does not touch are `unused` proxies.
 */
package offer

import analytics.AnalyticsService
import android.app.Activity
import android.app.Application
import api.result.DefaultOutcome
import alvano.AlvaNoInteractorImpl
import app.alert.DialogConfig
import app.billing.BillingCacheImpl
import app.mapping2.EntityMapper
import app.mapping2.PeriodDurationMapper
import app.mapping2.ProductInfoMapper
import app.mapping2.ModelMapper
import app.onboarding.state.OnboardingStateViewModel
import app.pricing2.ResourceSubscriptionInfo
import app.purchase.LoadState
import app.purchase.PurchasePaywall
import app.selnodex.SelnodexErrorMapper
import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel
import feed.state.ObservableState
import io.selvimex.android.api.data.entities.purchase.PurchaseRequest
import io.selvimex.android.api.data.entities.receipt.ReceiptRequest
import io.selvimex.inpreview.limitedtimeoffer.presentation.viewmodel.LimitedTimeOfferViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import network.TestClients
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
import prefs.PreferencesImpl
import prompt.PromptState
import purchase.PurchasesRepositoryImpl
import remoteconfig.settings.RemoteConfigRepository

/**
 * JUnit makes a new instance for each test, so every field below, the repository included, is
 * built again per test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@Suppress("UNCHECKED_CAST")
class LimitedTimeOfferTest {

    /** A state that the purchases repository writes and the offer reads, as the app's component shares one. */
    private class State<T>(initial: T) : ObservableState<T>, flow.FlowCollector<T> {
        /**
         * The one MutableStateFlow backs `mutableFlow`, `flow`, `value` and `emit`, so a value the
         * repository emits is what the interactor reads next; an emit equal to the current value
         * changes nothing.
         */
        private val state = MutableStateFlow(initial)
        override fun mutableFlow() = state
        override fun flow() = state
        override fun value() = state.value
        override suspend fun emit(value: T) { state.value = value }
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * `subscribed` starts false and the last assertion expects it to still be false after the
     * purchase attempt.
     */
    private val offers = State(LoadState.EMPTY)
    private val subscribed = State(false)
    private val clients = TestClients(context)

    // The product and paywall mappers as the app's component builds them.
    private val price = app.mapping.ModelMapper(1)
    /**
     * The third `State(false)` is read by nothing in this test. Both channels are unlimited, so a
     * send to them never suspends.
     */
    private val repository = PurchasesRepositoryImpl(
        context, clients.purchaseApi, BillingCacheImpl(clients.prefs), offers, subscribed, State(false),
        ProductInfoMapper(
            price as app.mapping3.EntityMapper<ProductModel, Double>, PeriodDurationMapper(),
            ModelMapper(PeriodDurationMapper(), 0) as app.mapping3.EntityMapper<com.selnodex.models.ProductDiscountModel, app.purchase.PurchaseOffer>,
            ModelMapper(price, 1) as app.mapping3.EntityMapper<ProductModel, Int>,
        ),
        EntityMapper(0) as app.mapping3.EntityMapper<PaywallModel, PurchasePaywall>, SelnodexErrorMapper(), DefaultOutcome(),
        Channel<ReceiptRequest>(Channel.UNLIMITED), Channel<PurchaseRequest>(Channel.UNLIMITED)
    ).apply { setCustomerId("device-1") }

    /**
     * The three `unused` proxies answer methods returning boolean, long or nothing, and throw
     * UnsupportedOperationException for any other call.
     */
    private val interactor = AlvaNoInteractorImpl(
        repository, ResourceSubscriptionInfo(context.resources, PreferencesImpl()),
        unused(PromptState::class.java), unused(RemoteConfigRepository::class.java), unused(AnalyticsService::class.java),
        offers as ObservableState<LoadState?>, subscribed, EntityMapper(1) as app.mapping3.EntityMapper<String, paywall.ProductPeriod>,
        app.mapping.ModelMapper(2) as app.mapping3.EntityMapper<Long, paywall.TrialPeriod>,
        app.mapping.impl.TypedEntityMapper(0) as app.mapping3.EntityMapper<String, String?>
    )

    @After
    fun tearDown() = repository.disconnect()

    @Test
    fun theOfferShowsTheStoresSalePriceAndAnUnconfirmedPurchaseLeavesTheUserUnsubscribed() {
        val viewModel = LimitedTimeOfferViewModel(OnboardingStateViewModel(), interactor)
        waitFor { viewModel.form.isEnabled.get() }
        // 19.99 / 39.99 ≈ 0.50, which agrees with the "50% off" title below.
        assertEquals("$19.99", viewModel.form.buttonText.get())
        // The sale price against the full-price plan that the paywall's payload names.
        assertEquals("50% off", viewModel.form.title.get())
        // Only the start of the subtitle is fixed, so any text after the two prices still passes.
        assertTrue(viewModel.form.subtitle.get()!!.startsWith("Get all features for $19.99 instead of $39.99"))

        runBlockingBuy(viewModel)

        // `waitFor` keeps idling the main looper for up to ten seconds, failing with "timed out"
        // if this dialog event never comes.
        waitFor { (viewModel.behaviorEvent.value?.getContentIfNotHandled() as? DialogConfig)?.name == "no_internet_connection_dialog_id" }
        assertFalse(subscribed.value())
    }

    /**
     * `runBlocking` lets the test thread call the suspending `buyOffer` and wait for it.
     * `buildActivity(...).get()` gives the activity without running it through any lifecycle
     * callbacks.
     */
    private fun runBlockingBuy(viewModel: LimitedTimeOfferViewModel) = kotlinx.coroutines.runBlocking {
        app.alvano.buyOffer(viewModel, Robolectric.buildActivity(Activity::class.java).get())
    }
}
