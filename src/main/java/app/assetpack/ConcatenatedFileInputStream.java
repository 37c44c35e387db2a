/*
 * Presents the files of an enumeration as one continuous byte stream, read in enumeration order
 * with only one file open at a time. openNextFile closes the current file and opens the next, or
 * sets the current stream to null once the enumeration is exhausted. Both read methods call it at
 * end of file, and a null current stream means the end of the whole stream.
 */
package app.assetpack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileInputStream extends InputStream {
    public FileInputStream currentStream;
    public final Enumeration<File> fileEnumeration;

    public ConcatenatedFileInputStream(Enumeration<File> enumeration) throws IOException {
        this.fileEnumeration = enumeration;
        // The first file is opened eagerly, so a missing first file fails in the constructor.
        openNextFile();
    }

    public final void openNextFile() throws IOException {
        InputStream inputStream = this.currentStream;
        if (inputStream != null) {
            inputStream.close();
        }
        this.currentStream = this.fileEnumeration.hasMoreElements() ? new FileInputStream(this.fileEnumeration.nextElement()) : null;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        InputStream inputStream = this.currentStream;
        if (inputStream != null) {
            inputStream.close();
            this.currentStream = null;
        }
    }

    @Override
    public final int read() throws IOException {
        while (true) {
            InputStream inputStream = this.currentStream;
            if (inputStream == null) {
                return -1;
            }
            int read = inputStream.read();
            if (read != -1) {
                return read;
            }
            // Empty files are skipped because the loop keeps advancing until a byte is read or no
            // file remains.
            openNextFile();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // This check runs before the argument checks, so after the last file even invalid
        // arguments just return -1.
        if (this.currentStream == null) {
            return -1;
        }
        Objects.requireNonNull(buffer);
        if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        } else if (length == 0) {
            return 0;
        } else {
            do {
                int read = this.currentStream.read(buffer, offset, length);
                if (read > 0) {
                    return read;
                }
                openNextFile();
            } while (this.currentStream != null);
            return -1;
        }
    }
}
