/*
 * Shows a confirm/cancel dialog configured by a Builder. onCreate inflates the asset layout
 * through data binding, binds the builder's asset and exposes an inner ScrollController. Its
 * loadingAction and sessionAction return the confirm and cancel handlers. Each handler runs its
 * optional callback, then dismisses the dialog when dismissOnAction is set, which is the default.
 */
package pelratec

import viewmodel.ScrollController
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.events2.appCompatActivity
import app.ui.feedasset.FeedAssetBindingBase
import app.databinding.state.ObservableStateHolder
import app.dialogs.BaseDialog
import io.selvimex.inpreview.R

class PelraTecActionDialog(private val params: Builder)
    : BaseDialog(params.context, R.style.PelraTecActionDialogTheme) {

    /**
     * The handlers read params only when invoked, so callbacks set on the builder after
     * construction still take effect.
     */
    private val listener = object : ScrollController {
        private val confirmHandler: () -> Unit = {
            params.onConfirm?.invoke()
            if (params.dismissOnAction) {
                this@PelraTecActionDialog.dismiss()
            }
        }
        override fun loadingAction(): () -> Unit = confirmHandler

        private val cancelHandler: () -> Unit = {
            params.onCancel?.invoke()
            if (params.dismissOnAction) {
                this@PelraTecActionDialog.dismiss()
            }
        }
        override fun sessionAction(): () -> Unit = cancelHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil
            .inflate<FeedAssetBindingBase>(
                LayoutInflater.from(context),
                R.layout.dialog_post_asset_action,
                null,
                false
            ).apply {
                lifecycleOwner = this@PelraTecActionDialog.appCompatActivity
                feedAsset = params.asset
                viewModel = this@PelraTecActionDialog.listener
                setContentView(this@apply.root)
            }
    }

    class Builder(
        internal val context: Context
    ) {
        internal var asset: ObservableStateHolder? = null
        internal var onConfirm: (() -> Unit)? = null
        internal var onCancel: (() -> Unit)? = null
        internal var dismissOnAction = true
        internal var cancelable = true
    }

    /**
     * cancelable is applied once, at construction; changing it on the builder later has no effect.
     */
    init {
        setCancelable(params.cancelable)
    }
}
