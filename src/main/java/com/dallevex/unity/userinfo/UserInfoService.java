/*
 * Keeps the current user id in a shared holder and fetches the user's card package from the
 * network, forwarding one item count to the Unity player as a push message. A fetch starts either
 * from a direct getUserCardPackage call or on the main thread whenever a GiftConsumeEvent arrives.
 * The asynchronous callback logs errors and cancellation. On a response with data, it picks out
 * the count of items of type 9, formats it, and serializes it into a UnityUserPropertyInfo. It
 * then broadcasts that payload under suburi 45.
 */
package com.dallevex.unity.userinfo;

import android.text.TextUtils;

import com.duowan.HUYA.CardItemCountInfo;
import com.duowan.HUYA.GetUserCardPackageReq;
import com.duowan.HUYA.GetUserCardPackageResp;
import com.duowan.HUYA.UserId;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.duowan.U3D.UnityUserPropertyInfo;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.unity.IUnityService;
import com.dallevex.unity.nsapi.LiveUI;
import com.dallevex.unity.userinfo.api.IUserInfoService;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.GiftConsumeEvent;
import app.core.NumberFormatter;
import app.core.PlatformType;
import app.core.TempletType;
import app.core.UnityLog2;
import app.core.UnityManager;
import app.core.UserIdHolder;

public class UserInfoService extends AbsXService implements IUserInfoService {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs on the main thread, so the card package is fetched again after each gift-consumption
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendPropsSuccess(GiftConsumeEvent event) {
        getUserCardPackage();
    }

    @Override
    public UserId getUserId() {
        return UserIdHolder.get();
    }

    @Override
    public void setUserId(UserId userId) {
        UserIdHolder.set(userId);
    }

    @Override
    public void getUserCardPackage() {

        GetUserCardPackageReq getUserCardPackageReq = new GetUserCardPackageReq();
        // The user id is read from the shared holder when the request is built, so setUserId must
        // have run beforehand for the request to target that user.
        getUserCardPackageReq.tId = UserIdHolder.get();
        getUserCardPackageReq.eTempleteType = TempletType.DEFAULT.getId();
        getUserCardPackageReq.eSource = PlatformType.mobileHuya.getValue();
        NS.get(LiveUI.class)
            .getUserCardPackage(getUserCardPackageReq)
            .enqueue(new NSCallback<GetUserCardPackageResp>() {
                @Override
                public void onError(NSException e) {
                    UnityLog2.c("UnityInfo", "getUserCardPackage onError : " + e);
                }

                @Override
                public void onResponse(NSResponse<GetUserCardPackageResp> response) {
                    // Any exception while parsing or broadcasting is swallowed without logging, so
                    // Unity keeps whatever value it had before.
                    try {
                        if (response != null && response.getData() != null) {
                            UnityLog2.c("UnityInfo", "getUserCardPackage success : " + response.getData().toString());
                            ArrayList<CardItemCountInfo> vUserCardItemCountLists =
                                response.getData().vUserCardItemCountLists;
                            parseBeansCountFromInfo(vUserCardItemCountLists);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onCancelled() {
                    UnityLog2.c("UnityInfo", "getUserCardPackage onCancelled!");
                }
            });
    }

    private void parseBeansCountFromInfo(List<CardItemCountInfo> vUserCardItemCountLists) throws Exception {
        // If the list is null or has no type-9 entry, the count stays 0 and 0 is still broadcast.
        long ItemCount = 0;
        if (null != vUserCardItemCountLists) {
            for (CardItemCountInfo info : vUserCardItemCountLists) {
                // When several entries match, the last one wins; for entries (type 3, count 5),
                // (type 9, count 12) and (type 9, count 40), the result is 40.
                if (info.iItemType == 9) {
                    ItemCount = info.iItemCount;
                }
            }
        }
        UnityLog2.c("UnityInfo", "query green beans ：" + ItemCount);
        UnityUserPropertyInfo unityUserPropertyInfo = new UnityUserPropertyInfo();
        String count = NumberFormatter.formatCount(ItemCount);
        // An empty formatted string falls back to "0", so goldBean is never left empty.
        if (TextUtils.isEmpty(count)) {
            unityUserPropertyInfo.goldBean = "0";
        } else {
            unityUserPropertyInfo.goldBean = count;
        }
        UnityReceivePushSuburiInfo unityReceivePushSuburiInfo = new UnityReceivePushSuburiInfo();
        unityReceivePushSuburiInfo.suburi = 45;
        // The serialized bytes are sent as Base64 text, and rspClass names the class the receiver
        // should use to decode them.
        unityReceivePushSuburiInfo.responseJson = Base64.encodeToString(unityUserPropertyInfo.toByteArray());
        unityReceivePushSuburiInfo.rspClass = "com.duowan.U3D.UnityUserPropertyInfo";
        IUnityService unityPlayer = UnityManager.getInstance().getUnityPlayer();
        // If there is no Unity player, the result is dropped.
        if (unityPlayer != null) {
            unityPlayer.onBroadcastReceive(unityReceivePushSuburiInfo);
        }
    }
}
