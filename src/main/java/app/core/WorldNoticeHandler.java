package app.core;

import com.duowan.HUYA.WorldNotice;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.unity.IUnityService;

/**
 * Hands the virtual room's WorldNotice push (uri 1025516) to the Unity player, the way the other push
 * handlers of VirtualService do: the uri as suburi, the serialized notice as Base64 and its class name.
 */
public class WorldNoticeHandler {
    public static void handleWorldNotice(final WorldNotice rsp) throws Exception {
        if (rsp == null) {
            return;
        }
        UnityReceivePushSuburiInfo receiveInfo = new UnityReceivePushSuburiInfo();
        receiveInfo.suburi = 1025516;
        receiveInfo.responseJson = Base64.encodeToString(rsp.toByteArray());
        receiveInfo.rspClass = "com.duowan.HUYA.WorldNotice";
        IUnityService unityService = UnityManager.getInstance().getUnityPlayer();
        // With no Unity player the notice is dropped.
        if (unityService != null) {
            unityService.onBroadcastReceive(receiveInfo);
        }
    }
}
