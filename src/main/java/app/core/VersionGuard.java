/*
 * Keeps the last accepted version for each channel id and rejects a version lower than the stored
 * one.
 */
package app.core;

import com.duowan.auk.util.L;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本号检测
 * 保证收到的版本号是从小到大的
 */

public class VersionGuard {
    public final static String TAG = "t34";
    public Map<Long,Integer> lastVersions = new HashMap<>();

    public boolean isVersionValid(long channelId, int version){
        Integer lastVersion = MapUtils2.get(lastVersions,channelId,null);
        if (lastVersion != null) {
            // Only a strictly lower version fails, and it is not stored: after 5, version 4 is
            // rejected while 5 and 6 pass.
            if (lastVersion > version) {
                L.error(TAG, "isValid false, lastVer=%d, currVer=%d", lastVersion, version);
                return false;
            }
        }
        MapUtils2.put(lastVersions, channelId, version);
        return true;
    }
}
