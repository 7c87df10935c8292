/*
 * Forwards a scene-update notice to the Unity player. The notice is serialized, Base64-encoded and
 * wrapped with a fixed suburi and its class name, so the receiver can rebuild it. Nothing is sent
 * for a null notice or when no Unity player exists.
 */
package app.core;

import com.duowan.HUYA.VirtualLiveSceneUpdateNotice;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.unity.IUnityService;

public class SceneNoticeDispatcher {

    public static void handleSceneUpdateNotice(VirtualLiveSceneUpdateNotice notice) throws Exception {
        if (notice == null) {
            return;
        }

        UnityReceivePushSuburiInfo broadcastInfo = new UnityReceivePushSuburiInfo();
        broadcastInfo.suburi = 1025520;
        broadcastInfo.responseJson = Base64.encodeToString(notice.toByteArray());
        broadcastInfo.rspClass = "com.duowan.HUYA.VirtualLiveSceneUpdateNotice";
        IUnityService iUnityService = UnityManager.getInstance().getUnityPlayer();
        if (null != iUnityService) {
            iUnityService.onBroadcastReceive(broadcastInfo);
        }
    }
}
