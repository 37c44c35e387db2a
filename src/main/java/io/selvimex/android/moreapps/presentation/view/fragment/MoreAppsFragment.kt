/*
 * Builds the more-apps screen by inflating a data-binding layout and wiring it to the view model,
 * the injected adapter and values from the fragment arguments. onCreateView binds the view model's
 * form and back handler, sets the adapter's click callback, and picks each colour resource from
 * the arguments with a fallback when it is zero. The background colour value and the id array go
 * to the view model's interactor, whose results replace the contents of the form's paywallState.
 * The view model comes from the lazy viewModels delegate, and getViewModel hands it to the base
 * class.
 */
package io.selvimex.android.moreapps.presentation.view.fragment

import app.moreapps3.MoreAppsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import hilt.fragment.HiltFragmentBase
import ui.moreapps.MoreAppsBinding
import io.selvimex.android.moreapps.presentation.viewmodel.MoreAppsViewModel
import io.selvimex.inpreview.R
import io.selvimex.android.core.viewmodels.BaseViewModel
import javax.inject.Inject
import target.OpenUrlTarget

class MoreAppsFragment internal constructor() : HiltFragmentBase() {

    @Inject
    lateinit var moreAppsAdapter: MoreAppsAdapter

    private val viewModelLazy = viewModels<MoreAppsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MoreAppsBinding.inflate(layoutInflater).apply {
            // Use the fragment's view lifecycle as the lifecycle owner
            lifecycleOwner = viewLifecycleOwner
            // Assign the component to a property in the binding class
            item = viewModel.form
            presenter = viewModel.backHandler
            adapterState = moreAppsAdapter.apply {
                // Every click navigates with an OpenUrlTarget and that item's url; the callback is
                // set again on the injected adapter each time the view is created.
                onItemClick = { item ->
                    viewModel.navigate(OpenUrlTarget(), item.url)
                }
            }
            // The raw argument value (even 0) is what the items receive
            val backgroundColorRes = arguments
                ?.getInt("more_apps_background_color_resource", 0)
                ?.also { colorRes ->
                    backgroundColor = colorRes.takeIf { it != 0 } ?: R.color.more_apps_white
                }
                ?: R.color.more_apps_white
            // Zero, which is also what getInt returns for a missing key, falls back to black; with
            // no arguments, tintColor is not assigned here.
            arguments?.let { args ->
                tintColor = args
                    .getInt("more_apps_back__color_resource")
                    .takeIf { it != 0 }
                    ?: R.color.more_apps_black
            }
            arguments?.let { args ->
                textColor = args
                    .getInt("more_apps_title_color_resource")
                    .takeIf { it != 0 }
                    ?: R.color.more_apps_black
            }
            // Runs only when the id array exists; clear() before addAll() keeps only the behaviors
            // resolved for this view, so a repeated onCreateView does not add duplicates.
            arguments
                ?.getStringArray("more_apps_ids")
                ?.let { components ->
                    val model = viewModel
                    model.form.paywallState.apply {
                        clear()
                        addAll(model.interactor.resolveBehaviors(components.toList(), backgroundColorRes))
                    }
                }
        }

        return binding.root
    }

    /**
     * The JvmName stops this property's getter from clashing on the JVM with the getViewModel()
     * override below.
     */
    @get:JvmName("moreAppsViewModel")
    private val viewModel: MoreAppsViewModel
        get() = viewModelLazy.value

    override fun getViewModel(): BaseViewModel = viewModel

}
