/*
 * Binds the post editor's form, actions and listeners to PostViewModel. When arguments are
 * present, it starts loading the asset they name. Date changes from the picker go to the view
 * model's debouncer as epoch milliseconds.
 */
package io.selvimex.post.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.feature.post.databinding.FragmentPostBinding
import app.feature.post.presentation.view.fragment.BaseFragment
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import io.selvimex.post.presentation.viewmodel.PostViewModel
import kotlinx.coroutines.launch

class PostFragment : BaseFragment() {

    override val viewModel: PostViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPostBinding.inflate(layoutInflater, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.form = viewModel.form
        binding.formActions = viewModel.formActions
        binding.listener = viewModel.checkedListener
        binding.dateDebounceListener =
            SingleDateAndTimePicker.OnDateChangedListener { _, date -> viewModel.debouncer.invoke(date?.time ?: 0L) }
        arguments?.let {
            val assetId: Long = it.getLong("asset_id")
            val model = viewModel
            model.assetId.set(assetId)
            // restart loading for the new asset
            model.job?.cancel()
            model.job = model.viewModelScope.launch { model.loadAsset() }
        }
        return binding.root
    }
}
