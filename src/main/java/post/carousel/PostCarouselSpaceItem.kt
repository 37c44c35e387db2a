package post.carousel

/**
 * The space in front of a carousel's lone photo.
 */
class PostCarouselSpaceItem

/** The jobs' name for the space in front of a lone photo. */
typealias CarouselHeaderItem = PostCarouselSpaceItem
