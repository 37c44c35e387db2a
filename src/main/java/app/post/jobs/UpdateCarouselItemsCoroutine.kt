package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import post.carousel.CarouselAddItem
import post.carousel.CarouselHeaderItem
import post.carousel.PostCarouselItem

class UpdateCarouselItemsCoroutine(val viewModel: PostViewModel, private val items: List<PostCarouselItem>) {
    fun update() {
        val form = viewModel.form
        form.singleItemFlag.set(items.size == 1)

        // Mixed row types: 1 item gives header, item, add tile; 10 items give only the 10 items.
        val addItems = mutableListOf<Any>()
        // A lone item gets a header placed in front of it
        if (items.size == 1) {
            addItems.add(CarouselHeaderItem())
        }
        addItems.addAll(items)

        // The add tile stays until the carousel holds 10 items
        if (items.size < 10) {
            addItems.add(CarouselAddItem())
        }

        // Refilled in place, so observers keep the same list instance.
        form.carouselItems.clear()
        form.carouselItems.addAll(addItems)
        form.singleItemVisible.set(items.size == 1)
    }
}
