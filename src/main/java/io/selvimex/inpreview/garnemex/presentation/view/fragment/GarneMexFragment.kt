/*
 * Inflates the developer menu layout through data binding and wires it to a GarneMexViewModel
 * scoped to this fragment. The model's form state, its actions and its four switch handlers become
 * binding variables.
 */
package io.selvimex.inpreview.garnemex.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.devmenu.BaseGarneMexBinding
import app.fragment.BaseFragment
import io.selvimex.inpreview.R
import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel

class GarneMexFragment : BaseFragment() {

    /**
     * Gives BaseFragment the same lazily created instance that the binding uses.
     */
    override val baseViewModel: GarneMexViewModel
        get() = viewModel

    private val viewModel by viewModels<GarneMexViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached; the returned root is attached by the fragment
        // machinery.
        val bindings = DataBindingUtil.inflate<BaseGarneMexBinding>(
                layoutInflater,
                R.layout.fragment_developer_menu,
                null,
                false
        ).apply {
            // Ties LiveData bindings to the view's lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            menuState = viewModel.form
            menuItem = viewModel.actions
            firstSwitchListener = viewModel.firstClickHandler
            secondSwitchListener = viewModel.secondClickHandler
            thirdSwitchListener = viewModel.thirdClickHandler
            fourthSwitchListener = viewModel.fourthClickHandler
        }
        return bindings.root
    }
}
