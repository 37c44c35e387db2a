/*
 * Holds the onboarding screen's state as observable fields for data binding: visibility, an
 * enabled flag, texts, an error text and a background color. Bound views update whenever a field
 * is set.
 */
package app.onboarding.state

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import io.selvimex.inpreview.R

class OnboardingStateViewModel : BaseObservable() {
    @JvmField val isVisible = ObservableBoolean()
    @JvmField val isEnabled = ObservableBoolean()
    @JvmField val title = ObservableField<String?>()
    @JvmField val subtitle = ObservableField<String?>()
    @JvmField val buttonText = ObservableField<String?>()
    @JvmField val hint = ObservableField<String?>()
    /**
     * Stores a color resource id, not a resolved color value.
     */
    @JvmField val backgroundColor = ObservableInt(R.color.sun_glow_alternative_permanent)
    @JvmField val errorText = ObservableField<String?>()
}
