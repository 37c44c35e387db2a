/*
 * Keeps an ordered feed of assets in a FeedCacheStore, where each asset carries an integer
 * position and a hidden flag, and two store indices mark a chosen item. Most edits follow one
 * path: read every asset from the store, change fields on those objects inside a copied list, then
 * write the whole list back with storeAssets. adjustmentsChanged instead writes single assets
 * through putAsset. Lookups of the current or adjustable item go through visibleAssets, so hidden
 * and non-gallery assets are skipped there, while renumbering touches every stored asset.
 */
package app.editor

import app.asset.Asset
import app.asset.MediaType
import app.asset.Source
import app.util.whenBothNotNull
import feed.cache.FeedCacheStore
import feed.cache.repository.FeedCacheRepository

class FeedCacheRepositoryImpl(val store:FeedCacheStore):FeedCacheRepository{

    override suspend fun getItems(): List<Asset> {
        return store.assets()
    }

    override fun getItemCount(): Int {
        // Returns the store's max index, the same value setSelectedIndex writes.
        return store.getMaxIndex()
    }

    override fun getSelectedIndex(): Int {
        // Returns the store's min index, the same value setFocusedIndex writes.
        return store.getMinIndex()
    }

    override fun setSelectedIndex(newIndex: Int) {
        return store.setMaxIndex(newIndex)
    }

    override fun setFocusedIndex(newIndex: Int) {
        return store.setMinIndex(newIndex)
    }

    override suspend fun getCurrentItem(): Asset? {
        // Resolves the selected index through assetForPosition, so it may fall back to the first
        // or last visible gallery asset.
        return assetForPosition(getSelectedIndex())
    }

    override suspend fun saveItems(updatedAssets: List<Asset>) {
        store.storeAssets(updatedAssets)
    }

    override suspend fun removeAsset(selectedPosition: Int) {
        val editedAssets = getItems().toMutableList()
        // Matches on the asset's position field, not on its list index.
        val selectedAssetIndex = editedAssets.indexOfFirst { selectedPosition == it.position }
        if (selectedAssetIndex!=-1){
            editedAssets.removeAt(selectedAssetIndex)
            val shouldRemedy = editedAssets.isNotEmpty() && editedAssets.any { it.source == Source.GALLERY }
            // Closes the gap only if a gallery asset remains: with positions 1,2,3 and position 2
            // removed, 3 becomes 2.
            if (shouldRemedy) for (asset in editedAssets) if (asset.position >= selectedPosition) asset.position--
        saveItems(editedAssets)
        }
    }

    override suspend fun insertItem(choice: Source) {
        // Passes the chosen source to the store's removeAssets.
        store.removeAssets(choice)
    }

    override suspend fun mergeAssets(selection: MutableList<Asset>) {
        val dashboardData = store.assets().sortedWith(MergePositionComparator()).toMutableList()
        val mutableIndices = mutableListOf<Asset>()
        mutableIndices.addAll(dashboardData)
        // Each selected asset takes the list size at the moment it is added: with 3 stored assets,
        // two selections get positions 3 and 4. Stored assets keep their own positions.
        selection.forEach { it.position = mutableIndices.size
            mutableIndices.add(it)
        }
        store.storeAssets(mutableIndices)
    }

    override suspend fun addAssets(newAssets: List<Asset>) {
        val updatedAssets = getItems().toMutableList()
        // Moves existing assets back by the count of new ones: adding 2 turns position 0 into 2.
        // New assets keep whatever positions they already carry.
        updatedAssets.forEach { it.position = newAssets.size + it.position }
        updatedAssets.addAll(newAssets)
        saveItems(updatedAssets)
    }

    override suspend fun visibleAssets(mediaChoice: Boolean): MutableList<Asset> {
        val dashboardData = getItems().toMutableList().filter {
            // True limits the result to non-hidden gallery assets; false keeps every non-hidden
            // asset.
            if (mediaChoice) {
                !it.hidden && it.source == Source.GALLERY
            } else {
                !it.hidden
            }
        }
        return dashboardData.toMutableList()
    }
    override suspend fun hideAsset(position: Int) {
        val dashboardData = getItems().toMutableList()

            val dataToDelete = dashboardData.firstOrNull { it.position == position }
            dataToDelete?.let { it.hidden = true }
        // Writes back only when an asset with that position exists.
        if (dataToDelete != null) {
            saveItems(dashboardData)
        }
    }

    override suspend fun resetInstagramAssets() {
        val assets = getItems().toMutableList()
        // sortedWith returns a new list that holds the same asset objects, so these changes show
        // up in assets. The newest asset gets position 1, and every asset is unhidden.
        assets.sortedWith(DescendingTimestampComparator()).forEachIndexed { index, item ->
            item.position = index + 1
            item.hidden = false
        }
        saveItems(assets)
    }

    suspend fun assetForPosition(selectedPosition: Int): Asset? {
        val assetsSortedByPosition = visibleAssets(true).sortedWith(AscendingPositionComparator())
        // Past the last visible position, fall back to the last asset; otherwise to the first one
        if (assetsSortedByPosition.lastOrNull()?.position?.let { selectedPosition > it } == true) {
            return assetsSortedByPosition.find { it.position == selectedPosition } ?: assetsSortedByPosition.lastOrNull()
        }

        return assetsSortedByPosition.find { it.position == selectedPosition } ?: assetsSortedByPosition.firstOrNull()
    }

