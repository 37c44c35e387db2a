/*
 * Holds the permission dialog's form and turns a grant tap into an Event on permissionState.
 * postValue lets the action run from any thread and delivers the value on the main thread. The
 * dialog then decides whether to request the permission or open settings.
 */
package io.selvimex.readwritepersmission.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.modules.core.livedata.event.Event
import app.modules.readwritepermission.presentation.ui.form.ReadWritePermissionForm
import app.modules.readwritepermission.presentation.ui.handler.PermissionListener
import io.selvimex.core.viewmodels.BaseViewModel

internal class ReadWritePermissionViewModel(internal val form: ReadWritePermissionForm): BaseViewModel() {

    val handler: PermissionListener = PermissionListenerImpl()
    val permissionState = MutableLiveData<Event<Unit>>()

    private inner class PermissionListenerImpl: PermissionListener {
        private val grantAction: () -> Unit = {
            permissionState.postValue(Event(Unit))
        }

        override fun grantListener(): () -> Unit = grantAction
    }
}
