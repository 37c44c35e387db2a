/*
 * Shows one dialog at a time and parks any other behavior in a keyed queue until the current
 * dialog closes. show either builds and displays a dialog through the factory or queues the
 * behavior, and each dialog's dismiss listener routes back into dismissBehavior. When asked to,
 * dismissBehavior peeks the queue and, through runAfter and ShowNextCallback, calls show again
 * with the dismissed dialog's base context. currentBehavior and currentDialog together mark what
 * is on screen.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import app.dialog2.DialogFactory
import cache.KeyedStore
import dialog.model.DialogBehavior
import app.events2.unwrapBaseContext
import utils.runAfter

class DialogControllerImpl(
    private val queue: KeyedStore<String, DialogBehavior>,
    private val dialogBuilder: DialogFactory
) : DialogController {
    private var currentBehavior: DialogBehavior? = null
    private var currentDialog: Dialog? = null

    override fun show(activity: Context, behavior: DialogBehavior) {
        val behaviorId = behavior.name
        // A repeat request for the behavior already on screen is ignored.
        val showing = isDialogShowing() && currentBehavior != null && (currentBehavior?.name == behaviorId)
        if (showing) {
            return
        }

        // While another dialog is on screen the behavior waits in the queue
        if (isDialogShowing()) {
            queue.add(behavior)
        } else {
            // A behavior that is shown now leaves the queue, so a later peek does not hand it out
            // again.
            queue.remove(behavior)
            val builder = dialogBuilder.create(activity, behavior)

            builder.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    // The comparison is made when the dialog closes, so showNext is true only if
                    // this behavior is still the current one at that moment.
                    dismissBehavior(behavior, currentBehavior == behavior)
                }
            })

            builder.show()
            currentDialog = builder
            currentBehavior = behavior
        }
    }

    override fun dismiss(id: String, showNext: Boolean) {
        val behavior: DialogBehavior?

        if (currentBehavior != null && (currentBehavior?.name == id)) {
            behavior = currentBehavior
        } else {
            behavior = queue.get(id)
        }

        behavior?.let {
            dismissBehavior(behavior, showNext)
        }
    }

    override fun reset() {
        queue.clear()
        currentBehavior = null
        currentDialog?.dismiss()
        currentDialog = null
    }

    override fun dismissAll() {
        queue.clear()
        currentDialog?.hide()
    }

    private fun isDialogShowing(): Boolean {
        return (currentBehavior != null) && currentDialog?.isShowing ?: false
    }

    private fun dismissBehavior(behavior: DialogBehavior, showNext: Boolean) {
        val dialog = currentDialog
        val wasCurrent = (currentBehavior == behavior)

        // Only the behavior on screen closes its dialog. Clearing currentBehavior before dismiss
        // makes the listener's later call see showNext as false and take the queue branch.
        if (isDialogShowing() && wasCurrent && dialog != null) {
            currentBehavior = null
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } else {
            queue.remove(behavior)
        }

        // Shows the next queued behavior using the context of the dismissed dialog
        if (showNext) {
            runAfter(queue.peek(), dialog?.let { unwrapBaseContext(it) }, ShowNextCallback(wasCurrent, this))
        }
    }

    private class ShowNextCallback(
        private val wasCurrent: Boolean,
        private val owner: DialogControllerImpl
    ) : (DialogBehavior, Context) -> Unit {
        override fun invoke(next: DialogBehavior, context: Context) {
            if (wasCurrent) {
                owner.currentDialog = null
            }
            owner.show(context, next)
        }
    }
}
