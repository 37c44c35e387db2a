/*
 * Adds nothing to StateValueCollector, and only fixes its value type to Boolean.
 */
package app.wrapper

import feed.state.ObservableState
import feed.state.StateValueCollector

class BooleanWrapper(state: ObservableState<Boolean>) : StateValueCollector<Boolean>(state)
