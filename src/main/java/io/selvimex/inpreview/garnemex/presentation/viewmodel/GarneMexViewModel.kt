/*
 * Backs a developer menu screen: the view model seeds its view state from the interactor when it
 * is built and exposes an ActionHandler whose properties are single-purpose callables the screen
 * can invoke. Most callables call navigate with a fixed ScreenRoute and payload, a few call
 * interactor methods directly, and two start coroutines in viewModelScope. Kotlin runs
 * initializers in declaration order, so actions and the four toggle listeners are built, each
 * receiving this, before the init block fills the form.
 */
package io.selvimex.inpreview.garnemex.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.devmenu2.GarneMexInteractor
import app.prividor.viewstate.PriviDorViewState
import app.language.ChangeLanguageDialog
import app.screen.ScreenRoute
import devmenu.nav.GarneMexInfoNavData
import devmenu.nav.GarneMexInfoType
import garnemex.switches.DeveloperFeedToggleListener
import garnemex.switches.DeveloperSettingsToggleListener
import garnemex.switches.MultiScreenToggleListener
import io.selvimex.android.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paywall.PaywallSource
import subscriptions.SubscriptionsMainArgs
import ui.base.ScrollController

/**
 * form is the state holder whose fields are written with set; interactor supplies the values shown
 * there and receives the maintenance calls.
 */
