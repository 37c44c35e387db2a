package onboardingviewholder

import androidx.recyclerview.widget.RecyclerView
import app.onboarding.binding.IndicatorItemBinding

/**
 * Holds the binding of one onboarding page.
 */
class OnboardingViewHolder(val binding: IndicatorItemBinding) : RecyclerView.ViewHolder(binding.root)
