/*
 * Alert dialog driven by a mutable Builder. The constructor fixes cancelability and wraps the
 * positive and negative listeners so each can dismiss the dialog afterwards. onCreate then
 * inflates the data-bound layout and attaches the model and these wrapped actions. The wrapped
 * actions read the listeners and dismissOnAction when they fire, so later Builder changes still
 * apply to them, while cancelability is read only once.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.viewstate.ObservableStateBinding
import viewmodel.ScrollController
import io.selvimex.inpreview.R
import app.dialogs.BaseDialog
import app.events2.appCompatActivity
import app.ui.feedasset.DialogAlertBinding

class DialogAlert(private val config: Builder) : BaseDialog(config.context, R.style.AlertDialogTheme) {

    private val callbacks: ScrollController

    class Builder(val context: Context) {
        var model: ObservableStateBinding? = null
        var positiveListener: () -> Unit = {}
        var negativeListener: () -> Unit = {}
        var cancelable: Boolean = false
        var dismissOnAction: Boolean = true
    }

    init {
        setCancelable(config.cancelable)
        callbacks = object : ScrollController {
            // The listener runs before dismiss, so it executes while the dialog is still showing.
            override val positiveAction = { config.positiveListener.invoke(); if (config.dismissOnAction) dismiss() }
            override val negativeAction = { config.negativeListener.invoke(); if (config.dismissOnAction) dismiss() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogAlertBinding.inflate(LayoutInflater.from(context))
        binding.setLifecycleOwner(this.appCompatActivity)
        binding.model = config.model
        binding.callbacks = callbacks
        setContentView(binding.root)
    }
}
