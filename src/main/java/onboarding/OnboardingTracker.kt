/*
 * Contract for onboarding screen logging, access checks and login type lookup.
 */
package onboarding

import remoteconfig.model.LoginType

interface OnboardingTracker {
    fun logScreenShown(screen: Int)
    fun hasAccess(): Boolean
    fun getRepository(): LoginType
}
