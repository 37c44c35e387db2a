/*
 * Base fragment that links its own view model's events to the hosting activity's view model.
 * onCreate adds the view model as a lifecycle observer. onViewCreated subscribes to the
 * navigation, dialog, update, behavior and id events, and passes each one on to the activity's
 * view model. onDestroyView posts an update and detaches the dialog observer.
 */
package app.base.ui

import android.os.Bundle
import android.view.View
import app.activity.BaseActivity
import app.ui.base.BaseFragment
import event.Event
import event.EventObserver
import feed.navigation.NavigateToEvent
import io.selvimex.android.core.viewmodels.BaseViewModel

abstract class BaseViewModelFragment : BaseFragment() {

    // Forwards this fragment's events to the hosting activity's view model.
    val observer = EventObserver<NavigateToEvent> {
        // Runs whenever the dialog event fires, even while the fragment's view is gone, because
        // this observer is registered with observeForever.
        getActivityViewModel(this).dialogEvent.value = Event(it)
    }

    companion object {
        internal fun getActivityViewModel(fragment: BaseViewModelFragment): BaseViewModel {
            // The cast throws if the fragment is detached or its activity is not a BaseActivity.
            return (fragment.activity as BaseActivity).viewModel
        }
    }

    abstract fun getViewModel(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(getViewModel())
    }

    /**
     * Declared final so subclasses cannot skip this teardown.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        getViewModel().apply {
            postUpdate()
            // An observeForever registration is not tied to any lifecycle, so it must be removed
            // by hand here. Otherwise each new view would stack another observer.
            dialogEvent.removeObserver(observer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewModel().apply {
            // Tied to viewLifecycleOwner, so these subscriptions end on their own when the view is
            // destroyed.
            navigateEvent.observe(viewLifecycleOwner, EventObserver {
                getActivityViewModel(this@BaseViewModelFragment).postNavigation(it)
            })
            dialogEvent.observeForever(observer)
            updateEvent.observe(viewLifecycleOwner, EventObserver {
                getActivityViewModel(this@BaseViewModelFragment).postUpdate()
            })
            behaviorEvent.observe(viewLifecycleOwner,EventObserver {
                getActivityViewModel(this@BaseViewModelFragment).setBehavior(it)
            })
            idEvent.observe(viewLifecycleOwner, EventObserver {
                getActivityViewModel(this@BaseViewModelFragment).postId(it)
            })
        }
    }

}
