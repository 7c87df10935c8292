/*
 * Shows a user card for someone in the current live room. showUserCard queries the user's extended
 * info; on success, showVipCard builds a springboard Uri from the room and card data and starts it
 * on the held activity. The querying flag blocks overlapping queries: it is set before the request
 * and cleared on error, on an early exit in handleCardSuccess, or after showVipCard runs on the
 * main thread. The active flag, a 500 ms debounce and a finishing activity can each stop the card
 * from appearing.
 */
package app.core;

import android.app.Activity;
import android.net.Uri;

import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.NobleLevelAttr;
import com.duowan.HUYA.UserBase;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.usercard.api.IUserCardModule;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;
import com.dallevex.mtp.data.exception.DataException;

public class VipCardModule implements IUserCardModule {
   public Activity activity;

   public String sourceTag = "MobileRecondRank";
   public int source;
   public boolean querying = false;
   public boolean active = true;
   /**
    * Time in ms of the last card that went ahead; showVipCard ignores responses arriving within
    * 500 ms of it.
    */
   public long lastQueryTime;

   public VipCardModule(Activity activity, int source) {
      this.activity = activity;
      this.source = source;
   }

   @Override
   public void showUserCard(long queryUserId) {
      long channelId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
      long subChannelId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
      long anchorId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
      KLog.info("UserCardModule", "showUserCard:channelId=%s, subChannelId=%s, anchorId=%s, queryUserId=%s", channelId,
         subChannelId, anchorId, queryUserId);
      // While a query is in flight, later calls return without querying, though the log line above
      // still records each request.
      if (querying)
         return;
      querying = true;
      ServiceCenter2.getService(IUserExInfoModule.class).queryUserExInfo(new IUserExInfoModel.QueryUserExInfo(anchorId, queryUserId, sourceTag),
         new IUserExInfoModule.QueryUserExInfoCallback() {
            @Override
            public void onSuccess(GetUserCardRsp getUserCardRsp) {
               handleCardSuccess(getUserCardRsp);
            }

            @Override
            public void onError(DataException t) {
               handleCardError(t);
            }
         });
   }

   @Override
   public void setActive(boolean isActive) {
      KLog.info("UserCardModule", "[setActive] isActive=%s, mSource=%s", isActive, source);
      active = isActive;
   }


   public final void handleCardSuccess(GetUserCardRsp getUserCardRsp) {
      KLog.info("UserCardModule", "onGetUserCardSuccess: mIsQueryingCardInfo=%s", querying);
      if (!querying || getUserCardRsp == null) {
         querying = false;
         return;
      }
      Activity temp = activity;

      // Checked here on the callback thread and again in showVipCard on the main thread, because
      // the activity can finish in between.
      if (temp == null || temp.isFinishing()) {
         querying = false;
         return;
      }
      ThreadUtils.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            showVipCard(getUserCardRsp);
            // Cleared after the card has been shown. If handleCardSuccess returns early
            // above, the flag is cleared there instead.
            querying = false;
         }
      });
   }

   public final void handleCardError(DataException t) {
      KLog.error("UserCardModule", "onGetVipCardFail:", t);
      if (querying)
         querying = false;

   }

   public final void showVipCard(GetUserCardRsp getUserCardRsp) {
      KLog.info("UserCardModule", "realShowVipCard");
      long currentTime = System.currentTimeMillis();
      // Debounce: with lastQueryTime 1000 and now 1400, the difference of 400 is below 500, so the
      // card is skipped. lastQueryTime moves only when a card goes ahead.
      if (currentTime - lastQueryTime < 500) {
         return;
      }
      if (!active
         || getUserCardRsp == null) {
         return;
      }

      if (activity == null || activity.isFinishing()) {
         return;
      }

      lastQueryTime = currentTime;
      // The <ua> placeholder in the decoration URL becomes 8, and the response object is modified
      // in place.
      if (getUserCardRsp.sLogoDecoUrl.contains("<ua>")) {
         getUserCardRsp.sLogoDecoUrl = getUserCardRsp.sLogoDecoUrl.replace("<ua>", String.valueOf(8));
      }
      UserBase tUsrBase = getUserCardRsp.tUsrBase;

      if (tUsrBase == null)
         return;

      int iAttrType = 0;

      // A missing level attribute leaves iAttrType at 0.
      NobleLevelAttr item = getUserCardRsp.tNobleInfo.tLevelAttr;
      if (item != null)
         iAttrType = item.iAttrType;

      Uri uri = ServiceCenter2.getService(ISpringBoard.class).parseUserInfo(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid(),
         ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid(),
         ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
         tUsrBase.lUid,
         tUsrBase.sAvatarUrl,
         tUsrBase.sNickName,
         getUserCardRsp.tNobleInfo.iNobleLevel, iAttrType, source, getUserCardRsp.sLogoDecoUrl);
      ServiceCenter2.getService(ISpringBoard.class).iStart(activity, uri);
   }


   @Override
   public void onDestroy() {
      KLog.info("UserCardModule", "onDestroy");
      // With activity cleared, any later success callback exits early in handleCardSuccess or
      // showVipCard.
      activity = null;
      ArkUtils.unregister(this);
   }
}
