package app.core;

import com.duowan.auk.util.L;
import com.duowan.taf.jce.JceStruct;

/**
 * Common log helper of the live side's push handling: wupInfo writes a received wup message to the
 * log as its class name and fields.
 */
public class Com {
    public static final String TAG = "Com";

    public static void wupInfo(JceStruct msg) {
        L.info(TAG, "wup " + (msg == null ? "null" : msg.getClass().getSimpleName() + " " + msg));
    }
}
