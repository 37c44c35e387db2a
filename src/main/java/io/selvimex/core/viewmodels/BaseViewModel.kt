/*
 * Base view model that publishes one-shot UI events on four LiveData streams for close,
 * navigation, dialog behavior and id, each value wrapped in an Event. Values are assigned through
 * value, so these methods must run on the main thread. navigate and postBehavior each pair their
 * own event with a close event, in opposite orders.
 */
package io.selvimex.core.viewmodels

import androidx.lifecycle.MutableLiveData

import app.modules.base.navigation.NavigateTo
import app.modules.base.navigation.NavigationTarget
import app.modules.base.viewmodel.AppViewModel
import app.modules.common.livedata.event.Event
import app.modules.ui.dialog.behavior.DialogBehavior

import i.p.l_2

abstract class BaseViewModel : AppViewModel(), l_2 {

  val closeEvents = MutableLiveData<Event<Unit>>()
  val navigationEvents = MutableLiveData<Event<NavigateTo>>()
  val behaviorEvents = MutableLiveData<Event<DialogBehavior>>()
  val idEvents = MutableLiveData<Event<String>>()

  fun postId(id: String) {
    idEvents.value = Event(id)
  }

  fun postClose() {
    closeEvents.value = Event(Unit)
  }

  /**
   * data defaults to Unit when the caller passes none.
   */
  fun navigate(
      navTarget: NavigationTarget,
      data: Any = Unit
  ) {
    postClose()
    postNavigation(NavigateTo(navTarget, data))
  }

  fun postNavigation(navigateTo: NavigateTo) {
    navigationEvents.value = Event(navigateTo)
  }

  fun postBehavior(behavior: DialogBehavior) {
    behaviorEvents.value = Event(behavior)
    postClose()
  }
}
