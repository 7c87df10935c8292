package com.duowan.kiwi.download.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.GameCenter.ExtBaseReq;
import com.duowan.GameCenter.GameCancelReserveReq;
import com.duowan.GameCenter.GameCancelReserveResp;
import com.duowan.GameCenter.GameDlEventReportReq;
import com.duowan.GameCenter.GameDlEventReportRsp;
import com.duowan.GameCenter.GameReserveReq;
import com.duowan.GameCenter.GameReserveResp;
import com.duowan.GameCenter.GameReserveWifiDlReq;
import com.duowan.GameCenter.GameReserveWifiDlResp;
import com.duowan.GameCenter.GetMyGameReserveReq;
import com.duowan.GameCenter.GetMyGameReserveResp;
import com.duowan.GameCenter.MyGameReserveListReq;
import com.duowan.GameCenter.MyGameReserveListResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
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
import com.duowan.kiwi.gamedownload.gameres.GameResInfo;
import com.dallevex.mtp.utils.DeviceUtils;
import java.util.ArrayList;
import app.core.DeviceIdManager;
import com.duowan.HUYAUDB.CommRequestHeader;
import com.duowan.HUYAUDB.GetPhoneByUserIdReq;
import com.duowan.HUYAUDB.GetPhoneByUserIdRsp;
import com.duowan.ark.ArkValue;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import app.core.ServiceCenter2;

public class WupFunction {

    /**
     * Base for requests sent to the "webGameDownloadui" servant. Subclasses fill the request in their
     * constructors and supply the function name and an empty response to decode into.
     */
    public static abstract class GameDownloadUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameDownloadUI {
        public static final int PLATFORM_AND = 0;

        @Override
        public String getServantName() {
            return "webGameDownloadui";
        }

        public GameDownloadUiWupFunction(Req req) {
            super(req);
        }

        @SuppressLint({"DynamicRule"})
        public static class getMyGameReserve extends GameDownloadUiWupFunction<GetMyGameReserveReq, GetMyGameReserveResp> {
            public getMyGameReserve() {
                super(new GetMyGameReserveReq());
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetMyGameReserveResp getRspProxy() {
                return new GetMyGameReserveResp();
            }

            @Override
            public String getFuncName() {
                return "getMyGameReserve";
            }
        }

        @SuppressLint({"DynamicRule"})
        public static class myGameReserveList extends GameDownloadUiWupFunction<MyGameReserveListReq, MyGameReserveListResp> {
            public myGameReserveList() {
                super(new MyGameReserveListReq());
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public MyGameReserveListResp getRspProxy() {
                return new MyGameReserveListResp();
            }

            @Override
            public String getFuncName() {
                return "myGameReserveList";
            }
        }

        @SuppressLint({"DynamicRule"})
        public static class gameDlEventReport extends GameDownloadUiWupFunction<GameDlEventReportReq, GameDlEventReportRsp> {
            // Every argument is copied onto the request as given, with no checks; extReq is passed
            // through as the caller built it.
            public gameDlEventReport(int gameId, int action, String installName, String chId, int appId, ExtBaseReq extReq, int type) {
                super(new GameDlEventReportReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().gameId = gameId;
                getRequest().action = action;
                getRequest().installName = installName;
                getRequest().chId = chId;
                getRequest().appId = appId;
                getRequest().extReq = extReq;
                getRequest().type = type;
            }

            @Override
            public GameDlEventReportRsp getRspProxy() {
                return new GameDlEventReportRsp();
            }

            @Override
            public String getFuncName() {
                return "gameDlEventReport";
            }
        }

        @SuppressLint({"DynamicRule"})
        public static class startAppointment extends GameDownloadUiWupFunction<GameReserveReq, GameReserveResp> {
            // Unlike the other classes, the caller builds the request, and it is used directly as this
            // function's request.
            public startAppointment(GameReserveReq gameReserveReq) {
                super(gameReserveReq);
                // Sets tId on the caller's object, which overwrites any user id already there.
                gameReserveReq.tId = WupHelper.getUserId();
            }

            // Cached responses are kept apart per user
            @Override
            public String getCacheKey() {
                return super.getCacheKey() + WupHelper.getUserId();
            }

            @Override
            public GameReserveResp getRspProxy() {
                return new GameReserveResp();
            }

            @Override
            public String getFuncName() {
                return "gameReserve";
            }

            // Returns true, so this request is marked for merging. None of the other request classes
            // here override this.
            @Override
            public boolean mergeRequest() {
                return true;
            }
        }

        /**
         * Has no DynamicRule suppression, unlike its siblings.
         */
        public static class CancelAppointment extends GameDownloadUiWupFunction<GameCancelReserveReq, GameCancelReserveResp> {
            public CancelAppointment(int gameId, int appId) {
                super(new GameCancelReserveReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().gameId = gameId;
                getRequest().appId = appId;
            }

            @Override
            public GameCancelReserveResp getRspProxy() {
                return new GameCancelReserveResp();
            }

            @Override
            public String getFuncName() {
                return "gameCancelReserve";
            }
        }

