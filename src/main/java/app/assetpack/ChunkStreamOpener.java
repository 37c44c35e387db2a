/*
 * Turns a request for one chunk of an asset pack slice into an InputStream. It asks the provider's
 * extractor service for a chunk future, blocks until that future completes, and wraps the
 * resulting ParcelFileDescriptor in a stream. Every failure (a missing descriptor, a failed future
 * or an interruption) is rethrown as a ChunkException carrying the session id.
 */
package app.assetpack;

import android.os.ParcelFileDescriptor;

import helpers.ListAccessor;
import tasks.ChunkFuture;
import util.ServiceProvider;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public final class ChunkStreamOpener {
    public final ServiceProvider<ExtractorService> serviceFuture;

    public ChunkStreamOpener(ServiceProvider<ExtractorService> serviceProvider) {
        this.serviceFuture = serviceProvider;
    }

    public final InputStream openChunkStream(int sessionId, String packName, String sliceId, int chunkNumber) {
        ChunkFuture chunk = this.serviceFuture.get().getChunk(sessionId, packName, sliceId, chunkNumber);
        try {
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) ListAccessor.await(chunk);
            if (parcelFileDescriptor != null && parcelFileDescriptor.getFileDescriptor() != null) {
                // AutoCloseInputStream closes the descriptor when the stream is closed, so closing
                // it is the caller's job.
                return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
            }
            throw new ChunkException(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)}), sessionId);
        } catch (ExecutionException e) {
            throw new ChunkException(String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)}), e, sessionId);
        } catch (InterruptedException e) {
            throw new ChunkException("Extractor was interrupted while waiting for chunk file.", e, sessionId);
        }
    }
}
