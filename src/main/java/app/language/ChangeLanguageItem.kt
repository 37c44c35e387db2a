/*
 * Pairs a language id with a name, and the name is exposed as a plain Java field.
 */
package app.language

data class ChangeLanguageItem(
        val id: String,
        @JvmField val name: String
)
