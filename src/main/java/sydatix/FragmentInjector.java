/*
 * Declares the injection entry point that receives an OnboardingFragment's dependencies.
 */
package sydatix;

import io.selvimex.inpreview.onboarding.presentation.view.fragment.OnboardingFragment;

public interface FragmentInjector {
    void injectFragment(OnboardingFragment fragment);
}
