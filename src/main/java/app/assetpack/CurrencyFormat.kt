package app.assetpack

import logging.logError
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The currency helper of MiscUtils.java (which stays out of the build: it imports many packages
 * that the tree lacks), with the same body: the default locale's currency style, at most two
 * fraction digits, for the ISO 4217 code given. An unknown code is reported and yields "".
 */
object MiscUtils {
    @JvmStatic
    fun formatCurrency(amount: Double, code: String): String = try {
        NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            currency = Currency.getInstance(code)
        }.format(amount)
    } catch (e: Exception) {
        e.logError(true)
        ""
    }

    /** MiscUtils.java's rounding helper, same body: [value] rounded to [digits] fraction digits through its English text form. */
    @JvmStatic
    fun roundTo(value: Double, digits: Int): Double = String.format(Locale.ENGLISH, "%.${digits}f", value).toDouble()
}
