package io.selvimex.inpreview.saveshare.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.hilt.base.HiltDialogFragment
import databinding.DialogSaveShareBinding
import event.EventObserver
import io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel
import app.share.SaveShareNavData

/**
 * A dialog that is used to save and share the photo
 */
class SaveShareDialog : HiltDialogFragment() {

    override val viewModel by viewModels<SaveShareViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the layout using the data binding utility.
        val binding = DialogSaveShareBinding.inflate(layoutInflater).apply {
            // Lets the binding observe live data with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            adjustments = viewModel.form
            filter = viewModel.handler
        }

        // With no parcelable under "save_share_nav_data", nothing is copied, and the form and
        // interactor keep their defaults.
        arguments?.getParcelable<SaveShareNavData>("save_share_nav_data").let { data ->
            data?.let {
                val model = viewModel
                model.form.uri.set(it.uri)
                model.interactor.setUri(it.uri)
                model.interactor.setVideo(it.isVideo)
                model.form.isPhoto.set(!it.isVideo)
                // An empty caption marks the form as having none, but the caption is still passed
                // to the interactor.
                model.form.hasCaption.set(it.caption.isNotEmpty())
                model.interactor.setCaption(it.caption)
                model.interactor.setCarousel(it.isCarousel)
                model.interactor.setPosition(it.position)
                model.form.overlay.set(it.overlay)
                model.form.x1.set(it.x1)
                model.form.y1.set(it.y1)
                model.form.x2.set(it.x2)
                model.form.y2.set(it.y2)
                model.form.x3.set(it.x3)
                model.form.y3.set(it.y3)
                model.form.x4.set(it.x4)
                model.form.y4.set(it.y4)
                // The overlay and all four corner points go to the interactor in one call,
                // matching the values the form already holds.
                model.interactor.setOverlay(it.overlay, it.x1, it.y1, it.x2, it.y2, it.x3, it.y3, it.x4, it.y4)
                model.interactor.setEntities(it.entities)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags are set so the fragment and any existing dialog agree. The value is false
        // while loading.
        viewModel.cancelableState.observe(viewLifecycleOwner, EventObserver {
            this.isCancelable = it
            this.dialog?.setCancelable(it)
        })
    }
}
