/*
 * Pairs a name with a ValueEnum type; instances are equal when both match.
 */
package app.typed

open class TypedValue2 (
    val name: String,
    val type: ValueEnum
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TypedValue2 -> false
            name != other.name -> false
            type != other.type -> false
            else -> true
        }
    }

    /**
     * Hashes the same two fields equals compares, so equal instances share a hash code.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
