/*
 * Holds the onboarding page list in form.items, rebuilt in onCreate with four items. It also holds
 * the nextClick action that either moves the pager forward through pinnedPosition or, on the last
 * page, leaves onboarding. onResume logs page 0.
 */
package io.selvimex.inpreview.onboarding.presentation.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LifecycleOwner
import app.onboarding.OnboardingItem
import app.screen.ScreenRoute
import app.carousel.viewmodel.ScrollController
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.inpreview.R
import remoteconfig.model.LoginType
import onboarding.OnboardingTracker
import app.onboarding.viewmodel.PageState

class OnboardingViewModel @Inject constructor(
    val form: PageState,
    val interactor: OnboardingTracker
) : BaseViewModel() {
    /**
     * Set from the fragment's "debug" argument. When true, finishing onboarding navigates BACK
     * instead of into the login flow.
     */
    var debug = false

    val actionProvider = object : ScrollController {
        override val nextClick: () -> Unit = {
            form.apply {
                // With four items the last index is 3. From currentPosition 2 the pager scrolls to
                // 3, and from 3 the else branch navigates.
                if (currentPosition < items.size - 1) {
                    // -1 means no page has been recorded yet, which is treated as page 0, so the
                    // next page is 1.
                    val scrollPosition = if (currentPosition != -1) currentPosition + 1 else 1
                    pinnedPosition.apply {
                        // reset first so the same position is emitted again
                        set(-1)
                        set(scrollPosition)
                    }
                } else {
                    if (debug) navigate(ScreenRoute.BACK, Unit) else {
                        // Goes to NO_LOGIN when getRepository returns LoginType.NO_LOGIN and to
                        // AUTH_TYPE otherwise, both with the pair false to false.
                        if (interactor.getRepository() == LoginType.NO_LOGIN) navigate(
                            ScreenRoute.NO_LOGIN,
                            false to false
                        ) else navigate(
                            ScreenRoute.AUTH_TYPE, false to false
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Clearing first stops a repeated onCreate from appending the four pages twice.
        form.items.clear()
        form.items.add(
            OnboardingItem(
                0,
                R.drawable.ic_onboarding_match,
                R.string.match_and_rearrange_your_feed,
                adjustImageViewBounds = false
            )
        )
        form.items.add(
            OnboardingItem(
                1,
                R.drawable.ic_onboarding_filters,
                R.string.apply_stunning_filters,
                adjustImageViewBounds = false
            )
        )
        form.items.add(
            OnboardingItem(
                2,
                R.drawable.ic_onboarding_accounts,
                R.string.switch_between_accounts,
                adjustImageViewBounds = true
            )
        )
        form.items.add(
            OnboardingItem(
                3,
                if (!interactor.hasAccess()) R.drawable.ic_onboarding_schedule else
                    R.drawable.ic_onboarding_schedule_dark,
                R.string.schedule_and_add_captions,
                adjustImageViewBounds = false
            )
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        // Page 0 is logged on every resume, whichever page is showing.
        interactor.logScreenShown(0)
    }
}
