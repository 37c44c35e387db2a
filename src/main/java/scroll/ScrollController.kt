package scroll

/**
 * The actions of the pickers' bottom sheet: idle, close, open the buckets and scroll to the start.
 */
interface ScrollController {
    val idleAction: () -> Unit get() = {}
    val closeAction: () -> Unit get() = {}
    val openBucketsAction: () -> Unit get() = {}
    val scrollToStartAction: () -> Unit get() = {}
}
