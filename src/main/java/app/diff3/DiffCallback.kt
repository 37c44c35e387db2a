/*
 * Tells DiffUtil how an old and a new list of one item type differ, so a RecyclerView adapter
 * applies only the inserts, removes, moves and rebinds that are needed. The constructor takes both
 * lists untyped plus an integer kind, and every callback branches on that kind to cast both
 * elements to the matching item class before comparing fields. DiffUtil reads the two sizes, asks
 * areItemsTheSame to pair up entries, calls areContentsTheSame only on pairs that matched, and
 * calls getChangePayload only on matched pairs whose contents differ. The lists are kept as
 * passed, so changing them while the diff runs changes its result.
 */
package app.diff3

import androidx.recyclerview.widget.DiffUtil
import app.accountpicker.AccountPickerItem
import app.feed4.FeedItem
import app.filters.FiltersPackItem
import app.moreapps2.MoreAppsItem
import app.onboarding.OnboardingItem
import app.subscriptions.SubscriptionsMainInfoItem
import garvevel.GarveVelItem
import picker.ImageItem
import image.ImageSource
import post.carousel.PostCarouselItem

/**
 * Diff callback shared by several lists; [kind] selects the item type being compared.
 */
class DiffCallback(

    private val oldItems: List<*>,

    private val newItems: List<*>,

    private val kind: Int

) : DiffUtil.Callback() {


    /**
     * DiffUtil uses these two sizes to bound the positions it passes to the other callbacks, so
     * getOrNull below finds an element for each position DiffUtil asks about.
     */
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size


    /**
     * Decides whether an old and a new entry stand for the same item, using only a stable key per
     * type. The cast "as T?" throws ClassCastException when an element is of another class than
     * kind expects, while a null element passes; if both sides are null the ?. comparisons give
     * null == null, which is true.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (kind) {
            0 -> {
                val oldItem = oldItems.getOrNull(oldItemPosition) as MoreAppsItem?
                val newItem = newItems.getOrNull(newItemPosition) as MoreAppsItem?
                oldItem?.id == newItem?.id
            }
            1 -> {
                val oldItem = oldItems.getOrNull(oldItemPosition) as AccountPickerItem?
                val newItem = newItems.getOrNull(newItemPosition) as AccountPickerItem?
                oldItem?.userId == newItem?.userId
            }
            2 -> {
                val oldItem = oldItems.getOrNull(oldItemPosition) as GarveVelItem?
                val newItem = newItems.getOrNull(newItemPosition) as GarveVelItem?
                oldItem?.id == newItem?.id
            }
            3 -> {
                // Picker images are keyed by assetId, so the same asset with a new uri still
                // counts as one item and only its contents are checked.
                val oldItem = oldItems.getOrNull(oldItemPosition) as ImageItem?
                val newItem = newItems.getOrNull(newItemPosition) as ImageItem?
                oldItem?.assetId == newItem?.assetId
            }
            4 -> {
                // Feed items match only when both uuid and position agree, so an old entry with
                // uuid "x" and position 0 and a new one with uuid "x" and position 1 count as one
                // removal plus one insertion, not a move or an update.
                val oldItem = oldItems.getOrNull(oldItemPosition) as FeedItem?
                val newItem = newItems.getOrNull(newItemPosition) as FeedItem?
                oldItem?.uuid == newItem?.uuid && oldItem?.position == newItem?.position
            }
            5 -> {
                val oldItem = oldItems.getOrNull(oldItemPosition) as FiltersPackItem?
                val newItem = newItems.getOrNull(newItemPosition) as FiltersPackItem?
                oldItem?.id == newItem?.id
            }
            6 -> {
                val oldItem = oldItems.getOrNull(oldItemPosition) as OnboardingItem?
                val newItem = newItems.getOrNull(newItemPosition) as OnboardingItem?
                oldItem?.id == newItem?.id
            }
            7 -> {
                // Unlike the other branches this uses as?, so an element of another class becomes
                // null instead of throwing, and two such elements then compare as the same item.
                val oldItem = oldItems.getOrNull(oldItemPosition) as? PostCarouselItem
                val newItem = newItems.getOrNull(newItemPosition) as? PostCarouselItem
                oldItem?.uuid == newItem?.uuid && oldItem?.position == newItem?.position
            }
            8 -> {
                val oldItem = oldItems.getOrNull(oldItemPosition) as ImageSource?
                val newItem = newItems.getOrNull(newItemPosition) as ImageSource?
                oldItem?.assetId == newItem?.assetId
            }
            else ->  {
                // Reached for every kind outside 0 to 8, negative values included, so any unknown
                // kind is treated as a list of SubscriptionsMainInfoItem.
                val oldItem = oldItems.getOrNull(oldItemPosition) as SubscriptionsMainInfoItem?
                val newItem = newItems.getOrNull(newItemPosition) as SubscriptionsMainInfoItem?
                oldItem?.id == newItem?.id
            }
        }
    }

    /**
     * Runs only for pairs areItemsTheSame accepted; returning false makes DiffUtil report a change
     * at that position. Each branch compares only the fields listed for its type, so a change to
     * any other field is not reported, and the ?. chains again make two null entries equal.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (kind) {
            0 -> {
                val oldItem = oldItems.getOrNull(oldItemPosition) as MoreAppsItem?
                val newItem = newItems.getOrNull(newItemPosition) as MoreAppsItem?
                oldItem?.background == newItem?.background &&
                        oldItem?.beforeAfter == newItem?.beforeAfter &&
                        oldItem?.footerColor == newItem?.footerColor &&
                        oldItem?.icon == newItem?.icon &&
                        oldItem?.title == newItem?.title &&
                        oldItem?.description == newItem?.description &&
                        oldItem?.url == newItem?.url
            }
            1 -> {
                val oldItem = oldItems.getOrNull(oldItemPosition) as AccountPickerItem?
                val newItem = newItems.getOrNull(newItemPosition) as AccountPickerItem?
                oldItem?.name == newItem?.name && oldItem?.active == newItem?.active
            }
            2 -> {
                val oldItem = oldItems.getOrNull(oldItemPosition) as GarveVelItem?
                val newItem = newItems.getOrNull(newItemPosition) as GarveVelItem?
                oldItem?.name == newItem?.name && oldItem?.size == newItem?.size && oldItem?.selected == newItem?.selected
            }
            3 -> {
                // A change to indexInList alone marks the image changed, even when uri and
                // isChecked stay the same.
                val oldItem = oldItems.getOrNull(oldItemPosition) as ImageItem?
                val newItem = newItems.getOrNull(newItemPosition) as ImageItem?
                oldItem?.uri == newItem?.uri && oldItem?.isChecked == newItem?.isChecked && oldItem?.indexInList == newItem?.indexInList
            }
            4 -> {
                // Feed contents include every badge flag, each adjustment value and animate, so
                // flipping animate alone is enough to mark the item changed and bring
                // getChangePayload into play. If adjustments is null on one side and set on the
                // other, each adjustment comparison sets a value against null, so the pair counts
                // as changed unless those values are null as well.
                val oldItem = oldItems.getOrNull(oldItemPosition) as FeedItem?
                val newItem = newItems.getOrNull(newItemPosition) as FeedItem?
                oldItem?.type == newItem?.type &&
                        oldItem?.uri == newItem?.uri &&
                        oldItem?.instagramBadgeVisible == newItem?.instagramBadgeVisible &&
                        oldItem?.carouselBadgeVisible == newItem?.carouselBadgeVisible &&
                        oldItem?.videoBadgeVisible == newItem?.videoBadgeVisible &&
                        oldItem?.captionBadgeVisible == newItem?.captionBadgeVisible &&
                        oldItem?.scheduleBadgeVisible == newItem?.scheduleBadgeVisible &&
                        oldItem?.adjustments?.lutId == newItem?.adjustments?.lutId &&
                        oldItem?.adjustments?.lutIntensity == newItem?.adjustments?.lutIntensity &&
                        oldItem?.adjustments?.clarity == newItem?.adjustments?.clarity &&
                        oldItem?.adjustments?.contrast == newItem?.adjustments?.contrast &&
                        oldItem?.adjustments?.exposure == newItem?.adjustments?.exposure &&
                        oldItem?.adjustments?.saturation == newItem?.adjustments?.saturation &&
                        oldItem?.adjustments?.shadows == newItem?.adjustments?.shadows &&
                        oldItem?.adjustments?.temperature == newItem?.adjustments?.temperature &&
                        oldItem?.adjustments?.vibrance == newItem?.adjustments?.vibrance &&
                        oldItem?.animate == newItem?.animate
            }
            5 -> {
                val oldItem = oldItems.getOrNull(oldItemPosition) as FiltersPackItem?
                val newItem = newItems.getOrNull(newItemPosition) as FiltersPackItem?
                oldItem?.name == newItem?.name && oldItem?.selected == newItem?.selected
            }
            6 -> {
                val oldItem = oldItems.getOrNull(oldItemPosition) as OnboardingItem?
                val newItem = newItems.getOrNull(newItemPosition) as OnboardingItem?
                oldItem?.imageRes == newItem?.imageRes && oldItem?.textRes == newItem?.textRes
            }
            7 -> {
                // Carousel contents mirror the feed branch but compare the lutBitmap object
                // instead of a lut id, add the selection and debug-number flags, and leave out
                // animate; the cast is as? as in areItemsTheSame.
                val oldItem = oldItems.getOrNull(oldItemPosition) as? PostCarouselItem
                val newItem = newItems.getOrNull(newItemPosition) as? PostCarouselItem
                oldItem?.uri == newItem?.uri &&
                        oldItem?.adjustments?.lutBitmap == newItem?.adjustments?.lutBitmap &&
                        oldItem?.adjustments?.lutIntensity == newItem?.adjustments?.lutIntensity &&
                        oldItem?.adjustments?.clarity == newItem?.adjustments?.clarity &&
                        oldItem?.adjustments?.contrast == newItem?.adjustments?.contrast &&
                        oldItem?.adjustments?.exposure == newItem?.adjustments?.exposure &&
                        oldItem?.adjustments?.saturation == newItem?.adjustments?.saturation &&
                        oldItem?.adjustments?.shadows == newItem?.adjustments?.shadows &&
                        oldItem?.adjustments?.temperature == newItem?.adjustments?.temperature &&
                        oldItem?.adjustments?.vibrance == newItem?.adjustments?.vibrance &&
                        oldItem?.carouselBadgeVisible == newItem?.carouselBadgeVisible &&
                        oldItem?.selectedItemBadgeVisible == newItem?.selectedItemBadgeVisible &&
                        oldItem?.videoBadgeVisible == newItem?.videoBadgeVisible &&
                        oldItem?.debugNumberVisible == newItem?.debugNumberVisible
            }
            8 -> {
                // Image sources count as changed only when uri differs; a change to any other
                // field leaves the bound view as it is.
                val oldItem = oldItems.getOrNull(oldItemPosition) as ImageSource?
                val newItem = newItems.getOrNull(newItemPosition) as ImageSource?
                oldItem?.uri == newItem?.uri
            }
            else -> {
                val oldItem = oldItems.getOrNull(oldItemPosition) as SubscriptionsMainInfoItem?
                val newItem = newItems.getOrNull(newItemPosition) as SubscriptionsMainInfoItem?
                oldItem?.imageRes == newItem?.imageRes && oldItem?.textRes == newItem?.textRes
            }
        }
    }

    /**
     * Called only for pairs that are the same item with different contents. For feed items the
     * returned value reaches the adapter in the payload list of onBindViewHolder, so it can tell
     * this change apart from others; null asks for a full rebind. For example, an item whose
     * animate goes from false to true yields 3001, while one whose badges change and whose animate
     * stays false yields null.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        when (kind) {
            4 -> {
                val newItem = newItems.getOrNull(newItemPosition) as FeedItem?
                // 3001 is the payload for an item that should animate
                return if (newItem?.animate == true) 3001 else null
            }
            else -> {
                // The base DiffUtil.Callback returns null here, so every kind except 4 gets a
                // plain rebind with no payload on any content change.
                return super.getChangePayload(oldItemPosition, newItemPosition)
            }
        }
    }


}
