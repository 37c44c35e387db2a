package app.badges.events

/**
 * Sent when a settings switch of a feed badge has changed, so the feed redraws its items.
 */
enum class BadgeEvent {
    SHOW_INSTAGRAM_BADGE,
    SHOW_SCHEDULE_BADGE
}
