package app.ui.base

import androidx.fragment.app.Fragment
import ui.base.BaseViewModel2

/**
 * Base of the app's screens. NavigationHandler asks the shown screen's view model whether back
 * should be held (shouldConfirmExit); the Hilt-style screen bases return their view model here.
 */
abstract class BaseFragment : Fragment() {

    open fun createViewModelFactory(): BaseViewModel2? = null
}
