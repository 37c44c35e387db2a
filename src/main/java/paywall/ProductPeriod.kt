/*
 * Product period constants with string values, plus an UNKNOWN entry.
 */
package paywall

enum class ProductPeriod(val value: String) {
    ONE_MONTH("1_month"),
    TWELVE_MONTHS("12_months"),
    TWELVE_MONTHS_SALE("12_months_sale"),
    UNKNOWN("unknown")
}
