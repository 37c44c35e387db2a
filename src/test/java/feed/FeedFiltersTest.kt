/*
 * Three tests drive the real feed screen under Robolectric, and one builds the filters interactor
 * by hand. The screen tests find the list that a given adapter fills by walking the view tree and
 * click view holders at known positions. They then poll with waitFor until the database, the
 * adapters or the navigation controller show the result. The hand-built test gives the repository
 * one two-filter pack and ten empty ones. Its two runs differ only in the subscription flag passed
 * to StateHolder.
 */
package feed

import android.content.ContentValues
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterItemBindingImpl
import app.editor.FeedCacheRepositoryImpl
import app.feed.filters.FeedFiltersInteractorImpl
import app.filter.FilterItem
import app.filters.FiltersPackItem
import app.filters2.Filter
import app.filters2.FilterPack
import app.filters2.FiltersPack
import app.filters3.FilterRepositoryImpl
import app.mapping.ModelMapper
import app.mapping.impl.TypedEntityMapper
import app.mapping3.EntityMapper
import cache.FiltersCacheImpl
import feed.cache.FeedCacheStoreImpl
import feed.state.StateHolder
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.R
import io.selvimex.inpreview.feed.presentation.view.fragment.FeedFragment
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The feed's filter list holds the filter packs' filters; a tap on one stores it on the feed's photo, on a premium one while unpaid opens the paywall. */
@RunWith(RobolectricTestRunner::class)
class FeedFiltersTest {

    /** The list under this view that [adapter] fills. */
    private fun View.listOf(adapter: Any): RecyclerView? = when {
        // The identity check matches the exact adapter instance, so another list with an equal
        // adapter is never taken.
        this is RecyclerView && this.adapter === adapter -> this
        // A depth-first search over children in order returns the first match, or null when no
        // descendant matches.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).listOf(adapter) }
        else -> null
    }

    /** A returning user with one photo in the gallery: the feed screen once its filter list and grid are filled. */
    private fun feedWithAPhoto(): FeedFragment {
        val app = RuntimeEnvironment.getApplication()
        returningUserWithStorage(app)
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })
        val activity = launchRootActivity()
        // The fragment is read from the nav host's primary navigation fragment, which is only a
        // FeedFragment once the feed is shown; the casts below rely on this wait.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.root_nav_container)?.childFragmentManager?.primaryNavigationFragment is FeedFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as FeedFragment
        // More than two filter entries are needed because the tests use positions 1 and 2. A
        // non-empty grid means the photo is in the feed.
        waitFor { fragment.filtersAdapter.itemCount > 2 && fragment.feedAdapter.itemCount > 0 }
        return fragment
    }

    @Test
    fun aTappedFilterIsStoredInTheFeedPhotosAdjustments() {
        val app = RuntimeEnvironment.getApplication()
        val fragment = feedWithAPhoto()
        // The no-filter entry comes first, then each pack's filter.
        assertEquals(listOf("", "base_1", "standard_1"), fragment.filtersAdapter.getItems().take(3).map { it.id })

        // Position 1 is base_1, the first real filter, because position 0 is the no-filter entry.
        fragment.requireView().listOf(fragment.filtersAdapter)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val c = (app as InpreviewApplication).component
        // Each call blocks to read the current user's assets from the database, so waitFor can
        // poll it.
        val stored = { runBlocking { c.dataBase.get().getDao().getAssets(c.authRepository.get().getUserId()) } }
        // isNotEmpty is needed because all() alone would pass on an empty list before anything is
        // stored.
        waitFor { stored().isNotEmpty() && stored().all { it.adjustments?.lutId == "base_1" } }
        // The feed is drawn again with the filter, which the filter list shows as the chosen one.
        waitFor { fragment.feedAdapter.getItems().all { it.adjustments.lutId == "base_1" } && fragment.filtersAdapter.getItems()[1].selected }
    }

    @Test
    fun aTappedPackScrollsTheFilterListToItsFirstFilter() {
        val app = RuntimeEnvironment.getApplication()
        returningUserWithStorage(app)
        val activity = launchRootActivity()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.root_nav_container)?.childFragmentManager?.primaryNavigationFragment is FeedFragment }
        val fragment = (activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FeedFragment
        waitFor { fragment.filtersPacksAdapter.itemCount > 6 && fragment.filtersAdapter.itemCount > 6 }
        // Index 6 is the seventh pack, which is why more than six packs and filters must be loaded
        // first.
        val pack = fragment.filtersPacksAdapter.getItems()[6]
        // The expected scroll target is the first filter carrying this pack's id.
        val first = fragment.filtersAdapter.getItems().indexOfFirst { it.packId == pack.id }
        fragment.requireView().listOf(fragment.filtersPacksAdapter)!!.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        val filters = fragment.requireView().listOf(fragment.filtersAdapter)!!.layoutManager as LinearLayoutManager
        // Passes once that filter is the first visible item of the filter list.
        waitFor { filters.findFirstVisibleItemPosition() == first }
    }

    /** The shipped packs other than base are premium: for an unpaid user their filters show the lock, and a tap opens the paywall. */
    @Test
    fun aPremiumPacksFilterIsLockedAndItsTapOpensThePaywall() {
        val fragment = feedWithAPhoto()
        val list = fragment.requireView().listOf(fragment.filtersAdapter)!!
        // The lock is read from the item binding's thumbnailView visibility.
        fun lock(position: Int) = DataBindingUtil.getBinding<FilterItemBindingImpl>(list.findViewHolderForAdapterPosition(position)!!.itemView)!!.thumbnailView.visibility
        // base_1 is free, standard_1 premium.
        assertEquals(listOf("base_1", "standard_1"), fragment.filtersAdapter.getItems().slice(1..2).map { it.id })
        // base_1 at position 1 has its lock GONE; standard_1 at position 2 has it VISIBLE.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(lock(1), lock(2)))

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The tap counts as opening the paywall once the nav controller's current destination is
        // the subscriptions screen.
        waitFor { NavHostFragment.findNavController(fragment).currentDestination?.id == R.id.subscriptionsMainFragment }
    }

    /** A premium filter shows as locked while not subscribed, and only then. */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun premiumFiltersAreLockedOnlyWithoutASubscription() {
        val app = RuntimeEnvironment.getApplication()
        // The true argument makes gold premium; plain keeps the default and is not.
        val base = object : FilterPack { override fun getFilters() = listOf(Filter("gold", null, "base", "gold", true), Filter("plain", null, "base", "plain")) }
        val none = object : FilterPack { override fun getFilters() = emptyList<Filter>() }
        // The base pack fills the first pack slot and the same empty pack fills the other ten, so
        // the repository holds exactly two filters.
        val filters = FilterRepositoryImpl(app.resources, app, FiltersCacheImpl(), base, none, none, none, none, none, none, none, none, none, none)
        // Each call builds a fresh interactor with the given subscription flag and returns the ids
        // of items flagged premium.
        val locked = { subscribed: Boolean ->
            val interactor = FeedFiltersInteractorImpl(StateHolder(subscribed), TypedEntityMapper(4) as EntityMapper<FiltersPack, FiltersPackItem>,
                ModelMapper(5) as EntityMapper<Filter, FilterItem>, FeedCacheRepositoryImpl(FeedCacheStoreImpl()), filters)
            runBlocking { interactor.items("") }.filter { it.premium }.map { it.id }
        }
        // Unsubscribed, only gold is flagged premium. Subscribed, nothing is flagged, so the
        // premium flag here is what marks a filter as locked.
        assertEquals(listOf("gold"), locked(false))
        assertEquals(emptyList<String>(), locked(true))
    }
}
