// Stand-in for the product-analytics client's string check (Amplitude, not served here).
package tracking

object StringUtils {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text == null || text.isBlank()
}
