package network

import android.content.res.Resources
import api.interceptors.RefreshInstagramTokenInterceptor
import app.auth2.AuthRepository
import app.cookies.CookieStore
import app.data.DataSource
import app.instagram.repository.InstagramPrivateRepository
import app.instagram.repository.InstagramPrivateRepositoryImpl
import app.network.InstagramApi
import app.network.OneLightApi
import app.network.PurchaseApi
import com.google.gson.Gson
import io.selvimex.inpreview.R
import javax.inject.Provider
import network.auth.CookieSaveInterceptor
import network.auth.HeaderInterceptor
import network.auth.TokenRefreshInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Providers of the API clients, in the style of the app's other provider modules. Each client is
 * built on the shared OkHttpClient (di.module.AppModule.provideOkHttpClient). A base URL comes from
 * the string resource, or from the system property of the same name when that is set.
 */
object NetworkModule {

    @JvmStatic
    fun baseUrl(resources: Resources, property: String, defaultRes: Int): String =
        System.getProperty(property) ?: resources.getString(defaultRes)

    /**
     * The maker's backend, for the auth calls: they carry the device id or the token themselves,
     * so this client adds only the app headers and keeps the cookies.
     */
    @JvmStatic
    fun provideOneLightApi(
        resources: Resources,
        client: OkHttpClient,
        gson: Gson,
        cookieStore: CookieStore
    ): OneLightApi = oneLightRetrofit(resources, client.newBuilder(), gson, cookieStore).create(OneLightApi::class.java)

    /**
     * The maker's backend, for the authorized calls: the own token is sent with each one and
     * fetched again on a 401. The auth repository is built from this module's clients, so it is
     * taken through a provider.
     */
    @JvmStatic
    fun providePurchaseApi(
        resources: Resources,
        client: OkHttpClient,
        gson: Gson,
        cookieStore: CookieStore,
        authRepository: Provider<AuthRepository>
    ): PurchaseApi = oneLightRetrofit(
        resources,
        client.newBuilder().addInterceptor(TokenRefreshInterceptor(object : DataSource {
            override fun getName(): String = authRepository.get().getName()
            override suspend fun fetch() = authRepository.get().fetch()
        })),
        gson,
        cookieStore
    ).create(PurchaseApi::class.java)

    /**
     * The photo service's token API; expired account tokens are refreshed in the background.
     */
    @JvmStatic
    fun provideInstagramApi(
        resources: Resources,
        client: OkHttpClient,
        gson: Gson,
        authRepository: Provider<AuthRepository>
    ): InstagramApi = Retrofit.Builder()
        .baseUrl(baseUrl(resources, "inpreview.instagram.api.url", R.string.net_instagram_api_url))
        .client(client.newBuilder()
            .addInterceptor { chain -> RefreshInstagramTokenInterceptor(authRepository.get()).intercept(chain) }
            .build())
        .addCallAdapterFactory(ApiResponseCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(InstagramApi::class.java)

    /**
     * The photo service's web endpoints of the no-login user search and a user's media.
     */
    @JvmStatic
    fun provideInstagramPrivateRepository(
        resources: Resources,
        client: OkHttpClient,
        gson: Gson
    ): InstagramPrivateRepository =
        InstagramPrivateRepositoryImpl(client, gson, baseUrl(resources, "inpreview.instagram.web.url", R.string.net_instagram_web_url))

    private fun oneLightRetrofit(
        resources: Resources,
        client: OkHttpClient.Builder,
        gson: Gson,
        cookieStore: CookieStore
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl(resources, "inpreview.api.url", R.string.net_api_url))
        .client(client
            .addInterceptor(HeaderInterceptor(cookieStore))
            .addInterceptor(CookieSaveInterceptor(cookieStore))
            .build())
        .addCallAdapterFactory(ApiResponseCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
