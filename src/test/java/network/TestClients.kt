/*
 * Builds one SharedPreferences-backed store, the account and user-info stores, three
 * Retrofit-style APIs over one OkHttpClient, and AuthRepositoryImpl. The service replacements
 * start before any client is made. Two of the APIs need the auth repository, which is built after
 * them from other APIs, so they get it through a Provider.
 */
package network

import android.app.Application
import android.content.Context
import app.account.InstagramAccountStore
import app.auth2.AuthRepository
import app.auth2.AuthRepositoryImpl
import app.cookies.CookieStoreImpl
import app.network.InstagramApi
import app.network.OneLightApi
import app.network.PurchaseApi
import app.prefs.SharedPrefsStore
import app.session.SessionStateImpl
import com.google.gson.Gson
import javax.inject.Provider
import okhttp3.OkHttpClient
import stubs.services.Replacements
import user.prefs.UserInfoStore

/**
 * The app's clients and stores, joined as its providers join them, against the replacements.
 */
class TestClients(context: Application) {
    /**
     * The one "prefs" file shared by every store that is built here.
     */
    val prefs = SharedPrefsStore(context, context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    val accounts = InstagramAccountStore(prefs)
    /**
     * Stores a device id on creation, so requests made later already have one.
     */
    private val userInfo = UserInfoStore(prefs).apply { setDeviceId(getOrCreateDeviceId()) }
    /**
     * Reads auth only when get() is called; auth is assigned last in init, so get() must not run
     * before init finishes.
     */
    private val authProvider = Provider<AuthRepository> { auth }
    private val cookies = CookieStoreImpl(SessionStateImpl(prefs))
    val oneLightApi: OneLightApi
    val purchaseApi: PurchaseApi
    val instagramApi: InstagramApi
    val auth: AuthRepository

    init {
        // The replacements must be started before the clients that reach them are built.
        Replacements.start()
        val client = OkHttpClient()
        oneLightApi = NetworkModule.provideOneLightApi(context.resources, client, Gson(), cookies)
        purchaseApi = NetworkModule.providePurchaseApi(context.resources, client, Gson(), cookies, authProvider)
        instagramApi = NetworkModule.provideInstagramApi(context.resources, client, Gson(), authProvider)
        // Built last, from the APIs above, which also completes the provider's target.
        auth = AuthRepositoryImpl(context, oneLightApi, instagramApi, userInfo, accounts)
    }
}
