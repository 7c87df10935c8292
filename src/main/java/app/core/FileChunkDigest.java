/*
 * Feeds one fixed region of a file channel, starting at offset and size bytes long, into several
 * MessageDigests in one pass.
 */
package app.core;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class FileChunkDigest implements DigestUpdater {
    public final FileChannel channel;
    public final long offset;
    public final long size;

    public FileChunkDigest(FileChannel channel, long offset, long size) {
        this.channel = channel;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public long getLength() {
        return size;
    }

    @Override
    public void updateDigest(MessageDigest[] targets, long rel_offset, int length) throws IOException {
        // rel_offset counts from the region start. The range is mapped read-only once and shared
        // by all the digests.
        MappedByteBuffer mBuff = channel.map(FileChannel.MapMode.READ_ONLY, offset + rel_offset, length);
        mBuff.load();
        for (MessageDigest target : targets) {
            ((Buffer) mBuff).position(0);
            target.update(mBuff);
        }
    }

}
