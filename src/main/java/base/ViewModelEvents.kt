package base

import androidx.fragment.app.Fragment
import app.activity.BaseActivity
import event.Event
import event.EventObserver
import io.selvimex.android.core.viewmodels.BaseViewModel

/**
 * Hands a screen's or dialog's view-model events to the hosting activity's view model while its
 * view lives, as app.base.ui.BaseViewModelFragment does for the screens built on it.
 */
fun Fragment.forwardEvents(model: BaseViewModel) {
    val host = { (requireActivity() as BaseActivity).viewModel }
    model.navigateEvent.observe(viewLifecycleOwner, EventObserver { host().postNavigation(it) })
    model.dialogEvent.observe(viewLifecycleOwner, EventObserver { host().dialogEvent.value = Event(it) })
    model.updateEvent.observe(viewLifecycleOwner, EventObserver { host().postUpdate() })
    model.behaviorEvent.observe(viewLifecycleOwner, EventObserver { host().setBehavior(it) })
    model.idEvent.observe(viewLifecycleOwner, EventObserver { host().postId(it) })
}
