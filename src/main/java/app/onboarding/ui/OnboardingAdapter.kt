/*
 * Shows onboarding items in a RecyclerView. Each row is inflated from IndicatorItemBinding and
 * wrapped in an OnboardingViewHolder, then bound by passing its item to the binding. List changes
 * are diffed through DiffCallback.
 */
package app.onboarding.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.onboarding.OnboardingItem
import onboardingviewholder.OnboardingViewHolder
import app.adapter.BaseAdapter
import app.diff3.DiffCallback
import app.onboarding.binding.IndicatorItemBinding

class OnboardingAdapter : BaseAdapter<OnboardingItem>() {
    private val items = mutableListOf<OnboardingItem>()

    override fun getItems(): List<OnboardingItem> = items

    override fun createDiffCallback(
        oldItems: List<OnboardingItem>,
        newItems: List<OnboardingItem>,
    ) = DiffCallback(oldItems, newItems, 6)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = IndicatorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item from getItem leaves the row unbound; the cast holds because
        // onCreateViewHolder only creates OnboardingViewHolder.
        getItem(position)?.let {
            (holder as OnboardingViewHolder).binding.setItem(it)
        }
    }
}
