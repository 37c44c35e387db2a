/*
 * Turns navigation events into Android actions: most routes become NavController navigations with
 * an argument bundle, while others start external activities, share images, copy captions to the
 * clipboard, open the help center or start the in-app review flow. The NavController is mutable
 * state set through setMode, and every controller-based route is skipped while it is null, though
 * intent-based routes still run. getFlag asks the fragment currently shown under the primary
 * navigation fragment whether exiting should be confirmed. Failures in launching URLs and in the
 * two share routes are logged, not thrown.
 */
package app.navigation2

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import com.google.android.play.core.review.ReviewManagerFactory

import androidx.navigation.NavController

import io.selvimex.android.support.SupportController
import io.selvimex.inpreview.R

import app.ui.base.BaseFragment
import utils.copyToClipboard
import feed.navigation.NavigateToEvent
import app.instagram.InstagramShareNavData
import logging.Logging
import app.settings.SettingsStore
import othershare.OtherShareNavData
import logging.logError
import app.share.SaveShareNavData
import app.screen.ScreenRoute
import sharing.shareImage
import sharing.shareImages
import support.SupportRequestFactory

import zendesk.support.guide.HelpCenterActivity

/**
 * Implements SettingsStore, so callers reach it through setOption, getFlag and setMode; the
 * activity serves as the Context for intents and the clipboard, and as the fragment host that
 * getFlag inspects.
 */
