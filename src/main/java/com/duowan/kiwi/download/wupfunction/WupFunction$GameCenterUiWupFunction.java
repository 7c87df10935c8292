package com.duowan.kiwi.download.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.GameCenter.GetCloudGameInfoReq;
import com.duowan.GameCenter.GetCloudGameInfoRsp;
import com.duowan.GameCenter.GetWechatInfoByUidReq;
import com.duowan.GameCenter.GetWechatInfoByUidResp;
import com.duowan.GameCenter.SubscribeWechatAndJoinQQReq;
import com.duowan.GameCenter.SubscribeWechatAndJoinQQRsp;
import com.duowan.GameCenter.TgpaReportReq;
import com.duowan.GameCenter.TgpaReportRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.DeviceInfoMgr;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.gamedownload.gameres.GameResInfo;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.ArrayList;

import core.DidManager;

/**
 * Base for requests sent to the "webGameCenterui" servant. Each subclass builds its request in the
 * constructor and names the remote function and response type.
 */
public abstract class WupFunction$GameCenterUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameCenterUI {
    public static final int PLATFORM_AND = 0;

    @Override
    public String getServantName() {
        // Servant name shared by every nested request class; changing it retargets all of them at
        // once.
        return "webGameCenterui";
    }

    public WupFunction$GameCenterUiWupFunction(Req req) {
        super(req);
    }

    @SuppressLint({"DynamicRule"})
    public static class tgpaReport extends WupFunction$GameCenterUiWupFunction<TgpaReportReq, TgpaReportRsp> {
        // Fills the report at construction time, so reportTime records when the request object was
        // built, not when it is sent.
        public tgpaReport(GameResInfo info, int status, int stage) {
            // The request must be handed to super first; the casts below read it back through
            // getRequest() to fill its fields.
            super(new TgpaReportReq());
            ((TgpaReportReq) getRequest()).tId = WupHelper.getUserId();
            ((TgpaReportReq) getRequest()).status = status;
            ((TgpaReportReq) getRequest()).stage = stage;
            ((TgpaReportReq) getRequest()).gameId = info.getGameId();
            ((TgpaReportReq) getRequest()).fileMd5 = info.getMd5();
            ((TgpaReportReq) getRequest()).downloadPath = info.getFileUri();
            ((TgpaReportReq) getRequest()).reportTime = System.currentTimeMillis();
            ((TgpaReportReq) getRequest()).imei = DeviceUtils.getImei(BaseApp.gContext);
            ((TgpaReportReq) getRequest()).oaid = DidManager.getInstance().getDeviceId();
            ((TgpaReportReq) getRequest()).model = DeviceInfoMgr.INSTANCE.getModel();
            ((TgpaReportReq) getRequest()).vc = String.valueOf(info.getVersionCode());
            ((TgpaReportReq) getRequest()).manufacturer = DeviceInfoMgr.INSTANCE.getBrand();
        }

        @Override
        public TgpaReportRsp getRspProxy() {
            return new TgpaReportRsp();
        }

        @Override
        public String getFuncName() {
            return "tgpaReport";
        }
    }

    @SuppressLint({"DynamicRule"})
    public static class SubscribeWechatAndJoinQQ extends WupFunction$GameCenterUiWupFunction<SubscribeWechatAndJoinQQReq, SubscribeWechatAndJoinQQRsp> {
        // The server field is a string, so the int game id is converted; 42 is sent as "42".
        public SubscribeWechatAndJoinQQ(int gameId, String sQRCodeId) {
            super(new SubscribeWechatAndJoinQQReq());
            ((SubscribeWechatAndJoinQQReq) getRequest()).tId = WupHelper.getUserId();
            ((SubscribeWechatAndJoinQQReq) getRequest()).sGameId = String.valueOf(gameId);
            ((SubscribeWechatAndJoinQQReq) getRequest()).sQRCodeId = sQRCodeId;
        }

        @Override
        public SubscribeWechatAndJoinQQRsp getRspProxy() {
            return new SubscribeWechatAndJoinQQRsp();
        }

        @Override
        public String getFuncName() {
            return "subscribeWechatAndJoinQQ";
        }
    }

    @SuppressLint({"DynamicRule"})
    public static class GetCloudGameInfoV1 extends WupFunction$GameCenterUiWupFunction<GetCloudGameInfoReq, GetCloudGameInfoRsp> {
        // The list is stored as given, not copied, so later changes by the caller before sending
        // also reach the request.
        public GetCloudGameInfoV1(ArrayList<Integer> gameIds) {
            super(new GetCloudGameInfoReq());
            ((GetCloudGameInfoReq) getRequest()).tId = WupHelper.getUserId();
            ((GetCloudGameInfoReq) getRequest()).gameIds = gameIds;
        }

        @Override
        public GetCloudGameInfoRsp getRspProxy() {
            return new GetCloudGameInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getCloudGameInfoV1";
        }
    }

    @SuppressLint({"DynamicRule"})
    public static class GetWechatInfoByUid extends WupFunction$GameCenterUiWupFunction<GetWechatInfoByUidReq, GetWechatInfoByUidResp> {
        // Takes no arguments; the only input is the current user id.
        public GetWechatInfoByUid() {
            super(new GetWechatInfoByUidReq());
            ((GetWechatInfoByUidReq) getRequest()).tId = WupHelper.getUserId();
        }

        @Override
        public GetWechatInfoByUidResp getRspProxy() {
            return new GetWechatInfoByUidResp();
        }

        @Override
        public String getFuncName() {
            return "getWechatInfoByUid";
        }
    }
}
