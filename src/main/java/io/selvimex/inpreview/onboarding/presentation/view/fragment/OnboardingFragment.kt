/*
 * Inflates the onboarding pager binding and wires the page state, the view model's
 * ScrollController, the injected SnapHelper and adapter, and a scroll listener. The listener keeps
 * form.currentPosition equal to the snapped page and logs each change of page. A "debug" argument
 * is copied into the view model, where it changes what the last nextClick does.
 */
package io.selvimex.inpreview.onboarding.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.onboarding.binding.OnboardingBinding
import app.onboarding.ui.OnboardingAdapter
import dagger.hilt.android.AndroidEntryPoint
import sydatix.HiltOnboardingFragment
import io.selvimex.inpreview.onboarding.presentation.viewmodel.OnboardingViewModel
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingFragment : HiltOnboardingFragment() {
    private val lazyViewModel by viewModels<OnboardingViewModel>()

    /**
     * Hilt injects these fields during attachment, so both are set before onCreateView uses them.
     */
    @Inject
    lateinit var snapHelper: SnapHelper

    @Inject
    lateinit var adapter: OnboardingAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return OnboardingBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            setPageState(getViewModel().form)
            setNavState(getViewModel().actionProvider)
            setLayoutManager(snapHelper)
            setHeader(this@OnboardingFragment.adapter)
            setAdapter(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // findSnapView gives null when there is no layout manager or no child to snap
                    // to, and then nothing is updated.
                    snapHelper.findSnapView(recyclerView.layoutManager)?.apply {
                        val position = recyclerView.layoutManager?.getPosition(this) ?: return
                        getViewModel().apply {
                            // onScrolled fires many times per swipe, so the page is logged only
                            // when the position actually changes. Example: from -1 to 0 it only
                            // stores 0, from 0 to 1 it logs 1, and later calls at 1 log nothing.
                            if (form.currentPosition != position && form.currentPosition != -1) {
                                interactor.logScreenShown(position)
                            }
                            form.currentPosition = position
                        }
                    }
                }
            })
            // A missing "debug" key reads as false, which still overwrites debug when arguments
            // exist.
            arguments?.getBoolean("debug")?.let {
                getViewModel().debug = it
            }
        }.root
    }

    override fun getViewModel() = lazyViewModel
}
