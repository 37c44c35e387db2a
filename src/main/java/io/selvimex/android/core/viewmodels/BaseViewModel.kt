/*
 * Base view model that turns UI requests into one-shot LiveData events for updates, navigation,
 * dialogs, behavior changes and ids. Its lifecycle callbacks are empty, so subclasses override
 * only the ones they need.
 */
package io.selvimex.android.core.viewmodels

import ui.base.BaseViewModel2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import event.Event
import app.typed.Behavior
import feed.navigation.NavigateToEvent
import feed.navigation.NavigationTarget

abstract class BaseViewModel : BaseViewModel2(), DefaultLifecycleObserver {
    val updateEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val navigateEvent: MutableLiveData<Event<NavigateToEvent>> = MutableLiveData()
    val dialogEvent: MutableLiveData<Event<NavigateToEvent>> = MutableLiveData()
    val behaviorEvent: MutableLiveData<Event<Behavior>> = MutableLiveData()
    val idEvent : MutableLiveData<Event<String>> = MutableLiveData()

    /**
     * Posts the update event before the navigation event. When no payload is given, data defaults
     * to Unit.
     */
    fun navigate(navTarget: NavigationTarget, data: Any = Unit){
        postUpdate()
        postNavigation(NavigateToEvent(navTarget,data))
    }

    fun setBehavior(behavior: Behavior){
        behaviorEvent.value = Event(behavior)
        postUpdate()
    }

    // LifecycleObserver
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    fun postId(id: String){
        idEvent.value = Event(id)
    }

    /**
     * LiveData.value must be set on the main thread. Each call wraps a new Event, so every update
     * reaches observers as its own event.
     */
    fun postUpdate() {
        updateEvent.value = Event(Unit)
    }

    /**
     * Open so subclasses can redirect navigation; navigate() also goes through this method.
     */
    open fun postNavigation(navigateTo: NavigateToEvent){
        navigateEvent.value = Event(navigateTo)
    }
}
