/*
 * Returns the stored stream name. When it is empty or null, it asks AuthManager to refresh but
 * still returns that empty value to the current caller.
 */
package app.core;

import android.text.TextUtils;

public class StreamNameProvider {
    public static String getStreamName() {
        StreamInfoHolder holder = StreamInfoHolder.getInstance();
        String streamName = holder.getStreamName();
        if (TextUtils.isEmpty(streamName)) {
            AuthManager manager = AuthManager.getInstance();
            manager.refresh();
        }
        return streamName;
    }
}
