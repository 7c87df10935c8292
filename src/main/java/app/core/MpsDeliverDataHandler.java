/*
 * Decodes an AIMsgs message from a delivered payload and routes it by task_type. Type 0 goes to
 * AIMaskManager. Any other type is re-encoded as Base64 and forwarded to the player from
 * UnityManager, if there is one. A null input or a null parse result returns without doing
 * anything.
 */
package app.core;

import com.duowan.HUYA.AIMsgs;
import com.duowan.HUYA.MpsDeliverData;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.duowan.taf.jce.JceParser;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.unity.IUnityService;
import com.dallevex.unity.virtual.AIMaskManager;

public class MpsDeliverDataHandler {
    public static void handleMpsDeliverData(MpsDeliverData deliverData) throws Exception {
        if (deliverData == null) {
            return;
        }
        AIMsgs data = JceParser.parseJce(deliverData.vPayload, new AIMsgs());
        if (data == null) {
            return;
        }
        UnityLog2.info("AIVirtualLiveMsgNoticeParser", "task_type ： " + data.task_type);
        if (data.task_type == 0) {
            AIMaskManager.getInstance().postAiMsgs(data);
        } else {
            UnityReceivePushSuburiInfo suburiInfo = new UnityReceivePushSuburiInfo();
            // Together with rspClass, the Base64 copy of the raw payload lets the receiver rebuild
            // the same AIMsgs object.
            suburiInfo.suburi = 1240000;
            suburiInfo.responseJson = Base64.encodeToString(deliverData.vPayload);
            suburiInfo.rspClass = "com.duowan.HUYA.AIMsgs";
            IUnityService unityPlayer = UnityManager.getInstance().getUnityPlayer();
            if (unityPlayer != null) {
                unityPlayer.onBroadcastReceive(suburiInfo);
            }
        }
    }
}
