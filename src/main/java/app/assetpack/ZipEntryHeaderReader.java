/*
 * Parses one ZIP local file header incrementally from input that arrives in arbitrary chunks.
 * readHeaderBytes first gathers the 30 fixed bytes, checks the signature, and reads the compressed
 * size, compression method, and name and extra lengths. It then gathers the name and extra field
 * up to dataStart, returning -1 while the header is still incomplete and, once it is complete, the
 * number of bytes taken from the chunk. takeEntry hands back what has been gathered, and resets
 * for the next entry only when the header is complete.
 */
package app.assetpack;

import java.util.Arrays;

public final class ZipEntryHeaderReader {
    public byte[] buffer;
    public String entryName;
    public long signature;
    public long compressedSize;
    public int nameLength;
    public int dataStart;
    public int compressionMethod;
    public boolean malformed;
    public int filled;

    public ZipEntryHeaderReader() {
        this.buffer = new byte[4096];
        reset();
    }

    public final void reset() {
        this.filled = 0;
        this.signature = -1;
        this.nameLength = -1;
        // 30 is the fixed header length, used as the first target until the real header end is
        // known.
        this.dataStart = 30;
        this.compressedSize = -1L;
        this.compressionMethod = -1;
        this.entryName = null;
        this.malformed = false;
    }

    public final EntryRecord takeEntry() {
        int filledBytes = this.filled;
        // An incomplete header is returned with true as the fourth argument and its partial bytes,
        // without a reset, so more bytes can still be fed.
        if (filledBytes < this.dataStart) {
            String name = this.entryName;
            long size = this.compressedSize;
            int method = this.compressionMethod;
            byte[] bytes = this.buffer;
            return new EntryRecord(name, size, method, true, this.malformed, Arrays.copyOf(bytes, filledBytes));
        }
        String name = this.entryName;
        long size = this.compressedSize;
        int method = this.compressionMethod;
        byte[] bytes = this.buffer;
        EntryRecord entryRecord = new EntryRecord(name, size, method, false, this.malformed, Arrays.copyOf(bytes, this.dataStart));
        reset();
        return entryRecord;
    }

    public final int fillBuffer(int target, byte[] source, int offset, int length) {
        int current = this.filled;
        if (current >= target) {
            return 0;
        }
        int min = Math.min(length, target - current);
        System.arraycopy(source, offset, this.buffer, this.filled, min);
        int total = this.filled + min;
        this.filled = total;
        // -1 means every one of the length bytes was taken and more are needed; 0 means the target
        // had already been reached. With filled at 20 and a target of 30, a 50-byte chunk copies
        // 10 and returns 10, while a 5-byte chunk raises filled to 25 and returns -1.
        return total < target ? -1 : min;
    }

    public final int readHeaderBytes(byte[] source, int offset, int length) {
        int fixedPart = fillBuffer(30, source, offset, length);
        if (fixedPart == -1) {
            return -1;
        }
        if (this.signature == -1) {
            long readUnsignedInt = MiscUtils.readUnsignedInt(this.buffer, 0);
            this.signature = readUnsignedInt;
            // Local file header signature "PK\3\4"
            if (readUnsignedInt == 67324752L) {
                this.malformed = false;
                this.compressedSize = MiscUtils.readUnsignedInt(this.buffer, 18);
                this.compressionMethod = MiscUtils.readUnsignedShort(this.buffer, 8);
                this.nameLength = MiscUtils.readUnsignedShort(this.buffer, 26);
                int extraLength = MiscUtils.readUnsignedShort(this.buffer, 28);
                int headerEnd = this.nameLength + 30 + extraLength;
                this.dataStart = headerEnd;
                byte[] current = this.buffer;
                // The buffer doubles until it can hold the name and extra field: a 5000-byte
                // header grows it from 4096 to 8192.
                if (current.length < headerEnd) {
                    int size = current.length;
                    do {
                        size += size;
                    } while (size < headerEnd);
                    this.buffer = Arrays.copyOf(this.buffer, size);
                }
            } else {
                // On a bad signature, dataStart stays 30 and no name is ever decoded.
                this.malformed = true;
            }
        }
        int variablePart = fillBuffer(this.dataStart, source, offset + fixedPart, length - fixedPart);
        if (variablePart == -1) {
            return -1;
        }
        int consumed = fixedPart + variablePart;
        if (!this.malformed && this.entryName == null) {
            this.entryName = new String(this.buffer, 30, this.nameLength);
        }
        return consumed;
    }
}
