package app.post.jobs

import app.asset.AssetAdjustments
import app.asset.CarouselAsset
import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import java.util.UUID

class AddAssetJob(
    private val model: PostViewModel
) {
    suspend fun run() {
        val repository = model.interactor

        // With no pending post there is nothing to copy, so it returns without saving.
        val asset = repository.loadPendingPost() ?: return
        // Copy of the asset with a fresh positive id, placed right after the original
        val newAsset = CarouselAsset(
            id = asset.id,
            uuid = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
            source = asset.source,
            position = asset.position + 1,
            timestampCreated = asset.timestampCreated,
            timestampAdded = asset.timestampAdded,
            url = asset.url,
            bucketId = asset.bucketId,
            bucketName = asset.bucketName,
            mediaType = asset.mediaType,
            adjustments = AssetAdjustments()
        )
        // The copy keeps the original id; only uuid differs, and adjustments are reset to
        // defaults.
        repository.savePostDraft(newAsset)
    }
}
