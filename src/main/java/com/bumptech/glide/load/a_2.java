/*
 * Reads an image type from a file descriptor for c_2.e. Each call rewinds the descriptor, opens a
 * pooled stream on it and asks one parser for the type. It then closes the stream and rewinds
 * again, on success or failure, so the next parser also starts at the beginning of the file.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.ArrayPool;
import stream.RecyclingStream;

public final class a_2 implements c_2.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclingStream recyclingStream = null;
        ImageHeaderParser.ImageType imageType;
        try {
            recyclingStream = new RecyclingStream(new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
            imageType = imageHeaderParser.getType(recyclingStream);
        } catch (Throwable th) {
            if (recyclingStream != null) {
                try {
                    recyclingStream.close();
                } catch (IOException ignored) {
                }
            }
            // The rewind runs before rethrowing, so a failing parser still leaves the descriptor
            // at its start.
            a.rewindAndGet();
            throw th;
        }
        try {
            // Close failures are ignored, since the type is already known.
            recyclingStream.close();
        } catch (IOException ignored) {
        }
        a.rewindAndGet();
        return imageType;
    }
}
