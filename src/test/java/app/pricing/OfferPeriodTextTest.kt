/*
 * Checks PeriodPriceMapper's offer text. A 20-day offer on a 30-day product is shown in its
 * largest whole unit, and 20 days holds two whole weeks with 6 days left over, giving "Get 2
 * weeks". A product with no offer maps to an ObdeVoSubscription of three empty strings.
 */
package app.pricing

import android.app.Application
import app.mapping3.EntityMapper
import app.mediamap.MediaEntityMapper
import app.purchase.PurchaseOffer
import app.purchase.PurchaseProduct
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import subscription.ObdeVoSubscription

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferPeriodTextTest {

    @Test
    fun offerPeriodShowsItsLargestWholeUnitAndNoOfferGivesNoTexts() {
        val resources = RuntimeEnvironment.getApplication().resources
        // The offer mapper over the period mapper, as the view-model component joins them.
        val mapper = PeriodPriceMapper(resources, MediaEntityMapper(resources) as EntityMapper<Long, String>)
        // The product's period is 30 days in milliseconds.
        val month = TimeUnit.DAYS.toMillis(30)
        val product = PurchaseProduct("m1", 9.99, 9.99, month, 0, "$9.99", "USD", 0L, false,
                PurchaseOffer(0.99, "$0.99", TimeUnit.DAYS.toMillis(20)))

        assertEquals("Get 2 weeks", mapper.convertOne(product).discountPeriod)
        // Removing the offer empties every text field, not only the discount period.
        assertEquals(ObdeVoSubscription("", "", ""), mapper.convertOne(product.copy(offer = null)))
    }
}
