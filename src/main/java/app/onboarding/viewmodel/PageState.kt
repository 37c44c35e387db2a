package app.onboarding.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import app.onboarding.OnboardingItem

/**
 * The onboarding pages, the page the list is moved to (-1 for none) and the page that last
 * snapped into place (-1 before the first snap).
 */
class PageState : BaseObservable() {
    @JvmField
    val items = ObservableArrayList<OnboardingItem>()
    @JvmField
    val pinnedPosition = ObservableInt(-1)
    var currentPosition = -1
}
