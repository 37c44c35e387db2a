/*
 * Contract for tracking app sessions, launch counts and timestamps, and for deciding whether
 * one-time prompts or a rating request are due.
 */
package prompt

interface PromptState {

    fun startSession()
    fun endSession()
    fun recordUsage()

    fun getLaunchCount(): Long
    fun getFirstLaunchTime(): Long
    fun resetCounters()

    fun isFirstLaunch(): Boolean
    fun hasExceededLimit(maxLaunches: Long): Boolean
    fun isNewUser(): Boolean
    fun hasPendingPrompt(): Boolean
    fun hasPendingRating(): Boolean
    fun shouldPrompt(): Boolean

    fun getPromptCount(): Long
}
