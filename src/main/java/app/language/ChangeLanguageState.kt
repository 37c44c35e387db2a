/*
 * Bundles a list of ChangeLanguageItem entries into one state value.
 */
package app.language

class ChangeLanguageState(val items: List<ChangeLanguageItem>)
