/*
 * Shows a data-bound dialog that exposes six action callbacks. Each callback runs the matching
 * optional lambda from DialogParams and then closes the dialog unless dismissOnAction is false.
 * The caller fills DialogParams before construction, and init applies the cancelable flag.
 * onCreate builds the binding, putting the GarneMexState into feedAsset and ActionCallbacks into
 * viewModel.
 */
package app.feedaction

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import viewmodel.ScrollController
import app.dialogs.BaseDialog
import app.state3.GarneMexState
import app.ui.feedasset.FeedAssetActionsBindingBase
import app.events2.appCompatActivity
import io.selvimex.inpreview.R

/**
 * The internal constructor means only code in this module can create the dialog. params is read at
 * init and again on every action, so later changes to its callbacks or dismissOnAction take effect
 * on the next tap.
 */
public class FeedAssetActionDialog internal constructor(private val params: DialogParams) :
    BaseDialog(params.context, R.style.FeedAssetActionDialogTheme) {
    /**
     * Created during construction, before onCreate, and holds the dialog so its handlers can read
     * params and dismiss it.
     */
    private val actionCallbacks = ActionCallbacks(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val binding: FeedAssetActionsBindingBase = DataBindingUtil.inflate(inflater, R.layout.dialog_feed_asset_action, null, false, null)
        // Gives the binding a lifecycle owner, which it needs to observe live data in the layout.
        binding.setLifecycleOwner(this.appCompatActivity)
        binding.feedAsset = params.viewModel
        binding.viewModel = actionCallbacks
        setContentView(binding.root)
    }

    /**
     * Maps ScrollController's six getters to the six params lambdas in order: loading to first,
     * error to second, purchaser to third, userName to fourth, device to fifth and session to
     * sixth.
     */
    private class ActionCallbacks internal constructor(private val dialog: FeedAssetActionDialog) :
        ScrollController {
        /**
         * The handlers are built once per dialog, so each getter returns the same instance every
         * time it is called.
         */
        private val firstActionHandler = FirstActionHandler(dialog)
        private val secondActionHandler = SecondActionHandler(dialog)
        private val thirdActionHandler = ThirdActionHandler(dialog)
        private val fourthActionHandler = FourthActionHandler(dialog)
        private val fifthActionHandler = FifthActionHandler(dialog)
        private val sixthActionHandler = SixthActionHandler(dialog)

        override fun loadingAction(): () -> Unit {
            return firstActionHandler
        }

        override fun errorAction(): () -> Unit {
            return secondActionHandler
        }

        override fun purchaserAction(): () -> Unit {
            return thirdActionHandler
        }

        override fun userNameAction(): () -> Unit {
            return fourthActionHandler
        }

        override fun deviceAction(): () -> Unit {
            return fifthActionHandler
        }

        override fun sessionAction(): () -> Unit {
            return sixthActionHandler
        }

        private class FirstActionHandler internal constructor(private val dialog: FeedAssetActionDialog) :
            () -> Unit {
            /**
             * If onFirstAction is null, nothing runs, but the dismiss rule still applies: with
             * dismissOnAction true, a tap simply closes the dialog. The other five handlers work
             * the same way.
             */
            override fun invoke() {
                dialog.params.onFirstAction?.invoke()
                if (dialog.params.dismissOnAction) {
                    dialog.dismiss()
                }
            }
        }

        private class SecondActionHandler internal constructor(private val dialog: FeedAssetActionDialog) :
            () -> Unit {
            override fun invoke() {
                dialog.params.onSecondAction?.invoke()
                if (dialog.params.dismissOnAction) {
                    dialog.dismiss()
                }
            }
        }

        private class ThirdActionHandler internal constructor(private val dialog: FeedAssetActionDialog) :
            () -> Unit {
            override fun invoke() {
                dialog.params.onThirdAction?.invoke()
                if (dialog.params.dismissOnAction) {
                    dialog.dismiss()
                }
            }
        }

        private class FourthActionHandler internal constructor(private val dialog: FeedAssetActionDialog) :
            () -> Unit {
            override fun invoke() {
                dialog.params.onFourthAction?.invoke()
                if (dialog.params.dismissOnAction) {
                    dialog.dismiss()
                }
            }
        }

        private class FifthActionHandler internal constructor(private val dialog: FeedAssetActionDialog) :
            () -> Unit {
            override fun invoke() {
                dialog.params.onFifthAction?.invoke()
                if (dialog.params.dismissOnAction) {
                    dialog.dismiss()
                }
            }
        }

        private class SixthActionHandler internal constructor(private val dialog: FeedAssetActionDialog) :
            () -> Unit {
            override fun invoke() {
                dialog.params.onSixthAction?.invoke()
                if (dialog.params.dismissOnAction) {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * A mutable holder where all six callbacks and viewModel default to null and both flags
     * default to true.
     */
    public class DialogParams(public val context: Context) {
        public var onFirstAction: (() -> Unit)? = null
        public var onSecondAction: (() -> Unit)? = null
        public var onThirdAction: (() -> Unit)? = null
        public var onFourthAction: (() -> Unit)? = null
        public var onFifthAction: (() -> Unit)? = null
        public var onSixthAction: (() -> Unit)? = null
        public var viewModel: GarneMexState? = null
        /**
         * Read on each action, not cached, so it can be changed while the dialog is showing.
         */
        public var dismissOnAction: Boolean = true
        /**
         * Read only once, in init, so changing it after construction has no effect on this dialog.
         */
        public var cancelable: Boolean = true
    }

    /**
     * Runs after actionCallbacks is set, because property initializers and init blocks run in
     * declaration order.
     */
    init {
        setCancelable(params.cancelable)
    }
}
