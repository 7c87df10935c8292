/*
 * Exposes a ChunkReader over the IStreamHandle binder interface, forwarding completion checks and
 * reads to it.
 */
package app.core;

import android.os.RemoteException;

/**
 * Stream读取binder，调用转发给持有的handle
 */
public class StreamHandleBinder extends IStreamHandle.Stub {
    public ChunkReader handle;

    public StreamHandleBinder(ChunkReader chunkReader) {
        handle = chunkReader;
    }

    @Override
    public boolean isCompleted() throws RemoteException {
        // A null handle reports completed and reads 0 bytes, so callers see an ended stream.
        return handle != null ? handle.isCompleted() : true;
    }

    @Override
    public int read(byte[] result) throws RemoteException {
        return handle != null ? handle.read(result) : 0;
    }

    @Override
    public String toString() {

        return super.toString() + " handle:" + handle;
    }
}
