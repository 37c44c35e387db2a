package feed

import android.content.ContentValues
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterItemBindingImpl
import io.selvimex.inpreview.R
import io.selvimex.inpreview.feed.presentation.view.fragment.FeedFragment
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shipped packs other than base are premium: for an unpaid user their filters show the lock, and a tap opens the paywall. */
@RunWith(RobolectricTestRunner::class)
class PremiumFilterTest {

    @Test
    fun aPremiumPacksFilterIsLockedAndItsTapOpensThePaywall() {
        val app = RuntimeEnvironment.getApplication()
        returningUserWithStorage(app)
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })
        val activity = launchRootActivity()
        val host = { activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment }
        waitFor { host().childFragmentManager.primaryNavigationFragment is FeedFragment }
        val fragment = host().childFragmentManager.primaryNavigationFragment as FeedFragment
        waitFor { fragment.filtersAdapter.itemCount > 2 && fragment.feedAdapter.itemCount > 0 }
        fun View.filterList(): RecyclerView? = if (this is RecyclerView && adapter === fragment.filtersAdapter) this
            else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).filterList() } }
        val list = fragment.requireView().filterList()!!
        fun lock(position: Int) = DataBindingUtil.getBinding<FilterItemBindingImpl>(list.findViewHolderForAdapterPosition(position)!!.itemView)!!.thumbnailView.visibility
        // base_1 is free, standard_1 premium.
        assertEquals(listOf("base_1", "standard_1"), fragment.filtersAdapter.getItems().slice(1..2).map { it.id })
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(lock(1), lock(2)))

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { host().navController.currentDestination?.id == R.id.subscriptionsMainFragment }
    }
}
