/*
 * Builds a help page URL once, at construction, from the device language: Russian pages for
 * Russian, English otherwise.
 */
package help

import androidx.databinding.BaseObservable
import app.locale.Language
import java.util.Locale

class HelpUrl : BaseObservable() {
    @JvmField val url: String = "https://res.example-app.example/android_" + (
        if (Locale.getDefault().language == Language.RU.value) Language.RU
        else Language.EN
    ).value + ".html"
}
