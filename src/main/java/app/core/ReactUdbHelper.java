/*
 * Converts between numeric user ids and union id strings through the login proxy singleton,
 * returning 0 when no response comes back and an empty string for a non-positive uid.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.sydarel.bean.ResGetUidFromUnionId;
import com.hysdkproxy.LoginProxy;

public class ReactUdbHelper {

    public static long getUidByUnionId(String unionId) {
        long uid = 0;
        ResGetUidFromUnionId res = LoginProxy.getInstance().getUidFromUnionId(unionId);
        if (res != null)
            uid = res.getUid();
        return uid;
    }


    public static String getUnionId2(long uid, String appId) {

        // This only logs and does not stop; a uid of 0 returns "" without logging.
        if (uid < 0 || TextUtils.isEmpty(appId)) {
            L.error("ReactUDBHelper", "getUnionId: uid=" + uid + ",appId=" + appId);
        }

        if (uid <= 0) {
            return "";
        }
        String unionId = LoginProxy.getInstance().getUnionId(uid, appId);

        return unionId;
    }
}
