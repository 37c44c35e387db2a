/*
 * Exposes a window of another TextValue by keeping absolute start and end offsets, each clamped
 * into [0, source.length()]. Reads are translated to offsets on the source. For a source of length
 * 100, start 90 and length 20 give start 90, end 100, length 10.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedSource extends TextValue {
    public final TextValue source;
    public final long start;
    public final long end;

    public SlicedSource(final TextValue source, final long start, final long length) {
        this.source = source;
        this.start  = this.clamp(   start    );
        this.end    = this.clamp(this.start + length);
    }

    @Override public final long length() { return this.end - this.start; }

    @Override public final InputStream openStream(final long startAt, final long len) throws IOException {
        // With start 90 and end 100, openStream(5, 50) gives start min(100, 95) = 95 and end
        // clamp(min(50, 5) + 95) = 100, so 5 units are read.
        final var start = Math.min(this.end, this.clamp(this.start + startAt));
        final var end   = this.clamp(Math.min(len, this.end - start) + start);

        return this.source.openStream(
                start               ,
              end       - start
        );
    }

    /**
     * Closing does nothing, so the underlying source stays open for other users.
     */
    @Override public final void         close()                {}

    // Limits an offset to the bounds of the underlying source.
    public final long         clamp(final long idx)  {

        // Negative offsets become 0, and offsets past the source's length become that length.
        return (idx < 0)? 0 : (

            idx >  this.source.length()?
            this.source.length() : idx
        );
    }
}
