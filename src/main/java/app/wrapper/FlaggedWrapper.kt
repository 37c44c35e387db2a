/*
 * A generic subclass of StateValueCollector with no members of its own.
 */
package app.wrapper

import feed.state.ObservableState
import feed.state.StateValueCollector

class FlaggedWrapper<T>(state: ObservableState<T>) : StateValueCollector<T>(state)
