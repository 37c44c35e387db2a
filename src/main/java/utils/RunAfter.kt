package utils

/**
 * Calls block with both values when neither is null.
 */
fun <A, B> runAfter(first: A?, second: B?, block: (A, B) -> Unit) {
    if (first != null && second != null) {
        block(first, second)
    }
}
