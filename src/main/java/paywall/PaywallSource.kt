/*
 * Enumerates paywall source constants, each holding a fixed snake_case string that need not match
 * its name.
 */
package paywall

enum class PaywallSource(val value: String) {
    ON_START("on_start"),
    MENU("menu"),
    CAPTION_START("caption_start"),
    ADD_ACCOUNT("add_account"),
    FILTERS("filters"),
    REMINDER("reminders"),
    START_PROMO("start_promo"),
    ACTION_SHEET("action_sheet"),
    NAV_BAR("nav_bar"),
    DEVELOPER_MENU("developer_menu")
}
