package app.typed

/**
 * A constant that carries a fixed string value (UiEventType's constants), used as the type of a
 * TypedValue2 or TypedHolder.
 */
interface ValueEnum {
    val value: String
}
