/*
 * Forwards a rank update notice to the player from UnityManager. It serializes the notice to
 * bytes, Base64-encodes them into responseJson, and tags the result with the notice's class name
 * and a fixed suburi. A null notice or a missing player drops it, and any exception from
 * serialization propagates to the caller.
 */
package app.core;

import com.duowan.HUYA.VirtualLiveRankUpdateNotice;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.unity.IUnityService;

public class RankNoticeBroadcaster {
    public static void handleRankNotice(final VirtualLiveRankUpdateNotice rsp) throws Exception {
        if (rsp == null) {
            return;
        }
        UnityReceivePushSuburiInfo receiveInfo = new UnityReceivePushSuburiInfo();
        receiveInfo.suburi = 1025518;
        receiveInfo.responseJson = Base64.encodeToString(rsp.toByteArray());
        receiveInfo.rspClass = "com.duowan.HUYA.VirtualLiveRankUpdateNotice";
        IUnityService unityService = UnityManager.getInstance().getUnityPlayer();
        if(unityService != null){
            unityService.onBroadcastReceive(receiveInfo);
        }
    }
}
