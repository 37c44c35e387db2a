/*
 * Lists the asset event kinds; declaration order fixes each constant's ordinal.
 */
package app.asset

enum class AssetEventType() {
    CAPTION_CHANGED,
    SCHEDULE_TIMESTAMP_CHANGED,
    CHANGED,
    POSTED,
    SAVED,
    UNHIDE,
    UNHIDE_ALL
}
