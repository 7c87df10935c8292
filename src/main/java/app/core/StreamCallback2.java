/*
 * Abstract callback through which a stream source delivers its configuration, status codes, frame
 * buffers with type and timestamp, cast events and a stop notice.
 */
package app.core;

import com.hpplay.component.common.ParamsMap;

import java.nio.ByteBuffer;

public abstract class StreamCallback2 {


    public abstract void onConfig(ParamsMap config);

    public abstract void onStatus(int status);

    public abstract void onFrame(ByteBuffer bytes, int frameType, long timeStamp);

    public abstract void onEvent(CastEvent event);

    public abstract void onStop();
}
