package app.core;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

/**
 * Helpers of the monitor SDK's report path.
 */
public class MetricUtils {

    /**
     * Wraps a request struct into the wup packet the monitor service takes: servant, function and
     * the struct under its parameter name.
     */
    public static UniPacket createPacket(String servantName, String funcName, String paramName, JceStruct req) {
        UniPacket packet = new UniPacket();
        packet.setServantName(servantName);
        packet.setFuncName(funcName);
        packet.put(paramName, req);
        return packet;
    }
}
