package io.selvimex.inpreview.post

import alarms.dbAsset
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselAdapter
import app.screen.ScreenRoute
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import db.assets.AssetSource
import db.assets.DBCarouselAsset
import feed.navigation.NavigateToEvent
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.launchRootActivity
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import post.carousel.PostCarouselItem

/**
 * The post screen as the feed's router opens it for a stored post: its carousel shows the post's
 * photo and its carousel photos in order, and a reminder time picked there is stored on the post.
 */
@RunWith(RobolectricTestRunner::class)
class PostScreenTest {

    @Test
    fun postScreenShowsTheStoredPostsCarousel() {
        val activity = launchRootActivity()
        val component = (activity.application as InpreviewApplication).component
        component.instagramAccountStore.get().apply { addInstagramUserId("ann"); setActiveInstagramUserId("ann") }
        val carousel = listOf(31L, 32L).mapIndexed { i, uuid ->
            DBCarouselAsset(uuid, uuid * 10, AssetSource.GALLERY, i + 1, 1000L, 2000L,
                "content://media/external/images/media/$uuid", 7L, "Camera", db.assets.MediaType.IMAGE, null)
        }
        runBlocking { component.dataBase.get().getDao().upsertAll(listOf(dbAsset("ann", 30L).copy(carouselAssets = carousel))) }

        activity.router.setOption(NavigateToEvent(ScreenRoute.POST, 30L))
        val list = activity.waitFor { view ->
            view.findViewById<RecyclerView>(R.id.fragment_post_carousel)?.takeIf { (it.adapter as? CarouselAdapter)?.getItems()?.any { i -> i is PostCarouselItem } == true }
        }

        val photos = (list.adapter as CarouselAdapter).getItems().filterIsInstance<PostCarouselItem>()
        assertEquals(listOf("30", "31", "32"), photos.map { it.uri.lastPathSegment })

        // a reminder time picked on the screen is stored on this post
        val time = System.currentTimeMillis() + 3_600_000L
        activity.waitFor { it.findViewById<SingleDateAndTimePicker>(R.id.fragment_post_date) }.setDate(Date(time))
        val dao = component.dataBase.get().getDao()
        activity.waitFor { runBlocking { dao.getAsset("ann", 30L) }?.takeIf { it.timestampSchedule == time } }
    }
}
