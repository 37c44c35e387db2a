/*
 * Builds the purchases repository and the main subscriptions interactor over shared `plans`,
 * `subscribed` and `trial` states. The repository writes these states and the interactor reads
 * them, so the plans the repository loads become list items in the view model. The SDK product and
 * item mappers are small lambdas made with `mapper`, while the paywall mapper is the program's
 * own. The first test loads the plans, checks their order and the preselected plan, then buys one
 * and expects the no-internet dialog with the user left unsubscribed. The second test expects a
 * restore with no purchase to report that there are no active subscriptions.
 */
package subscriptions

import analytics.AnalyticsService
import android.app.Activity
import android.app.Application
import api.result.DefaultOutcome
import app.alert.DialogConfig
import app.billing.BillingCacheImpl
import app.mapping3.EntityMapper
import app.purchase.LoadState
import app.purchase.PurchasePaywall
import app.purchase.PurchaseProduct
import app.selnodex.SelnodexErrorMapper
import app.subscriptions.SubscriptionsMainItem
import app.subscriptions.viewmodel.RestoreJob
import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel
import feed.state.ObservableState
import io.selvimex.android.api.data.entities.purchase.PurchaseRequest
import io.selvimex.android.api.data.entities.receipt.ReceiptRequest
import io.selvimex.inpreview.subscriptionsmain.presentation.viewmodel.SubscriptionsMainViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import network.TestClients
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import paywall.ProductPeriod
import paywall.TrialPeriod
import prefs.SubscriptionsPreferencesImpl
import prompt.PromptState
import purchase.PurchasesRepositoryImpl
import purchase.waitFor
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionsMainViewModelTest {

    /** A state that the purchases repository writes and the paywall reads, as the app's component shares one. */
    private class State<T>(initial: T) : ObservableState<T>, flow.FlowCollector<T> {
        /**
         * Writes made through `emit` land in the same flow that `flow()` and `value()` read;
         * emitting a value equal to the current one changes nothing.
         */
        private val state = MutableStateFlow(initial)
        override fun mutableFlow() = state
        override fun flow() = state
        override fun value() = state.value
        override suspend fun emit(value: T) { state.value = value }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val plans = State(LoadState.EMPTY)
    private val subscribed = State(false)
    private val trial = State(false)

    // The SDK-model mappers that the app's component hands to the repository, reduced to the fields read here.
    private val toProduct = mapper<ProductModel, PurchaseProduct> {
        // Takes the vendor product id, price, localized price and currency code from the SDK
        // model, and fixes every other argument at 0, false or null.
        PurchaseProduct(it.vendorProductId, it.price.toDouble(), 0.0, 0L, 0, it.localizedPrice, it.currencyCode, 0L, false, null)
    }
    // The program's own paywall mapper: the paywall's payload names the pay-up-front product, which the plans leave out.
    @Suppress("UNCHECKED_CAST")
    private val toPaywall = app.mapping2.EntityMapper(0) as app.mapping3.EntityMapper<PaywallModel, PurchasePaywall>
    private val toItem = mapper<PurchaseProduct, SubscriptionsMainItem> {
        // Only the id, localized price and highlight flag come from the product; the other texts
        // are empty and the other flags false.
        SubscriptionsMainItem(it.id, it.localizedPrice, "", false, it.highlighted, "", false, "")
    }

    private val clients = TestClients(context)
    /**
     * Both channels are unlimited, so sends never suspend; the customer id is set before the
     * interactor is built.
     */
    private val repository = PurchasesRepositoryImpl(
        context, clients.purchaseApi, BillingCacheImpl(clients.prefs), plans, subscribed, trial,
        toProduct, toPaywall, SelnodexErrorMapper(), DefaultOutcome(),
        Channel<ReceiptRequest>(Channel.UNLIMITED), Channel<PurchaseRequest>(Channel.UNLIMITED)
    ).apply { setCustomerId("device-1") }

    /**
     * The period mappers always give UNKNOWN and NO_TRIAL, and the last mapper returns its input
     * unchanged.
     */
    private val interactor = SubscriptionsMainInteractorImpl(
        repository, SubscriptionsPreferencesImpl(subscribed), unused(AppSettings::class.java), unused(PromptState::class.java),
        unused(AnalyticsService::class.java), plans, subscribed, trial, toItem,
        mapper { ProductPeriod.UNKNOWN }, mapper { TrialPeriod.NO_TRIAL }, mapper { it }
    )

    @After
    fun tearDown() = repository.disconnect()

    @Test
    fun thePaywallListsTheStoresPlansAndAnUnconfirmedPurchaseLeavesTheUserUnsubscribed() {
        val viewModel = SubscriptionsMainViewModel(state.HeaderState(), interactor)
        // This waits, idling the main looper, until all three plans are listed, or fails after ten
        // seconds.
        waitFor { viewModel.form.listState.size == 3 }
        assertEquals(listOf("preview.pro.1month2", "preview.pro.12months2", "preview.pro.12months4"), viewModel.form.listState.map { it.id })
        // The selected plan is the third one listed, not the first.
        assertEquals("preview.pro.12months4", interactor.getSelectedProductId())

        viewModel.buy(Robolectric.buildActivity(Activity::class.java).get())

        waitFor { (viewModel.behaviorEvent.value?.getContentIfNotHandled() as? DialogConfig)?.name == "no_internet_connection_dialog_id" }
        assertFalse(subscribed.value())
        // Both the shared state and the interactor's own check must report no premium access.
        assertFalse(interactor.isPremium())
    }

    @Test
    fun restoreWithNoPurchaseSaysSo() {
        val viewModel = SubscriptionsMainViewModel(state.HeaderState(), interactor)

        // `runBlocking` holds the test until the restore job's `run` returns; the dialog is then
        // awaited on the main looper.
        runBlocking { RestoreJob(viewModel).run() }

        // Inside `let`, `it is DialogConfig` smart-casts `it`, so `it.name` can be read.
        waitFor { viewModel.behaviorEvent.value?.getContentIfNotHandled().let { it is DialogConfig && it.name == "no_active_subscriptions_dialog_id" } }
        assertFalse(subscribed.value())
    }

    /**
     * Every single-entity variant ignores its extra arguments and applies `fn` once. The list
     * variants map each element in order, so an empty list gives an empty list.
     */
    private fun <E, R> mapper(fn: (E) -> R) = object : EntityMapper<E, R> {
        override fun convertOne(entity: E) = fn(entity)
        override fun convertWith1(entity: E, arg: Any?) = fn(entity)
        override fun convertWith2(entity: E, arg0: Any?, arg1: Any?) = fn(entity)
        override fun convertWith3(entity: E, arg0: Any?, arg1: Any?, arg2: Any?) = fn(entity)
        override fun convertWith5(entity: E, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?) = fn(entity)
        override fun convertWith6(entity: E, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?) = fn(entity)
        override fun convertWith8(entity: E, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?) = fn(entity)
        override fun convertAll(entities: List<E>) = entities.map(fn)
        override fun convertAllWith1(entities: List<E>, arg: Any?) = entities.map(fn)
        override fun convertAllWith2(entities: List<E>, arg0: Any?, arg1: Any?) = entities.map(fn)
        override fun convertAllWith3(entities: List<E>, arg0: Any?, arg1: Any?, arg2: Any?) = entities.map(fn)
        override fun convertAllWith5(entities: List<E>, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?) = entities.map(fn)
        override fun convertAllWith8(entities: List<E>, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?) = entities.map(fn)
    }

    /**
     * `Proxy.newProxyInstance` needs `type` to be an interface, or it throws
     * IllegalArgumentException. Calls to `toString`, `hashCode` and `equals` also reach this
     * handler, so `toString` and `hashCode` throw and `equals` gives false.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Long.TYPE -> 0L
                else -> if (method.returnType == Void.TYPE) null else throw UnsupportedOperationException(method.name)
            }
        } as T
}
