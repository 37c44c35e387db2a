/*
 * Drives the onboarding carousel. On every lifecycle start it refills the carousel's items with
 * three fixed pages. Its next action either advances the carousel or, on the last page, leaves the
 * flow. The debug flag, set by the hosting fragment, picks between going back and opening login.
 * The interactor is used only to choose the third page's icon by theme.
 */
package io.selvimex.onboarding.presentation.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.feature.navigation.target.NavigationTarget
import app.feature.onboarding.domain.interactor.OnboardingInteractor
import app.feature.onboarding.presentation.model.OnboardingItem
import app.feature.onboarding.presentation.view.actions.OnboardingActions
import app.feature.onboarding.presentation.view.form.OnboardingCarousel
import i.k.q_2
import io.selvimex.core.viewmodels.BaseViewModel
import io.selvimex.inpreview.R

class OnboardingViewModel constructor(
    val carousel: OnboardingCarousel,
    private val interactor: OnboardingInteractor
) : BaseViewModel() {

    var debug: Boolean = false

    val actions: OnboardingActions = object : OnboardingActions {

        override val nextAction: () -> Unit = {
            if (carousel.position < carousel.items.size - 1) {
                // scroll the carousel to the next page
                val next = carousel.position + 1
                val scrollPosition = carousel.scrollPosition
                scrollPosition.j(-1)
                if (next != scrollPosition.o) {
                    scrollPosition.o = next
                    scrollPosition.f()
                }
            } else if (debug) {
                navigate(NavigationTarget.BACK)
            } else {
                navigate(NavigationTarget.LOGIN, false)
            }
        }
    }

    private val OnboardingCarousel.pagerItems: q_2<OnboardingItem>
        get() {
            // Clearing first means each ON_START rebuilds the same three items instead of
            // appending duplicates. nextAction's bound depends on this list's size.
            return items.apply {
                clear()
                add(
                    OnboardingItem(
                        id = 0,
                        icon = R.drawable.ic_onboarding_match,
                        text = R.string.match_and_rearrange_your_feed,
                        isShowName = false
                    )
                )
                add(
                    OnboardingItem(
                        id = 2,
                        icon = R.drawable.ic_onboarding_accounts,
                        text = R.string.switch_between_accounts,
                        isShowName = true
                    )
                )
                add(
                    OnboardingItem(
                        id = 3,
                        icon = if (interactor.isDarkTheme()) {
                            R.drawable.ic_onboarding_schedule_dark
                        } else {
                            R.drawable.ic_onboarding_schedule
                        },
                        text = R.string.schedule_and_add_captions,
                        isShowName = false
                    )
                )
            }
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = carousel.pagerItems
}
