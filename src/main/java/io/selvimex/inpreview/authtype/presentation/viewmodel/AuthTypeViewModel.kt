/*
 * Derives the form's loading and failed flags from the interactor's login type, notifies the
 * interactor on resume, and exposes four click handlers through a DialogState object. The fragment
 * sets back and root after construction, and the handlers read them only when clicked.
 */
package io.selvimex.inpreview.authtype.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import auth.AuthTypeInteractor
import app.instagram2.InstagramFeedViewModel
import remoteconfig.model.LoginType
import app.category.viewmodel.DialogState

class AuthTypeViewModel(
    val form: InstagramFeedViewModel,
    val interactor: AuthTypeInteractor) : io.selvimex.android.core.viewmodels.BaseViewModel() {

    var root = false
    var back = false

    init {
        // ALL sets both flags true; BASIC_LOGIN sets only loading, NO_LOGIN only failed, and any
        // other type leaves both false.
        form.loading.set(interactor.loginType() == LoginType.BASIC_LOGIN
                || interactor.loginType() == LoginType.ALL)
        form.failed.set(
            interactor.loginType() == LoginType.NO_LOGIN
                    || interactor.loginType() == LoginType.ALL)
    }

    override fun onResume(owner: LifecycleOwner) {
        interactor.onEnter()
    }

    val actions = object : DialogState {

        override val headerState = AuthTypeContinueClick(this@AuthTypeViewModel)
        override val focusState = AuthTypeInstagramLoginClick(this@AuthTypeViewModel)
        override val dismissAction = AuthTypeBackClick(this@AuthTypeViewModel)
        override val titleState = AuthTypeNoLoginWithBackClick(this@AuthTypeViewModel)

    }

    /**
     * Notifies the interactor of the dismissal, as the back click does, before returning false.
     */
    override fun shouldConfirmExit(): Boolean {
        interactor.onDismiss()
        return false
    }

}
