/*
 * Six asset kinds, from plain images and videos to UNKNOWN.
 */
package app.instagram3

enum class InstagramAssetType {
    IMAGE,
    VIDEO,
    CAROUSEL,
    IGTV,
    REELS,
    UNKNOWN
}
