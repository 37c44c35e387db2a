/*
 * Declares the store behind an editor: an ordered list of Asset items with a selected index and a
 * focused index, plus operations to load, append, edit, reorder, delete and add text layers. Most
 * calls suspend, but getItemCount and the index getters and setters are plain calls, so an
 * implementation must answer them without suspending.
 */
package app.editor

import app.asset.Asset
import app.asset.Source

interface EditorDataSource {

    suspend fun appendItems(list: List<Asset>)
    suspend fun clearItems()

    suspend fun loadItems(isRetry: Boolean = false): List<Asset?>

    fun getItemCount(): Int

    suspend fun getAllItems(): List<Asset?>

    suspend fun getItems(): List<Asset?>

    suspend fun getItemAt(index: Int): Asset

    suspend fun addItem(newItem: Asset)

    suspend fun updateItem(i: Asset)

    suspend fun replaceItems(newBitmaps: List<Asset>)

    suspend fun saveItems(newBitmaps: List<Asset>)

    suspend fun getCurrentItem(): Asset

    fun getSelectedIndex(): Int

    suspend fun selectItem(position: Int)

    suspend fun insertItem(url: Source)

    suspend fun deleteItem(selectedIndex: Int)

    suspend fun moveItem(fromIndex: Int, toIndex: Int, updateList: Boolean)

    fun setSelectedIndex(index: Int)
    fun setFocusedIndex(index: Int)

    suspend fun addTextLayer(
        text: String,
        x: Float,
        y: Float,
        textSize: Float,
        textColor: Float,
        rotation: Float,
        scaleX: Float,
        scaleY: Float,
        blurRadius: Float
    )
}
