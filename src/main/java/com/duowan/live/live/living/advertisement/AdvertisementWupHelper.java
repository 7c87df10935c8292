/*
 * Requests user init info for a single URI type, using the current user id and the login uid. The
 * response is handled with the scheduler setup from SchedulerUtils.io(). The first packet's
 * payload is decoded as a GameAdvertisement and posted through ArkUtils.call inside an
 * AdvertisementResult. An error, an empty response or a decode failure posts a result whose
 * advertisement is null.
 */
package com.duowan.live.live.living.advertisement;

import com.duowan.HUYA.GameAdvertisement;
import com.duowan.HUYA.GetUserInitInfoReq;
import com.duowan.HUYA.GetUserInitInfoRsp;
import com.duowan.HUYA.UserInitPacket;
import com.duowan.ark.ArkUtils;
import com.duowan.live.live.living.advertisement.wup.IGetUserInitInfoWup;
import com.duowan.networkmars.wup.WupHelper;
import com.duowan.taf.jce.JceDecodeException;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.hyns.NS;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;

public class AdvertisementWupHelper {

    public static void fetchAdvertisement() {

        ArrayList<Integer> type = new ArrayList<>();
        // The request asks for exactly one URI type, so only the first response packet is read
        // later.
        CrashSafeListUtil.add(type, 6201);


        GetUserInitInfoReq req = new GetUserInitInfoReq();
        req.tId = UserApi.getUserId();
        // The same login uid fills the pid, tid and sid fields.
        req.lPid = LoginApi.getUid();
        req.lTid = LoginApi.getUid();
        req.lSid = LoginApi.getUid();
        req.vURIs = type;


        NS.get(IGetUserInitInfoWup.class).getGetUserInitInfo(req)
                .compose(SchedulerUtils.io())
                .subscribe(new WupObserver<GetUserInitInfoRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        ArkUtils.call(new AdvertisementCallback.AdvertisementResult(null));
                    }

                    @Override
                    public void onNext(GetUserInitInfoRsp getUserInitInfoRsp) {
                        if (getUserInitInfoRsp != null) {
                            // Packets after the first are ignored.
                            if (getUserInitInfoRsp.vPkt != null && getUserInitInfoRsp.vPkt.size() > 0) {
                                // The list was just checked to be non-empty, so index 0 exists;
                                // the default null would apply only if the list changed in
                                // between.
                                UserInitPacket userInitPacket = CrashSafeListUtil.get(getUserInitInfoRsp.vPkt, 0, null);
                                try {
                                    GameAdvertisement advertisement = WupHelper.parseJce(userInitPacket.vData, new GameAdvertisement());
                                    ArkUtils.call(new AdvertisementCallback.AdvertisementResult(advertisement));
                                    // Returning here keeps the code below from also posting a null
                                    // result after a successful decode.
                                    return;
                                } catch (JceDecodeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Reached when the response is null, vPkt is null or empty, or decoding
                        // threw JceDecodeException.
                        ArkUtils.call(new AdvertisementCallback.AdvertisementResult(null));
                    }
                });
    }
}
