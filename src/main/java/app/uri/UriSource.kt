/*
 * Holds one Uri event stream, created lazily on first use. stream() wraps it as read-only, and
 * mutableStream() returns it directly. Because both share the same stream, values written through
 * mutableStream() reach readers of stream().
 */
package app.uri

import android.net.Uri
import source.WatchedSource
import stream.EventStream
import stream.MutableEventStream
import stream.ReadOnlyEventStream
import util.ListAccessor

class UriSource : WatchedSource<Uri> {
    private val uriHolder: MutableEventStream<Uri> by lazy {
        ListAccessor.createStream(0, null, 7)
    }

    override fun stream(): EventStream<Uri> = ReadOnlyEventStream(uriHolder)

    override fun mutableStream(): MutableEventStream<Uri> = uriHolder
}
