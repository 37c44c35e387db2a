package settings

/**
 * The user's access state as the settings hold it: premium, and a promo that is active and valid.
 */
interface AppSettings {
    fun isPremium(): Boolean
    fun isPromoActive(): Boolean
    fun isPromoValid(): Boolean
}
