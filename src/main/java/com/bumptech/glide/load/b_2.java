/*
 * Reads an image's orientation from a file descriptor for c_2.b. Each call rewinds the descriptor,
 * opens a stream on it backed by the array pool and asks one parser for the orientation. It then
 * closes the stream and rewinds again, on success or failure, so the next parser starts from the
 * beginning.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.ArrayPool;
import stream.RecyclingStream;

public final class b_2 implements c_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }

    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclingStream recyclingStream = null;
        int orientation;
        try {
            recyclingStream = new RecyclingStream(new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
            // The pool is passed on so the parser can borrow scratch buffers instead of allocating
            // them.
            orientation = imageHeaderParser.getOrientation(recyclingStream, this.b);
        } catch (Throwable th) {
            if (recyclingStream != null) {
                try {
                    recyclingStream.close();
                } catch (IOException ignored) {
                }
            }
            // Rewinds before rethrowing so a failed parser leaves the descriptor at its start.
            this.a.rewindAndGet();
            throw th;
        }
        try {
            recyclingStream.close();
        } catch (IOException ignored) {
        }
        this.a.rewindAndGet();
        return orientation;
    }
}
