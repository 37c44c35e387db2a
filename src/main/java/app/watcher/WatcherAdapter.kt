/*
 * Passes the given WatchedSource to the WatcherBase constructor.
 */
package app.watcher

import app.watcher.base.WatchedSource
import app.watcher.base.WatcherBase

class WatcherAdapter(
    watcher: WatchedSource,
    state: Int
) : WatcherBase(watcher)
