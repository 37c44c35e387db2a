package feed

import android.Manifest
import android.content.ContentValues
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.feed4.FeedItem
import com.selnodex.Selnodex
import feed.FeedAdapter
import io.selvimex.inpreview.InpreviewApplication
import kotlinx.coroutines.runBlocking
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.findText
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import io.selvimex.inpreview.root.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Accounts on the feed, from the launcher: onboarding, the login choice's Instagram sign-in (its page's
 * redirect played here), the feed showing the signed-in account's posts; a second account and log-outs
 * through the account picker.
 */
@RunWith(RobolectricTestRunner::class)
class FeedAccountsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    private fun host(activity: RootActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment

    /** The sign-in page ends on the app's own link with the photo service's token and user id. */
    private fun signIn(activity: RootActivity, token: String, userId: String) {
        (host(activity).requireView().findText(activity.getString(R.string.auth_type_instagram_login))!!.parent as View).performClick()
        looper.idle()
        waitFor { host(activity).navController.currentDestination?.id == R.id.instagramLoginFragment }
        val web = androidx.databinding.DataBindingUtil.getBinding<app.databinding2.WebViewBinding>(host(activity).childFragmentManager.primaryNavigationFragment!!.requireView())!!.webView
        val url = Uri.parse("https://app.example/auth?token=$token&instagram_user_id=$userId#_")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    /** The posts' urls that the feed grid shows. */
    private fun gridPosts(activity: RootActivity) = (host(activity).requireView().findViewById<RecyclerView>(R.id.feed_list)
        ?.adapter as? FeedAdapter)?.items?.map { (it as FeedItem).uri.toString() }

    /** The middle colour of each post cell's image as Glide drew it (null while none is drawn). */
    private fun postColours(activity: RootActivity) = host(activity).requireView().findViewById<RecyclerView>(R.id.feed_list)
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildViewHolder(it) is app.photo.holder.ListPhotoViewHolder } }
        .map { (((it as ViewGroup).getChildAt(0) as ImageView).drawable as? BitmapDrawable)?.bitmap?.let { b -> b.getPixel(b.width / 2, b.height / 2) } }

    /** The colour of the plain image that the replacement serves for each of [posts]. */
    private fun colours(posts: List<String>) =
        posts.map { BitmapFactory.decodeFile("stubs/media/" + it.removePrefix(stubs.services.Replacements.photoService.baseUrl)).getPixel(0, 0) }

    /** Goes from the launcher through onboarding to the login choice. */
    private fun startToLoginChoice(): RootActivity {
        stubs.services.Replacements.start()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = launchRootActivity()
        looper.idle()
        repeat(4) {
            host(activity).requireView().findText(activity.getString(R.string.onboarding_next))!!.performClick()
            looper.idle()
        }
        return activity
    }

    /** Goes from the launcher through onboarding to the login choice's Instagram sign-in of [token]'s account. */
    private fun startAndSignIn(token: String, userId: String): RootActivity =
        startToLoginChoice().also { signIn(it, token, userId) }

    /** Opens the account picker (no screen routes to it yet: the router's destination); its view. */
    private fun accountPicker(activity: RootActivity): View {
        host(activity).navController.navigate(R.id.accountPickerDialog)
        looper.idle()
        return host(activity).childFragmentManager.fragments.last().requireView()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun twoSignedInAccountsEachShowTheirPostsAndLogOutLeavesThem() {
        // The purchases stand-in answers bought for this test.
        Selnodex.setTestPurchase("preview.pro.1month2")
        try {
            // An own photo takes the feed's first place; each account's posts, all of them with their images, follow it.
            val photo = listOf(app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.png")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            }).toString())
            var activity = startAndSignIn("IGQ-garden-0001", "17841400000000101")
            waitFor { gridPosts(activity) == photo + garden && postColours(activity) == colours(garden) }
            // A second account needs the subscription: bought here, as the paywall's purchase would.
            val component = (app as InpreviewApplication).component
            runBlocking { component.purchasesRepository.get().makePurchase(activity, "preview.pro.1month2", "android.main.2") }
            waitFor { component.subscriptionState.get().value() }
            accountPicker(activity).findText(activity.getString(R.string.account_picker_add))!!.performClick()
            looper.idle()
            signIn(activity, "IGQ-bakery-0002", "17841400000000202")
            // (The own photo comes back to the first place when the small picker puts it there, as after the restart below.)
            waitFor { gridPosts(activity)?.minus(photo) == bakery && postColours(activity) == colours(bakery) }
            // After a restart (the old screen and its view models gone) the feed is read from the store: the same posts and images.
            activity.finish()
            activity.viewModelStore.clear()
            activity = launchRootActivity()
            waitFor { gridPosts(activity) == photo + bakery && postColours(activity) == colours(bakery) }

            // A long press on an account row logs the active account out: the other one's posts come back, and
            // with the last one logged out only the own photo is left.
            fun logOut() = ((accountPicker(activity) as android.view.ViewGroup).getChildAt(0) as RecyclerView).getChildAt(0).performLongClick()
            logOut()
            waitFor { gridPosts(activity) == photo + garden && postColours(activity) == colours(garden) }
            host(activity).navController.popBackStack(R.id.feedFragment, false)
            logOut()
            waitFor { gridPosts(activity) == photo }
        } finally {
            Selnodex.setTestPurchase(null)
            Selnodex.logout { }
        }
    }

    @Test
    fun aPaidNoLoginAccountsPostsShowInTheFeed() {
        Selnodex.setTestPurchase("preview.pro.1month2")
        try {
            val activity = startToLoginChoice()
            // An account found by its name reads its posts through the web, which needs the subscription.
            val component = (app as InpreviewApplication).component
            runBlocking { component.purchasesRepository.get().makePurchase(activity, "preview.pro.1month2", "android.main.2") }
            waitFor { component.subscriptionState.get().value() }
            (host(activity).requireView().findText(activity.getString(R.string.auth_type_no_login))!!.parent as View).performClick()
            looper.idle()
            val search = androidx.databinding.DataBindingUtil.getBinding<io.selvimex.inpreview.databinding.FragmentNoLoginBinding>(
                host(activity).childFragmentManager.primaryNavigationFragment!!.requireView())!!
            search.userNameView.setText("sample.garden")
            search.searchView.performClick()
            waitFor { gridPosts(activity)?.size == 3 }
        } finally {
            Selnodex.setTestPurchase(null)
            Selnodex.logout { }
        }
    }

    private val garden = listOf("101.png", "102_t.png", "103.png").map { stubs.services.Replacements.photoService.baseUrl + "m/$it" }
    private val bakery = listOf(stubs.services.Replacements.photoService.baseUrl + "m/201.png")
}
