/*
 * Keeps push message records keyed by message id in a singleton created on the first getInstance
 * call, and reports which records are still unreported. getAllUnreportedInfos filters pendingInfos
 * into a new sorted map and logs each key it skips through PushLogger.
 */
package app.core;

import java.util.Map;
import java.util.TreeMap;

public class PushInfoCollector {
    /**
     * The TreeMap keeps message ids sorted, and the result map keeps the same order.
     */
    public Map<String, PushInfo> pendingInfos = new TreeMap<String, PushInfo>();
    public static PushInfoCollector instance = null;

    public static PushInfoCollector getInstance(){
        if(instance==null){
            instance = new PushInfoCollector();
        }

        return instance;
    }

    public void onDbError(){
        PushLogger.getInstance().log("PushInfoCollector.dbErrorHappened enter");
    }

    /**
     * Returns null, not an empty map, when nothing is unreported. For {a: reported false, b:
     * reported true} it returns {a} and logs b as already reported. The map holds the same
     * PushInfo objects as pendingInfos.
     */
    public Map<String, PushInfo> getAllUnreportedInfos(){
        if(pendingInfos == null){
            return null;
        }

        Map<String, PushInfo> results = new TreeMap<String, PushInfo>();
        for (Map.Entry<String, PushInfo> info : pendingInfos.entrySet()){
            if(info == null || info.getValue() == null){
                continue;
            }
            String targetMsgId = info.getKey();
            // reported is a primitive boolean, so the boxed value is never null here.
            Boolean targetMsgReported = info.getValue().reported;
            if(targetMsgId != null && targetMsgReported != null && !targetMsgReported){
                results.put(targetMsgId, info.getValue());
            }else{
                PushLogger.getInstance().log("PushInfoCollector.getAllUnreportedInfos key already reported: " + targetMsgId);
            }
        }

        if(results.size() == 0){
            return null;
        }

        return results;
    }

    public static class PushInfo {
        // 上报状态
        public boolean reported = false;
    }
}
