package app.category

/**
 * One entry of the feed menu; notificationCount is the badge number, 0 for none.
 */
data class CategoryItem(
    val name: String,
    val category: ItemCategory,
    val notificationCount: Int = 0,
)
