/*
 * Lists the states a collage save can be in, from in progress to each outcome.
 */
package app.collage

enum class SaveStatus {
    SAVING,
    SAVED,
    CANCELLED,
    ERROR
}