class GarneMexViewModel(
	@JvmField val form: PriviDorViewState,
	@JvmField val interactor: GarneMexInteractor,
): BaseViewModel() {

	val actions = ActionHandler(this)

	/**
	 * firstClickHandler and fourthClickHandler share the DeveloperFeedToggleListener type and
	 * differ only in the second argument, 0 versus 1.
	 */
	val firstClickHandler = DeveloperFeedToggleListener(this, 0)
	val secondClickHandler = DeveloperSettingsToggleListener(this, 0)
	val thirdClickHandler = MultiScreenToggleListener(this, 0)
	val fourthClickHandler = DeveloperFeedToggleListener(this, 1)

	//-----------------------------------------------------------------------------------------

	class ActionHandler(private val model: GarneMexViewModel): ScrollController {

		// Each property holds an object implementing () -> Unit, so the screen calls it like a
		// lambda; each object is created once with this handler and reused on every call.
		override val backAction: () -> Unit = BackAction(model)

		override val subscriptionsMainAction: () -> Unit = SubscriptionsMainAction(model)

		// Differs from subscriptionsMainAction only in its arguments: feedId 2 instead of 1 and
		// allowDismissal false instead of true, while both pass feed android.main.2 and the
		// DEVELOPER_MENU source.
		override val subscriptionsAltAction: () -> Unit = SubscriptionsMainAltAction(model)

		override val limitedTimeOfferAction: () -> Unit = LimitedTimeOfferAction(model)

		override val obdeVoAction: () -> Unit = ObdeVoAction(model)

		override val instagramLoginAction: () -> Unit = InstagramLoginAction(model)

		override val noLoginWithBackAction: () -> Unit = NoLoginWithBackAction(model)

		override val rateUsAction: () -> Unit = RateUsAction(model)

		override val authTypeAction: () -> Unit = SetAuthTypeAction(model)

		override val showScreenAction: () -> Unit = ShowScreenAction(model)

		override val onboardingAction: () -> Unit = OnboardingAction(model)

		override val syncAnalyticsAction: () -> Unit = SyncAnalyticsAction(model)

		override val purchaserInfoAction: () -> Unit = PurchaserInfoAction(model)

		override val purchasePaywallsAction: () -> Unit = PurchasePaywallsInfoAction(model)

		override val purchaseProductsAction: () -> Unit = PurchaseProductsInfoAction(model)

		override val remoteConfigAction: () -> Unit = RemoteConfigInfoAction(model)

		override val resetInteractorAction: () -> Unit = ResetInteractorAction(model)

		override val flushLogsAction: () -> Unit = FlushLogsAction(model)

		// changeLanguageAction runs LaunchLanguageAction, which starts
		// GarneMexCopyPurchaserInfoCoroutine; the ChangeLanguageDialog is built by the object
		// behind showScreenAction.
		override val changeLanguageAction: () -> Unit = LaunchLanguageAction(model)

		// CrashAction is a stateless singleton, so it takes no model.
		override val crashAction: () -> Unit = CrashAction

		//----------------------------------------------------------------------------------

		inner class SetAuthTypeAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				// The payload is a Pair of two true values, the same one passed for the Instagram
				// login and no-login routes.
				model.navigate(ScreenRoute.AUTH_TYPE, true to true)
			}

		}

		inner class InstagramLoginAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				model.navigate(ScreenRoute.INSTAGRAM_LOGIN, true to true)
			}

		}

		inner class NoLoginWithBackAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				model.navigate(ScreenRoute.NO_LOGIN_WITH_BACK, true to true)
			}

		}

		inner class RateUsAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				// RATE_US and BACK are the only routes here that are navigated without a payload.
				model.navigate(ScreenRoute.RATE_US)
			}

		}

		inner class LimitedTimeOfferAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				// The limited-time offer and pay-up-front debug routes receive only the
				// DEVELOPER_MENU source value, not a SubscriptionsMainArgs.
				model.navigate(ScreenRoute.LIMITED_TIME_OFFER_DEBUG, PaywallSource.DEVELOPER_MENU.value)
			}

		}

		inner class SubscriptionsMainAltAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				val source = PaywallSource.DEVELOPER_MENU.value
				val args = SubscriptionsMainArgs(canGoBack = true, isTransparent = true, feedId = 2, source = source, feed = "android.main.2", allowDismissal = false)
				model.navigate(ScreenRoute.SUBSCRIPTIONS_MAIN_DEBUG, args)
			}

		}

		inner class SubscriptionsMainAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				val source = PaywallSource.DEVELOPER_MENU.value
				val args = SubscriptionsMainArgs(canGoBack = true, isTransparent = true, feedId = 1, source = source, feed = "android.main.2", allowDismissal = true)
				model.navigate(ScreenRoute.SUBSCRIPTIONS_MAIN_DEBUG, args)
			}

		}

		inner class ObdeVoAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				model.navigate(ScreenRoute.PAY_UP_FRONT_DEBUG, PaywallSource.DEVELOPER_MENU.value)
			}

		}

		inner class PurchaserInfoAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				// The four info actions share DEVELOPER_MENU_INFO and differ only in the
				// GarneMexInfoType wrapped in GarneMexInfoNavData, so the route alone does not
				// tell them apart.
				val payload = GarneMexInfoNavData(GarneMexInfoType.PURCHASER_INFO)
				model.navigate(ScreenRoute.DEVELOPER_MENU_INFO, payload)
			}

		}

		inner class PurchasePaywallsInfoAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				val payload = GarneMexInfoNavData(GarneMexInfoType.PURCHASE_PAYWALLS)
				model.navigate(ScreenRoute.DEVELOPER_MENU_INFO, payload)
			}

		}

		inner class PurchaseProductsInfoAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				val payload = GarneMexInfoNavData(GarneMexInfoType.PURCHASE_PRODUCTS)
				model.navigate(ScreenRoute.DEVELOPER_MENU_INFO, payload)
			}

		}

		inner class RemoteConfigInfoAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				val payload = GarneMexInfoNavData(GarneMexInfoType.REMOTE_CONFIG)
				model.navigate(ScreenRoute.DEVELOPER_MENU_INFO, payload)
			}

		}

		inner class OnboardingAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				// ONBOARDING gets a single Boolean true, unlike the Pair passed to the auth
				// routes.
				model.navigate(ScreenRoute.ONBOARDING, true)
			}

		}

		inner class SyncAnalyticsAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				// This action and the next two call the interactor directly on the calling thread,
				// without starting a coroutine.
				model.interactor.syncAnalytics()
			}

		}

		inner class ResetInteractorAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				model.interactor.resetTimer()
			}

		}

		inner class FlushLogsAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				model.interactor.flushLogs()
			}

		}

		inner class LaunchLanguageAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				// Dispatchers.IO keeps the work off the main thread, and tying the job to
				// viewModelScope cancels it when the view model is cleared.
				model.viewModelScope.launch(Dispatchers.IO) {
					GarneMexCopyPurchaserInfoCoroutine(model).invoke()
				}
			}

		}

		inner class ShowScreenAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				// The dialog receives a callback that takes resources and an id; the language
				// change happens when the dialog calls it, not during this invoke.
				val changeLanguageDialog = ChangeLanguageDialog { resources, id ->

					model.viewModelScope.launch(Dispatchers.Main) {
						// bucketName is read only after changeLanguage returns, so the label
						// reflects the language set by this call, and Dispatchers.Main keeps the
						// form write on the main thread.
						model.interactor.changeLanguage(resources, id)
						model.form.bucketName.set(model.interactor.getDisplayLanguage2())
					}

				}
				// The dialog is passed to setBehavior rather than shown here.
				model.setBehavior(changeLanguageDialog)
			}

		}

		private object CrashAction: () -> Unit {

			override fun invoke() {
				// The exception leaves invoke and propagates to whoever calls crashAction, since
				// nothing here catches it.
				throw Exception("Developer menu crash!")
			}

		}

		inner class BackAction(private val model: GarneMexViewModel): () -> Unit {

			override fun invoke() {
				model.navigate(ScreenRoute.BACK)
			}

		}

	}

	//----------------------------------------------------------------------------------

	init {

		// Each form field is seeded once from the interactor at construction; of these, only
		// bucketName is written again later, by the language dialog callback.
		form.smallPickerAlpha.set(interactor.isFirstRun())
		form.extendedPickerAlpha.set(interactor.isConfigLoaded())
		form.addAlpha.set(interactor.isDebugEnabled())
		form.darkBackgroundAlpha.set(interactor.isAnalyticsEnabled())
		// extendedPickerVisible receives the interactor's elapsed time value as returned.
		form.extendedPickerVisible.set(interactor.getElapsedTime())
		form.bucketName.set(interactor.getDisplayLanguage2())
		
	}

}
