package app.dialog.factory

import com.google.gson.internal.r

/**
 * Each result is cast by the factory to the type its branch expects.
 */
interface DialogDataSource {
    fun getLanguageOptions(id: String): r
    fun getAssetActionConfig(id: String): r
    fun getPostActionConfig(id: String): r
    fun getErrorDialogConfig(id: String, text: String?): r
}
