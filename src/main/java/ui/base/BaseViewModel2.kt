/*
 * Gives view models a default of not confirming exit.
 */
package ui.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel2 : ViewModel() {

    open fun shouldConfirmExit(): Boolean {
        return false
    }
}