    override suspend fun adjustableAssets(): MutableList<Asset> {
        val updatedAssets = store.assets()
        // Videos are excluded here, so adjustmentsChanged never edits them in its bulk branch.
        val assets = updatedAssets.filter { !it.hidden && it.source == Source.GALLERY && it.mediaType != MediaType.VIDEO }
        return assets.toMutableList()
    }

    override suspend fun updateAsset(updatedAsset: Asset) {
        val updatedAssets =
            getItems().toMutableList()
        // The incoming asset always takes the selected index as its position, both when it
        // replaces an asset and when it is appended.
        updatedAsset.position = getSelectedIndex()
        val selectedAsset =
            updatedAssets.firstOrNull { it.position == getSelectedIndex() }
        if (selectedAsset == null) {

            updatedAssets.add(updatedAsset)
        } else {
            // Copies fields onto the existing object, so its position and adjustments stay as they
            // were.
            selectedAsset.id = updatedAsset.id
            selectedAsset.source = updatedAsset.source
            selectedAsset.timestampCreated = updatedAsset.timestampCreated
            selectedAsset.timestampAdded = updatedAsset.timestampAdded
            selectedAsset.hidden = updatedAsset.hidden
            selectedAsset.url = updatedAsset.url
            selectedAsset.bucketId = updatedAsset.bucketId
            selectedAsset.bucketName = updatedAsset.bucketName
            selectedAsset.mediaType = updatedAsset.mediaType
            selectedAsset.dataBaseId = updatedAsset.dataBaseId
            selectedAsset.userId = updatedAsset.userId
        }
        saveItems(updatedAssets)

        }

    override suspend fun asset(selectedPosition: Int): Asset? {
        val assets = store.assets()
        // Searches all stored assets, hidden ones included.
        return assets.firstOrNull { it.position == selectedPosition }
    }

    override suspend fun addAsset(updatedAsset: Asset) {
        val updatedAssets =
            getItems().toMutableList()
        // Every existing asset moves back by one before the new asset is appended with its own
        // position.
        updatedAssets.forEach { it.position++ }
        updatedAssets.add(updatedAsset)
        saveItems(updatedAssets)

    }

    override suspend fun updateAssetPosition(from: Int, to: Int, isLast: Boolean) {
        val updatedAssets = getItems().toMutableList()
        // from and to are indices into the sorted visible list and are turned into positions
        // below; if either is out of range, nothing moves but the list is still saved.
        val items = visibleAssets(isLast).sortedWith(UpdatePositionComparator()).toMutableList()
        val fromPos = items.getOrNull(from)?.position
        val toPos =
            items.getOrNull(to)?.position
        whenBothNotNull(fromPos, toPos) { start, end ->
            updatedAssets.forEach { item ->
                val index = item.position
                // Example with positions 1 to 4, moving 1 to 3: positions 2 and 3 become 1 and 2,
                // and 1 becomes 3. Moving 3 to 1 turns 1 and 2 into 2 and 3, and 3 into 1. Hidden
                // assets are shifted as well.
                if (start >= end && end <= index && index < start) item.position++ //shift items down if moving up
                else if (end > start && start + 1 <= index && index <= end) item.position-- //shift items up if moving down
                else if (item.position == start) item.position = end // finally set position to desired location
            }
        }

        saveItems(updatedAssets)
    }

    override suspend fun adjustmentsChanged(
        id: String,
        lutIntensity: Float,
        clarity: Float,
        contrast: Float,
        exposure: Float,
        saturation: Float,
        shadows: Float,
        temperature: Float,
        vibrance: Float,
    ) {
        // Any value other than -1 edits only the asset that assetForPosition resolves for it; -1
        // edits every adjustable asset.
        val assets = if (getItemCount() != -1) {
            listOf(assetForPosition(getItemCount()))
        } else {
            adjustableAssets()
        }

        assets.filterNotNull().forEach {
                    it.adjustments.apply {
                        // An empty id and zero values are stored as null rather than as values.
                        lutId = if (id != "") id else null
                        this.lutIntensity = if (lutIntensity != 0f) lutIntensity else null
                        this.clarity = if (clarity != 0f) clarity else null
                        this.contrast = if (contrast != 0f) contrast else null
                        this.exposure = if (exposure != 0f) exposure else null
                        this.saturation = if (saturation != 0f) saturation else null
                        this.shadows = if (shadows != 0f) shadows else null
                        this.temperature = if (temperature != 0f) temperature else null
                        this.vibrance = if (vibrance != 0f) vibrance else null
                    }
                    // Each asset is saved on its own instead of rewriting the whole list.
                    store.putAsset(it)

            }

    }

    /**
     * Sorts by position, lowest first; MergePositionComparator and UpdatePositionComparator
     * compare the same way.
     */
    class AscendingPositionComparator : Comparator<Asset> {
        override fun compare(first: Asset, second: Asset): Int {
            return first.position.compareTo(second.position)
        }
    }

    class MergePositionComparator : Comparator<Asset> {
        override fun compare(first: Asset, second: Asset): Int {
            return first.position.compareTo(second.position)
        }
    }
    class UpdatePositionComparator : Comparator<Asset> {
        override fun compare(first: Asset, second: Asset): Int {
            return first.position.compareTo(second.position)
        }
    }

    class DescendingTimestampComparator : Comparator<Asset> {
        override fun compare(first: Asset, second: Asset): Int {
            // Arguments are swapped so the newest creation timestamp sorts first.
            return second.timestampCreated.compareTo(first.timestampCreated)
        }
    }


}
