package postform

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong

/**
 * Bindable state of the post screen: the carousel, the caption, the reminder and its schedule, and
 * the flags of the editing session.
 */
class PostForm {
    val carouselItems = ObservableArrayList<Any>()
    val singleItemFlag = ObservableBoolean(false)
    val singleItemVisible = ObservableBoolean(false)
    val scrollPosition = ObservableInt(0)
    val isEditMode = ObservableBoolean(false)
    val canEdit = ObservableBoolean(true)
    val searchActive = ObservableBoolean(false)
    val pickerIndex = ObservableInt(-1)
    val saving = ObservableBoolean(false)
    val hasPendingContent = ObservableBoolean(false)

    val caption = ObservableField<String>("")
    val captionEmpty = ObservableBoolean(true)
    val captionHint = ObservableField<String>("")
    val accountName = ObservableField<String>("")
    val shareButtonText = ObservableInt(0)

    val reminderEnabled = ObservableBoolean(false)
    val scheduleEnabled = ObservableBoolean(false)
    val scheduleTimestamp = ObservableLong(0L)
    val scheduleDateTime = ObservableField<String>("")
    val scheduleMinDateTimeTimestamp = ObservableLong(0L)

    val isLocked = ObservableBoolean(false)
    val isPremium = ObservableBoolean(false)

    // The names the post view model reads these under.
    val isCaptionLocked = saving
    val showUpsell = isLocked

    // The names the post jobs read and write these under.
    val pickerVisible = isEditMode
    val media = carouselItems
    val isDraft = captionEmpty
    val isSyncEnabled = scheduleEnabled
    val isScheduled = scheduleEnabled
    val scheduledDate = scheduleDateTime
    val scheduledTime = scheduleTimestamp
    val location = scheduleMinDateTimeTimestamp
    val firstComment = captionEmpty
    val tags = captionHint
}