class NavigationHandler(
    private val activity: Activity,
    private val supportController: SupportController
): SettingsStore {

    /**
     * Stays null until setMode runs; each navigate and popBackStack call goes through a safe call,
     * so a null controller turns those routes into no-ops.
     */
    private var navController: NavController? = null

    /**
     * Targets are matched by their value, not by identity. The when has no else, so an unmatched
     * value does nothing. Each cast of data is a precondition: a payload of the wrong type throws
     * out of this method, except in the two share routes that catch.
     */
    override fun setOption(navigateTo: NavigateToEvent) {
        // Logs every event before dispatch, including ones that match no route.
        Logging.log("Navigate to: ${navigateTo.target}, data: ${navigateTo.data}")
        when (navigateTo.target.value) {
            ScreenRoute.BACK.value -> navController?.popBackStack()
            // The payload must be a Pair: its first element goes under "back" and its second under
            // "root". For example, Pair(true, "feed") yields back=true and root="feed".
            ScreenRoute.AUTH_TYPE.value -> navController?.navigate(
                R.id.toAuthTypeFragment, bundleOf("back" to (navigateTo.data as Pair<*, *>).first, "root" to (navigateTo.data as Pair<*, *>).second)
            )
            ScreenRoute.INSTAGRAM_LOGIN.value -> navController?.navigate(
                R.id.toInstagramLoginFragment, bundleOf("back" to (navigateTo.data as Pair<*, *>).first, "root" to (navigateTo.data as Pair<*, *>).second)
            )
            // NO_LOGIN and NO_LOGIN_WITH_BACK open the same destination and differ only in the
            // show_back flag.
            ScreenRoute.NO_LOGIN.value -> navController?.navigate(
                R.id.toNoLoginFragment, bundleOf("back" to (navigateTo.data as Pair<*, *>).first, "root" to (navigateTo.data as Pair<*, *>).second, "show_back" to false)
            )
            ScreenRoute.NO_LOGIN_WITH_BACK.value -> navController?.navigate(
                R.id.toNoLoginFragment, bundleOf("back" to (navigateTo.data as Pair<*, *>).first, "root" to (navigateTo.data as Pair<*, *>).second, "show_back" to true)
            )
            ScreenRoute.PRIVATE_ACCOUNT.value -> navController?.navigate(
                R.id.privateAccountDialog, bundleOf("root" to navigateTo.data)
            )
            ScreenRoute.API_ERROR.value -> navController?.navigate(
                R.id.apiErrorDialog, bundleOf("root" to navigateTo.data)
            )
            ScreenRoute.HELP.value -> navController?.navigate(R.id.helpDialog, null)
            ScreenRoute.ROOT_FEED.value -> navController?.navigate(R.id.rootFeedFragment, null)
            ScreenRoute.ROOT.value -> navController?.navigate(R.id.root, null)
            ScreenRoute.ACCOUNT_PICKER.value -> navController?.navigate(R.id.accountPickerDialog, null)
            ScreenRoute.SETTINGS.value -> navController?.navigate(R.id.toSettingsFragment, null)
            ScreenRoute.SUBSCRIPTIONS_MAIN.value -> navController?.navigate(
                R.id.toSubscriptionsMainFragment, bundleOf("subscriptions_main_nav_data" to navigateTo.data)
            )
            ScreenRoute.SUBSCRIPTIONS_MAIN_MODAL.value -> navController?.navigate(
                R.id.toSubscriptionsMainFragmentModal, bundleOf("subscriptions_main_nav_data" to navigateTo.data)
            )
            // Uses the same destination and bundle as SUBSCRIPTIONS_MAIN_MODAL, so the destination
            // cannot tell the two routes apart.
            ScreenRoute.SUBSCRIPTIONS_MAIN_DEBUG.value -> navController?.navigate(
                R.id.toSubscriptionsMainFragmentModal, bundleOf("subscriptions_main_nav_data" to navigateTo.data)
            )
            // The payload must be a String placement; only the debug flag separates this route
            // from PAY_UP_FRONT_DEBUG.
            ScreenRoute.PAY_UP_FRONT.value -> navController?.navigate(
                R.id.toObdeVoFragment, bundleOf("placement" to navigateTo.data as String, "debug" to false)
            )
            ScreenRoute.PAY_UP_FRONT_DEBUG.value -> navController?.navigate(
                R.id.toObdeVoFragment, bundleOf("placement" to navigateTo.data as String, "debug" to true)
            )
            // Expects a Pair and passes only its first element as the placement.
            ScreenRoute.LIMITED_TIME_OFFER.value -> navController?.navigate(
                R.id.toLimitedTimeOfferFragment, bundleOf("placement" to (navigateTo.data as Pair<*, *>).first, "debug" to false)
            )
            // Passes the payload as it is, with no Pair unpacking.
            ScreenRoute.LIMITED_TIME_OFFER_DEBUG.value -> navController?.navigate(
                R.id.toLimitedTimeOfferFragment, bundleOf("placement" to navigateTo.data, "debug" to true)
            )
            // The payload must be a non-null Boolean.
            ScreenRoute.ONBOARDING.value -> navController?.navigate(
                R.id.onboardingFragment, bundleOf("debug" to navigateTo.data as Boolean)
            )
            // The id must be a boxed Long; an Int payload fails the cast.
            ScreenRoute.POST.value -> navController?.navigate(
                R.id.toPostFragment, bundleOf("asset_id" to navigateTo.data as Long)
            )
            ScreenRoute.ROOT_POST.value -> navController?.navigate(
                R.id.toRootPostFragment, bundleOf("asset_id" to navigateTo.data as Long)
            )
            ScreenRoute.CAPTION.value -> navController?.navigate(
                R.id.toCaptionFragment, bundleOf("asset_id" to navigateTo.data as Long)
            )
            ScreenRoute.HIDDEN_PHOTOS.value -> navController?.navigate(R.id.toSoldaNoFragment, null)
            // Does not depend on navController, so the help center opens even before setMode. The
            // request config is built from the support controller's latest and current versions.
            ScreenRoute.SUPPORT.value -> HelpCenterActivity.builder().show(
                activity,
                SupportRequestFactory().createRequestConfig(activity, supportController.latestVersion, supportController.currentVersion)
            )
            // Always passes the same fixed array of two ids.
            ScreenRoute.MORE_APPS.value -> navController?.navigate(
                R.id.moreAppsFragment, bundleOf("more_apps_ids" to arrayOf("FLTR", "FONTS"))
            )
            ScreenRoute.MORE_APPS_URL.value -> {
                val url = navigateTo.data as String
                // With a url given, launchUrlOrPackage builds an ACTION_VIEW intent.
                launchUrlOrPackage(url = url)
            }
            ScreenRoute.MORE_PRESETS.value -> {
                val url = "https://play.google.com/store/apps/details?id=com.example.presets"
                launchUrlOrPackage(url = url)
            }
            ScreenRoute.BUCKET_PICKER.value -> navController?.navigate(
                R.id.garveVelDialog, bundleOf("placement" to navigateTo.data)
            )
            ScreenRoute.RATE_US.value -> navController?.navigate(R.id.rateUsDialog, null)
            ScreenRoute.INSTAGRAM_LOGIN_ERROR.value -> navController?.navigate(
                R.id.instagramErrorDialog, null
            )
            ScreenRoute.PRIVACY_POLICY.value -> {
                val url = "https://vendor.example/privacy-policy"
                launchUrlOrPackage(url = url)
            }
            ScreenRoute.TERMS_OF_USE.value -> {
                val url = "https://vendor.example/terms-of-use"
                launchUrlOrPackage(url = url)
            }
            ScreenRoute.INSTAGRAM.value -> {
                val pkg = "com.instagram.android"
                val data = navigateTo.data as InstagramShareNavData
                // The caption is copied before the launch, so it is already on the clipboard when
                // the other app opens.
                if (data.caption.isNotEmpty()) copyToClipboard(activity, data.caption)
                // Only a package is passed, so the intent carries a package and no action or data.
                launchUrlOrPackage(pkg = pkg)
            }
            ScreenRoute.INSTAGRAM_APP.value -> {
                val url = "market://details?id=com.instagram.android"
                launchUrlOrPackage(url = url)
            }
            // The try covers the cast too, so a wrong payload is logged instead of thrown.
            ScreenRoute.INSTAGRAM_SHARE.value -> try {
                val data = navigateTo.data as InstagramShareNavData
                if (data.caption.isNotEmpty()) copyToClipboard(activity, data.caption)
                // Only the last URI is shared. If the list is empty, only the caption is copied.
                if (data.uris.isNotEmpty()) activity.shareImage(data.uris.last())
            } catch (e: Exception) {
                e.logError(true)
            }
            ScreenRoute.INSTAGRAM_PROFILE.value -> {
                val url = "https://www.instagram.com/example.profile/"
                val pkg = "com.instagram.android"
                // Both values are passed, but launchUrlOrPackage prefers the url, so the package
                // is not used here.
                launchUrlOrPackage(url, pkg)
            }
            ScreenRoute.READ_WRITE_PERMISSION.value -> navController?.navigate(R.id.readWritePermissionDialog, null)
            ScreenRoute.APP_SETTINGS.value -> {
                try {
                    // Opens this app's own details page in system settings.
                    activity.startActivity(Intent().apply {
                        action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", activity.packageName, null)
                    })
                } catch (e: Exception) {
                    e.logError(true)
                    // Falls back to the general settings screen. This call sits outside any try,
                    // so a failure here escapes setOption.
                    activity.startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
                }
            }
            ScreenRoute.RATE_APP.value -> {
                val reviewManager = ReviewManagerFactory.create(activity)
                // Requesting the review is asynchronous; the flow launches only when the request
                // succeeds, and a failed request is silently dropped.
                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) reviewManager.launchReviewFlow(activity, task.result)
                }
            }
            ScreenRoute.SAVE_SHARE.value -> {
                val data = navigateTo.data as SaveShareNavData
                // The caption is copied before the dialog opens. The nav data must be a type that
                // bundleOf accepts, or building the bundle throws.
                if (data.caption.isNotEmpty()) copyToClipboard(activity, data.caption)
                navController?.navigate(
                    R.id.saveShareDialog, bundleOf("save_share_nav_data" to data)
                )
            }
            ScreenRoute.OTHER_SHARE.value -> try {
                val data = navigateTo.data as OtherShareNavData
                // Shares every URI at once with a chooser titled by R.string.share. An empty list
                // does nothing.
                if (data.uris.isNotEmpty()) activity.shareImages(data.uris, activity.getString(R.string.share))
            } catch (e: Exception) {
                e.logError(true)
            }
            ScreenRoute.DEVELOPER_MENU.value -> navController?.navigate(R.id.garneMexFragment, null)
            ScreenRoute.DEVELOPER_MENU_INFO.value -> navController?.navigate(
                R.id.garneMexInfoFragment, bundleOf("developer_menu_info_nav_data" to navigateTo.data)
            )
        }
    }

    // Opens the url when one is given, otherwise an intent aimed at the package.
    private fun launchUrlOrPackage(url: String? = null, pkg: String? = null) {
        // With neither argument there is nothing to launch.
        if (url == null && pkg == null) return
        try {
            val intent = when {
                // The url takes precedence whenever both are given.
                url != null -> Intent(Intent.ACTION_VIEW, Uri.parse(url))
                else -> Intent().apply {
                    // The intent carries only a package, with no action or data.
                    pkg?.let { setPackage(it) }
                }
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Launch failures are logged, not rethrown, for example when no activity can handle
            // the intent.
            e.logError(true)
        }
    }

    // Asks the fragment currently shown inside the primary navigation fragment.
    override fun getFlag(): Boolean? {
        // An empty child fragment list makes lastOrNull() return null.
        val fragment = (activity as? FragmentActivity)?.supportFragmentManager
            ?.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()
        // Returns null when the activity is not a FragmentActivity, when there is no primary
        // navigation fragment or child, or when the last child is not a BaseFragment. A new view
        // model factory is created on each call.
        return (fragment as? BaseFragment)?.createViewModelFactory()?.shouldConfirmExit()
    }

    /**
     * Passing null detaches the controller and turns every controller-based route back into a
     * no-op.
     */
    override fun setMode(value: NavController?) {
        navController = value
    }
}
