/*
 * Static helpers that pass a GetConfigRequest to the dynamic config service; the three shorter
 * overloads fill omitted arguments with uid 0 and false flags before calling
 * fetchPresenterConfigFull.
 */
package app.core;

import com.dallevex.live.dynamicconfig.api.IDynamicConfigService;

public class PresenterConfigHelper {

    public static void fetchPresenterConfig(int forceRequest) {
        fetchPresenterConfigForUid(forceRequest, 0);
    }

    public static void fetchPresenterConfigForUid(int forceRequest, long uid) {
        fetchPresenterConfigFull(forceRequest, uid, false, false);
    }

    public static void fetchPresenterConfigWithFlag(int forceRequest, boolean mustWait) {
        fetchPresenterConfigFull(forceRequest, 0, mustWait, false);
    }

    public static void fetchPresenterConfigFull(int forceRequest, long uid, boolean mustWait, boolean isHeart) {
        IDynamicConfigService cfgService = ServiceCenter.getInstance().getService(IDynamicConfigService.class);
        // When getService returns null, nothing is sent and no error is reported.
        if (cfgService != null) {
            // The constructor takes forceRequest last, unlike this method's parameter order.
            GetConfigRequest cfgRequest = new GetConfigRequest(uid, mustWait, isHeart, forceRequest);
            cfgService.getPresenterConfig(cfgRequest);
        }
    }
}
