package post.carousel

/**
 * The space in front of a carousel's lone photo.
 */
class PostCarouselSpaceItem
