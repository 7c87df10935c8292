/*
 * Builds a config key suffix from the current user ID, so stored settings are kept apart per user
 * and per build kind.
 */
package app.core;

import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.config.IConfigs;

public class UserIdConfig implements IConfigs {

    @Override
    public String getKeySuffix() {
        // Offset is -1 in debuggable builds and -2 otherwise; uid 1000 gives "998" in a release
        // build, and no user gives "-2".
        int base = ArkValue.debuggable() ? -1 : -2;
        UserId id = BaseApi.getUserId();
        long uid = id == null ? 0 : id.lUid;
        return "" + (uid + base);
    }
}
