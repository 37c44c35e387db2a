/*
 * Passes the watched source straight to WatcherBase and adds no behavior.
 */
package app.watchers

import watch.WatchedSource
import watch.WatcherBase

class ConfiguredWatcher(watcher: WatchedSource, extra: Int) : WatcherBase(watcher)
