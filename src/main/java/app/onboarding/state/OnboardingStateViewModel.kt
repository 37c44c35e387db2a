package app.onboarding.state

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import io.selvimex.inpreview.R

class OnboardingStateViewModel : BaseObservable() {
    val isVisible = ObservableBoolean()
    val isEnabled = ObservableBoolean()
    val title = ObservableField<String?>()
    val subtitle = ObservableField<String?>()
    val buttonText = ObservableField<String?>()
    val hint = ObservableField<String?>()
    /**
     * Only the background gets a starting value here, the sun glow color resource.
     */
    val backgroundColor = ObservableInt(R.color.sun_glow_alternative_permanent)
    val errorText = ObservableField<String?>()
}
