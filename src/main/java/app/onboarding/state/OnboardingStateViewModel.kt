package app.onboarding.state

import androidx.databinding.a_2
import androidx.databinding.n_2
import androidx.databinding.p_2
import androidx.databinding.r

import io.selvimex.inpreview.R

class OnboardingStateViewModel : a_2() {
    val isVisible = n_2()
    val isEnabled = n_2()
    val title = p_2<String?>()
    val subtitle = p_2<String?>()
    val buttonText = p_2<String?>()
    val hint = p_2<String?>()
    /**
     * Only the background gets a starting value here, the sun glow color resource.
     */
    val backgroundColor = r(R.color.sun_glow_alternative_permanent)
    val errorText = p_2<String?>()
}
