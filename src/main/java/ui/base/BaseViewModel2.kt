package ui.base

import androidx.lifecycle.d0_2

abstract class BaseViewModel2 : d0_2() {

    /**
     * Defaults to false; open so subclasses can override it.
     */
    open fun shouldConfirmExit(): Boolean {
        return false
    }
}
