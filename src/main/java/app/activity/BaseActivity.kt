/*
 * Base screen that links its view model's events to the window. Update events hide the soft
 * keyboard, behavior events open dialogs, and id events close them through the supplied dialog
 * controller. The view model is added as a lifecycle observer in onCreate, and the controller is
 * reset when the screen is destroyed.
 */
package app.activity

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import dialog.DialogController
import event.EventObserver
import io.selvimex.android.core.viewmodels.BaseViewModel
import util.Supplier

abstract class BaseActivity : AppCompatActivity() {
    abstract val viewModel: BaseViewModel

    /**
     * Must be assigned before onCreate delivers any event and before onDestroy runs, or the
     * lateinit access throws.
     */
    lateinit var dialogsManager: Supplier<DialogController>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
        val model = viewModel
        model.updateEvent.observe(this, EventObserver {
            // Hide the soft keyboard from the focused view
            window.currentFocus?.let {
                val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        })

        model.behaviorEvent.observe(this, EventObserver {
            dialogsManager.get().show(this, it)
        })
        model.idEvent.observe(this, EventObserver {
            // An empty id closes every dialog; any other id closes only the dialog with that id.
            if (it != "") {
                dialogsManager.get().dismiss(it, true)
            } else {
                dialogsManager.get().dismissAll()
            }
        })
    }

    override fun onBackPressed() {
        // The back press is swallowed whenever the view model reports that exit should be
        // confirmed.
        if (!viewModel.shouldConfirmExit()) {
            super.onBackPressed()
        }
    }

    /**
     * Final, so subclasses cannot skip resetting the dialog controller.
     */
    final override fun onDestroy() {
        dialogsManager.get().reset()
        super.onDestroy()
    }
}
