package post.carousel

/**
 * The carousel's add tile, after the photos while the carousel holds fewer than ten.
 */
class PostCarouselAddItem
