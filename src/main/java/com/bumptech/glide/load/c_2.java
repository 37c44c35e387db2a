/*
 * Asks a list of header parsers, in order, for an image's orientation or type and returns the
 * first known answer. A result of -1 or UNKNOWN means a parser could not tell, and the same values
 * are returned when every parser fails, the list is empty or the input is null. Stream inputs are
 * marked once and reset after each parser, while descriptor inputs go through a_2 and b_2, which
 * rewind the file instead.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ArrayPool;
import stream.RecyclingStream;

public final class c_2 {

    public interface a_2 {
    }

    public interface b_2 {
    }

    public static int a(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        int orientation = -1;
        if (inputStream == null) {
            return -1;
        }
        // Parsers share one stream through mark and reset, so a stream without that support is
        // wrapped in RecyclingStream, which draws buffers from arrayPool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclingStream(inputStream, arrayPool);
        }
        // the parsers may read up to 5 MiB before the stream is reset
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int result;
            try {
                result = imageHeaderParser.getOrientation(inputStream, arrayPool);
            } finally {
                // Resetting in finally puts the stream back at the mark for the next parser, and
                // also before an exception propagates to the caller.
                inputStream.reset();
            }
            // Example: with three parsers returning -1, 6 and 3, the loop stops at the second and
            // returns 6.
            if (result != -1) {
                orientation = result;
                break;
            }
        }
        return orientation;
    }

    public static int b(List<ImageHeaderParser> list, a_2 orientationReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // The reader is cast to b_2, so any other a_2 implementation throws
            // ClassCastException.
            int orientation = ((com.bumptech.glide.load.b_2) orientationReader).a(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclingStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * A null buffer gives UNKNOWN; the buffer goes to each parser without any mark or reset here.
     */
    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = list.get(i).getType(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, b_2 typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // The reader is cast to a_2, the only b_2 implementation this method accepts.
            ImageHeaderParser.ImageType imageType = ((com.bumptech.glide.load.a_2) typeReader).a(list.get(i));
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
