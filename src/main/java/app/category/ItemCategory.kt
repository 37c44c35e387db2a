package app.category

/**
 * What a feed menu entry does when clicked.
 */
enum class ItemCategory {
    SAVE_COLLAGE,
    RESET_FEED,
    GO_PREMIUM,
    SUPPORT,
    MORE_APPS,
    SETTINGS,
}
