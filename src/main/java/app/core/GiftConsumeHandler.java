/*
 * Reacts to a gift broadcast only when the current user sent it. It posts a GiftConsumeEvent on
 * the ArkUtils bus, then repackages the packet's gift fields as a success notice and pushes it to
 * the Unity player, if one exists. Null packets and packets from other senders return before
 * anything is logged or sent.
 */
package app.core;

import com.duowan.HUYA.SendItemSubBroadcastPacket;
import com.duowan.U3D.UnityGiftInfoSubChannelNotice;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.duowan.ark.ArkUtils;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.unity.IUnityService;
import com.dallevex.unity.userinfo.api.IUserInfoService;

public class GiftConsumeHandler {
   public static void handleConsumeMessage(SendItemSubBroadcastPacket packet) throws Exception {
      if (packet == null || packet.lSenderUid != ServiceCenter2.getService(IUserInfoService.class).getUserId().lUid)
         return;

      UnityLog2.c("UnityInfo", "handleConsumeMessage: " + packet.iItemType);

      GiftConsumeEvent event = new GiftConsumeEvent(packet.iItemType, packet.lSenderUid);
      ArkUtils.send(event);

      UnityGiftInfoSubChannelNotice um = new UnityGiftInfoSubChannelNotice();
      um.giftId = packet.iItemType;
      um.giftCount = packet.iItemCount;
      um.senderUid = packet.lSenderUid;
      um.presenterUid = packet.lPresenterUid;
      um.strPayId = packet.strPayId;
      // The success flag is fixed at 1 because only packets sent by the current user reach this
      // point.
      um.isSuccess = 1;

      UnityReceivePushSuburiInfo pushContent = new UnityReceivePushSuburiInfo();
      pushContent.suburi = 46;
      // The payload is the notice's serialized bytes in Base64, and suburi and rspClass travel
      // with it unchanged.
      pushContent.responseJson = Base64.encodeToString(um.toByteArray());
      pushContent.rspClass = "com.duowan.HUYA.UnityGiftInfoSubChannelNotice";

      IUnityService unityService = UnityManager.getInstance().getUnityPlayer();
      if (unityService != null) {
         unityService.onBroadcastReceive(pushContent);
      }
   }
}
