/*
 * Supplies per-id dialog content; callers cast the untyped result to the type they expect.
 */
package app.dialog.factory

interface DialogDataSource {
    fun getLanguageOptions(id: String): Any
    fun getAssetActionConfig(id: String): Any
    fun getPostActionConfig(id: String): Any
    fun getErrorDialogConfig(id: String, text: String?): Any
}
