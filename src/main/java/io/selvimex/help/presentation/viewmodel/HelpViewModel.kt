/*
 * Holds the help form and a handler with two actions that post navigation targets: backAction goes
 * BACK and supportAction goes to SUPPORT.
 */
package io.selvimex.help.presentation.viewmodel

import io.selvimex.core.viewmodels.BaseViewModel
import io.selvimex.help.presentation.ui.form.HelpForm
import io.selvimex.help.presentation.ui.handler.HelpHandler
import io.selvimex.navigation.target.NavigationTarget

class HelpViewModel (
    val form: HelpForm
) : BaseViewModel() {
    val handler = object : HelpHandler {
        override val backAction: () -> Unit = { navigate(NavigationTarget.BACK) }
        override val supportAction: () -> Unit = { navigate(NavigationTarget.SUPPORT) }
    }
}
