/*
 * Abstract subtype of BaseCoroutineElement that adds no members of its own.
 */
package app.coroutines2

abstract class CoroutineElement : BaseCoroutineElement()
