/*
 * Tests PurchasesRepositoryImpl on its own against the test clients and the Selnodex SDK. Each
 * test gets a fresh repository from `setUp`, whose `recorder` collectors append every emitted
 * value, so tests read the latest subscription state with `last()`. The product and paywall
 * mappers fail with an AssertionError if they are ever called. `tearDown` clears the test
 * purchase, logs out and disconnects, because Selnodex is reached through its type and its state
 * would otherwise carry into the next test.
 */
package purchase

import android.app.Activity
import android.app.Application
import app.billing.BillingCacheImpl
import api.result.DefaultOutcome
import app.mapping3.EntityMapper
import app.selnodex.SelnodexErrorMapper
import com.selnodex.Selnodex
import flow.FlowCollector
import io.selvimex.android.api.data.entities.purchase.PurchaseRequest
import io.selvimex.android.api.data.entities.receipt.ReceiptRequest
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import network.TestClients
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.services.Replacements

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchasesRepositoryTest {

    /**
     * Keeps every emitted subscription value in order. `last()` throws NoSuchElementException if
     * nothing was emitted.
     */
    private val subscribed = mutableListOf<Boolean>()
    private lateinit var repository: PurchasesRepositoryImpl

    /**
     * Unlike a StateFlow, this keeps repeated equal values, one list entry per emit.
     */
    private fun <T> recorder(into: MutableList<T>) = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            into.add(value)
        }
    }

    // These paths map no product or paywall; those mappers are not reached.
    @Suppress("UNCHECKED_CAST")
    private fun <E, R> unusedMapper(): EntityMapper<E, R> =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EntityMapper::class.java)) { _, method, _ ->
            throw AssertionError("mapper not expected: ${method.name}")
        } as EntityMapper<E, R>

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val clients = TestClients(context)
        repository = PurchasesRepositoryImpl(
            context, clients.purchaseApi, BillingCacheImpl(clients.prefs), recorder(mutableListOf()), recorder(subscribed), recorder(mutableListOf()),
            unusedMapper(), unusedMapper(), SelnodexErrorMapper(), DefaultOutcome(),
            Channel<ReceiptRequest>(Channel.UNLIMITED), Channel<PurchaseRequest>(Channel.UNLIMITED)
        )
        repository.setCustomerId("device-1")
    }

    @After
    fun tearDown() {
        Selnodex.setTestPurchase(null)
        Selnodex.logout { }
        repository.disconnect()
    }

    @Test
    fun noAccessWithoutAPurchaseThatTheTestSets() = runBlocking {
        repository.flushEvents()
        repository.restorePurchases()
        // Before a test purchase is set, flushing events and restoring purchases leaves false as
        // the latest emitted value.
        assertEquals(false, subscribed.last())

        // Setting the test purchase to the product being bought is what makes `makePurchase`
        // report success and emit true.
        Selnodex.setTestPurchase("preview.pro.1month2")
        val result = repository.makePurchase(Robolectric.buildActivity(Activity::class.java).get(), "preview.pro.1month2", "android.main.2")

        assertEquals(true, result.isSuccess())
        assertEquals(true, subscribed.last())
    }

    @Test
    fun aReceiptIsPostedToTheBackendOnce() = runBlocking {
        // The listener must be added before the profile updates, since it runs on the IO
        // dispatcher.
        repository.addListener(CoroutineScope(Dispatchers.IO))
        repository.updateProfile("purchase-token-7", "io.selvimex.inpreview", "preview.pro.12months2")
        // The same token and product are sent twice; the test expects the backend to receive only
        // one receipt.
        repository.updateProfile("purchase-token-7", "io.selvimex.inpreview", "preview.pro.12months2")

        val receipts = withTimeout(10_000) {
            // This polls every 50 ms until a receipt with the token arrives, then waits 300 ms
            // more so that a second post would have time to show up. `withTimeout` throws if ten
            // seconds pass first.
            while (Replacements.backend.received["receipt"].orEmpty().none { it.get("receipt").asString == "purchase-token-7" }) delay(50)
            delay(300)
            Replacements.backend.received["receipt"].orEmpty().filter { it.get("receipt").asString == "purchase-token-7" }
        }
        assertEquals(1, receipts.size)
        assertEquals("preview.pro.12months2", receipts.single().get("productId").asString)
    }
}
