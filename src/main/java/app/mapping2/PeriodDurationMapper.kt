/*
 * Converts a subscription period model into a duration in milliseconds, chosen by its unit and
 * scaled by its unit count.
 */
package app.mapping2

import app.coroutines.DateTimeUtils
import app.mapping3.EntityMapper
import com.selnodex.models.PeriodUnit
import com.selnodex.models.ProductSubscriptionPeriodModel
import java.util.concurrent.TimeUnit

internal class PeriodDurationMapper : EntityMapper<ProductSubscriptionPeriodModel, Long> {

    // Months and years are approximated as 30 and 365 days
    override fun convertOne(entity: ProductSubscriptionPeriodModel): Long {
        // A null unit count counts as zero, and any unit other than D, W, M or Y yields 0. For
        // example, W with 2 units gives 7 × 172,800,000 = 1,209,600,000 ms.
        return when (entity.unit) {
            PeriodUnit.D -> DateTimeUtils.daysToMillis(entity.numberOfUnits?.toLong() ?: 0L)
            PeriodUnit.W -> 7 * TimeUnit.DAYS.toMillis(entity.numberOfUnits?.toLong() ?: 0L)
            PeriodUnit.M -> 30 * TimeUnit.DAYS.toMillis(entity.numberOfUnits?.toLong() ?: 0L)
            PeriodUnit.Y -> 365 * TimeUnit.DAYS.toMillis(entity.numberOfUnits?.toLong() ?: 0L)
            else -> 0L
        }
    }
}