        @SuppressLint({"DynamicRule"})
        public static class GameReserveWifiDl extends GameDownloadUiWupFunction<GameReserveWifiDlReq, GameReserveWifiDlResp> {
            // Arguments are stored in a different order from the parameter list; wifi comes first in
            // the call and third in the assignment.
            public GameReserveWifiDl(int wifi, int gameId, int appId) {
                super(new GameReserveWifiDlReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().gameId = gameId;
                getRequest().wifi = wifi;
                getRequest().appId = appId;
            }

            @Override
            public GameReserveWifiDlResp getRspProxy() {
                return new GameReserveWifiDlResp();
            }

            @Override
            public String getFuncName() {
                return "gameReserveWifiDl";
            }
        }
    }

    /**
     * Base for requests sent to the "webGameCenterui" servant. Each subclass builds its request in the
     * constructor and names the remote function and response type.
     */
    public static abstract class GameCenterUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameCenterUI {
        public static final int PLATFORM_AND = 0;

        @Override
        public String getServantName() {
            // Servant name shared by every nested request class; changing it retargets all of them at
            // once.
            return "webGameCenterui";
        }

        public GameCenterUiWupFunction(Req req) {
            super(req);
        }

        @SuppressLint({"DynamicRule"})
        public static class tgpaReport extends GameCenterUiWupFunction<TgpaReportReq, TgpaReportRsp> {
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
                ((TgpaReportReq) getRequest()).oaid = DeviceIdManager.getInstance().getDeviceId();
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
        public static class SubscribeWechatAndJoinQQ extends GameCenterUiWupFunction<SubscribeWechatAndJoinQQReq, SubscribeWechatAndJoinQQRsp> {
            // The server field is a string, so the int game id is converted; 42 is sent as "42".
            public SubscribeWechatAndJoinQQ(int gameId, String sQRCodeId) {
                super(new SubscribeWechatAndJoinQQReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().sGameId = String.valueOf(gameId);
                getRequest().sQRCodeId = sQRCodeId;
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
        public static class GetCloudGameInfoV1 extends GameCenterUiWupFunction<GetCloudGameInfoReq, GetCloudGameInfoRsp> {
            // The list is stored as given, not copied, so later changes by the caller before sending
            // also reach the request.
            public GetCloudGameInfoV1(ArrayList<Integer> gameIds) {
                super(new GetCloudGameInfoReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().gameIds = gameIds;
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
        public static class GetWechatInfoByUid extends GameCenterUiWupFunction<GetWechatInfoByUidReq, GetWechatInfoByUidResp> {
            // Takes no arguments; the only input is the current user id.
            public GetWechatInfoByUid() {
                super(new GetWechatInfoByUidReq());
                getRequest().tId = WupHelper.getUserId();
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

    /**
     * Base for requests sent to the "userinfoui" servant, a different backend from the game center
     * classes.
     */
    public static abstract class UserInfoUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.UserInfoUI {
        @Override
        public String getServantName() {
            return "userinfoui";
        }

        public UserInfoUiWupFunction(Req req) {
            super(req);
        }

        @SuppressLint({"DynamicRule"})
        public static class getPhoneByUserId extends UserInfoUiWupFunction<GetPhoneByUserIdReq, GetPhoneByUserIdRsp> {
            public getPhoneByUserId() {
                super(new GetPhoneByUserIdReq());
                // This base class is typed, so getRequest() needs no cast here, unlike the game center
                // classes.
                GetPhoneByUserIdReq getPhoneByUserIdReq = getRequest();
                // A fresh header is made every time, and the sign, app id and version are set on it
                // before it is sent.
                getPhoneByUserIdReq.header = new CommRequestHeader();
                // The sign and app id come from the login component's UDB helper, so that service must
                // be registered before this is built.
                getPhoneByUserIdReq.header.appSign = ServiceCenter2.getService(ILoginComponent.class).getUdbNetHelper().calculateAppSign();
                getPhoneByUserIdReq.header.appid = ServiceCenter2.getService(ILoginComponent.class).getUdbNetHelper().getAppId();
                // The version code is turned into a string by concatenating it with an empty string,
                // so 1203 becomes "1203".
                getPhoneByUserIdReq.header.appVer = "" + ArkValue.versionCode();
                // Only the numeric uid is sent, not the whole user id object.
                getPhoneByUserIdReq.lUid = WupHelper.getUserId().lUid;
            }

            @Override
            public GetPhoneByUserIdRsp getRspProxy() {
                return new GetPhoneByUserIdRsp();
            }

            @Override
            public String getFuncName() {
                // This name starts with a capital letter, unlike the other function names, and must
                // match the server exactly.
                return "GetPhoneByUserId";
            }
        }
    }
}
