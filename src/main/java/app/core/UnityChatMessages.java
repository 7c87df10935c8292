/*
 * Turns a chat MessageNotice into a UnityChatText and broadcasts it to the Unity player.
 * handleMessageNotice calls convertNotice, serializes the result, Base64-encodes it into a
 * UnityReceivePushSuburiInfo together with the payload's class name, and hands it to the
 * IUnityService from UnityManager when one exists. Both steps read their dependencies from the
 * UnityManager singleton at call time.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.MessageNotice;
import com.duowan.HUYA.MessageSuperWordInfo;
import com.duowan.HUYA.SenderInfo;
import com.duowan.U3D.UnityChatText;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.duowan.taf.jce.JceParser;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FP;
import com.dallevex.unity.IDataDependencyListener;
import com.dallevex.unity.IUnityService;

public class UnityChatMessages {
    /**
     * 转化聊天消息
     */
    public static UnityChatText convertNotice(MessageNotice messageNotice) {
        // A notice with empty content or without sender info produces null, and the caller then
        // drops it.
        String chat = messageNotice.sContent;
        if (TextUtils.isEmpty(chat)) {
            return null;
        }

        SenderInfo senderInfo = messageNotice.tUserInfo;
        if (senderInfo == null) {
            UnityLog2.error("UnityInfo", "null senderInfo");
            return null;
        }

        UnityChatText unityChatText = new UnityChatText();
        unityChatText.setNickname(senderInfo.getSNickName());
        unityChatText.setUid(senderInfo.getLUid());
        IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
        if (listener != null) {
            // When a dependency listener is registered, the text passes through its
            // replaceDynamicSmile2 before it is stored.
            chat = listener.replaceDynamicSmile2(chat);
        }
        unityChatText.setText(chat);
        // View type 1 is the default, and any prefix decoration with app id 13000 switches it to
        // 2.
        unityChatText.setIViewType(1);

        if (!FP.empty(messageNotice.vDecorationPrefix)) {
            for (DecorationInfo decorationInfo : messageNotice.vDecorationPrefix) {
                if (decorationInfo == null) {
                    continue;
                }
                // A matching decoration sets view type 2 even when its data fails to parse. The
                // loop stops only after a level is parsed, so a later matching entry can still
                // supply one.
                if (decorationInfo.getIAppId() == 13000) {
                    unityChatText.setIViewType(2);
                    MessageSuperWordInfo messageSuperWordInfo = JceParser.parseJce(decorationInfo.vData,
                            new MessageSuperWordInfo());
                    if (messageSuperWordInfo != null) {
                        unityChatText.setILevel(messageSuperWordInfo.iLevel);
                        break;
                    }
                }
            }
        }

        return unityChatText;
    }

    public static void handleMessageNotice(MessageNotice messageNotice) throws Exception {
        if (messageNotice == null) {
            return;
        }

        UnityChatText unityChatText = convertNotice(messageNotice);
        if (unityChatText == null) {
            return;
        }

        UnityReceivePushSuburiInfo unityInfo = new UnityReceivePushSuburiInfo();
        unityInfo.setSuburi(1);
        unityInfo.setResponseJson(Base64.encodeToString(unityChatText.toByteArray()));
        unityInfo.setRspClass("com.duowan.U3D.UnityChatText");
        IUnityService unityService = UnityManager.getInstance().getUnityPlayer();
        if (unityService != null) {
            unityService.onBroadcastReceive(unityInfo);
        }
    }
}
