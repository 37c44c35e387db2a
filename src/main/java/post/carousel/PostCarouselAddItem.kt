package post.carousel

/**
 * The carousel's add tile, after the photos while the carousel holds fewer than ten.
 */
class PostCarouselAddItem

/** The jobs' name for the add tile. */
typealias CarouselAddItem = PostCarouselAddItem
