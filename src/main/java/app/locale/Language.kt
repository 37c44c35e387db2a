package app.locale

/**
 * Languages that have their own pages; value is the ISO 639-1 code.
 */
enum class Language(val value: String) {
    EN("en"),
    RU("ru")
}
