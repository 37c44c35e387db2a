/*
 * Sets up the save-and-share dialog. It inflates a photo-filter binding, binds its adjustments to
 * the view model's form and its buttons to the view model's handler. It then copies the navigation
 * argument into both the form and the interactor. Once the view exists, it observes
 * cancelableState so that dismissal follows the view model's loading state.
 */
package io.selvimex.inpreview.saveshare.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.hilt.base.HiltDialogFragment
import app.photofilters.databinding.PhotoFilterViewBinding
import event.EventObserver
import io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel
import app.share.SaveShareNavData

/**
 * A dialog that is used to save and share the photo
 */
class SaveShareDialog : HiltDialogFragment() {

    override val viewModel by viewModels<SaveShareViewModel>()

    /**
     * The binding is inflated from the fragment's own layoutInflater with no parent, so the
     * inflater and container passed in are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the layout using the data binding utility.
        val binding = PhotoFilterViewBinding.inflate(layoutInflater).apply {
            // Lets the binding observe live data with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            adjustments = viewModel.form
            filter = viewModel.handler
        }

        // If the argument is missing under the key "save_share_nav_data", the null result skips
        // the whole block, and neither the form nor the interactor receives any values.
        arguments?.getParcelable<SaveShareNavData>("save_share_nav_data").let { data ->
            data?.let {
                val model = viewModel
                model.form.imageUri.set(it.uri)
                model.interactor.setSourceUri(it.uri)
                // The video flag drives two opposite values: video = true turns the reminder on
                // and sets isPhoto to false.
                model.interactor.setReminderEnabled(it.video)
                model.form.isPhoto.set(!it.video)
                // Any non-empty caption, even a single space, sets hasCaption to true.
                model.form.hasCaption.set(it.caption.isNotEmpty())
                model.interactor.setCaption(it.caption)
                model.interactor.setWatermarkEnabled(it.scheduled)
                model.interactor.setFilter(it.position)
                model.form.bitmap.set(it.lutBitmap)
                // The eight adjustment values fill the form's transform-named fields in order,
                // from lutIntensity into translationX through vibrance into pivotY.
                model.form.translationX.set(it.lutIntensity)
                model.form.translationY.set(it.clarity)
                model.form.scaleX.set(it.contrast)
                model.form.scaleY.set(it.exposure)
                model.form.alpha.set(it.saturation)
                model.form.rotation.set(it.shadows)
                model.form.pivotX.set(it.temperature)
                model.form.pivotY.set(it.vibrance)
                // The look-up bitmap and the eight adjustments go to the interactor in one call,
                // matching the values the form already holds.
                model.interactor.applyAdjustments(it.lutBitmap, it.lutIntensity, it.clarity, it.contrast, it.exposure, it.saturation, it.shadows, it.temperature, it.vibrance)
                model.interactor.setPhotos(it.carousel)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is false while a save or share is loading, so the dialog can be dismissed only
        // when no work is running.
        viewModel.cancelableState.observe(viewLifecycleOwner, EventObserver {
            this.isCancelable = it
            this.dialog?.setCancelable(it)
        })
    }
}
