/*
 * Builds the onboarding screen by binding the view model's carousel and actions, plus this
 * fragment's snapHelper and adapter, into the layout. A scroll listener keeps carousel.position in
 * step with the list. The "debug" argument is copied into the view model, where it decides where
 * the last page's next action leads.
 */
package io.selvimex.onboarding.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.feature.onboarding.databinding.FragmentOnboardingBinding
import app.feature.onboarding.presentation.adapter.OnboardingAdapter
import app.feature.onboarding.presentation.view.base.fragment.BaseFragment
import i.u.b.c0
import io.selvimex.onboarding.presentation.viewmodel.OnboardingViewModel

class OnboardingFragment : BaseFragment() {

    override val viewModel: OnboardingViewModel by viewModels()

    lateinit var snapHelper: c0
    lateinit var adapter: OnboardingAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // snapHelper and adapter are lateinit, so both must be assigned before this runs, or
        // reading them throws.
        val binding = FragmentOnboardingBinding.inflate(layoutInflater, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.carousel = viewModel.carousel
        binding.actions = viewModel.actions
        binding.snapHelper = snapHelper
        binding.adapter = adapter
        binding.listener = object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // On each scroll, a non-null result of snapHelper.d is handed to the layout
                // manager's T. If the layout manager is null or T returns null, the listener
                // returns and the position stays unchanged.
                snapHelper.d(recyclerView.layoutManager)?.let {
                    val position = recyclerView.layoutManager?.T(it) ?: return
                    viewModel.carousel.position = position
                }
            }
        }
        arguments?.let {
            viewModel.debug = it.getBoolean("debug")
        }
        return binding.root
    }
}
