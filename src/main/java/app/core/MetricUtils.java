package app.core;

import com.duowan.jce.wup.UniPacket;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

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

    /**
     * Key of a cached metric record (the uuid column of the metric cache).
     */
    public static String generateKey() {
        return UUID.randomUUID().toString();
    }

    /**
     * Marks where the details come from ("2": read back from the disk cache) as a dimension.
     */
    public static void addMetricDataFrom(List<MetricDetail> details, String from) {
        for (MetricDetail detail : details) {
            if (detail.vDimension == null) {
                detail.vDimension = new ArrayList<>();
            }
            detail.vDimension.add(new Dimension("dataFrom", from));
        }
    }

    public static float toKb(byte[] data) {
        return data == null ? 0 : data.length / 1024f;
    }
}
