package app.util

/**
 * Runs block with both values only when neither is null.
 */
inline fun <A : Any, B : Any, R> whenBothNotNull(first: A?, second: B?, block: (A, B) -> R): R? {
    return if (first != null && second != null) block(first, second) else null
}
