package app.postaction

/**
 * Which of the post asset dialog's two actions show: the first one only where the config allows
 * it, the second one always.
 */
class PostActionConfig(
    val primaryText: Boolean,
    val secondaryText: Boolean = true
)
