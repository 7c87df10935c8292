/*
 * Delivers one received chunk of response bytes for a request to a DataListener2, either as a
 * progress event or by adding it to a stream held on the owning Session2. In non-stream mode each
 * chunk becomes its own DefaultProgressEvent. In stream mode the first task for a session creates
 * a ParcelableDataStream, stores it on the owner, fills it and hands it to the listener. Later
 * tasks only write into that stream, so the order tasks run in is the order the data is written.
 */
package app.core;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultProgressEvent;

public class DataReceiveTask implements Runnable
{
    public final Session2 owner;
    public final int requestId;
    public final ByteArray data;
    public final int offset;
    public final DataListener2 listener;

    public DataReceiveTask(Session2 owner, int requestId, ByteArray bytes, int offset, DataListener2 listener)
    {
        this.owner = owner;
        this.requestId = requestId;
        this.data = bytes;
        this.offset = offset;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        // Stream mode is read from the owner each time the task runs, not fixed when the task is
        // built.
        if (!Session2.isStreamMode(owner))
        {
            // Carries the chunk's length, its offset and the raw buffer; each chunk reaches the
            // listener as a separate event.
            DefaultProgressEvent progressEvent = new DefaultProgressEvent(requestId, data.getDataLength(), offset, data.getBuffer());
            try
            {
                listener.onDataReceived(progressEvent);
            }
            catch (RemoteException e)
            {
                // ignored
            }
        }
        else
        {
            try
            {
                // For the first chunk, the stream is initialised with the owner's context and this
                // chunk's offset before any data is written. The listener gets the stream only
                // after that first chunk is in it.
                if (Session2.getInputStream(owner) == null)
                {
                    Session2.setInputStream(owner, new ParcelableDataStream());
                    Session2.getInputStream(owner).init(Session2.getStreamContext(owner), this.offset);
                    //添加数据
                    Session2.getInputStream(owner).write(data);
                    listener.onInputStreamGet(Session2.getInputStream(owner));
                }
                else
                {
                    //添加数据
                    Session2.getInputStream(owner).write(data);
                }
            }
            catch (Exception e)
            {
                // A failure in init, write or the listener callback closes the stream if one
                // exists. The stream stays set on the owner, so later chunks still write into it.
                if (Session2.getInputStream(owner) != null)
                {
                    try
                    {
                        Session2.getInputStream(owner).close();
                    }
                    catch (RemoteException e1)
                    {
                        // ignored
                    }
                }
            }
        }
    }
}
