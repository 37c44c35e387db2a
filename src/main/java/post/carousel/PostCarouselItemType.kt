/*
 * Carousel entry kinds, each tied to a fixed integer value.
 */
package post.carousel

enum class PostCarouselItemType(val value: Int) {
    ITEM(0),
    ADD(1),
    SPACE(2);

    companion object
}
