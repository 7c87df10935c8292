package com.duowan.kiwi.gamecenter.impl.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.GameCenter.GameReserveWifiDlReq;
import com.duowan.GameCenter.GameReserveWifiDlResp;
import com.duowan.GameCenter.GetGameFileMd5Req;
import com.duowan.GameCenter.GetGameFileMd5Rsp;
import com.duowan.GameCenter.MyGameDownloadGameId;
import com.duowan.GameCenter.MyGameDownloadListReq;
import com.duowan.GameCenter.MyGameDownloadListResp;
import com.duowan.GameCenter.MyGameRedDotReq;
import com.duowan.GameCenter.MyGameRedDotResp;
import com.duowan.GameCenter.MyGameReserveListGuessReq;
import com.duowan.GameCenter.MyGameReserveListGuessResp;
import com.duowan.GameCenter.MyGameReserveListReq;
import com.duowan.GameCenter.MyGameReserveListResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import java.util.ArrayList;
import com.duowan.GameCenter.BindWechatReq;
import com.duowan.GameCenter.BindWechatResp;
import com.duowan.GameCenter.GameCardReq;
import com.duowan.GameCenter.GameCardResp;
import com.duowan.GameCenter.GameDlInterceptEduReq;
import com.duowan.GameCenter.GameDlInterceptEduResp;
import com.duowan.GameCenter.GameDlMindInstallReq;
import com.duowan.GameCenter.GameDlMindInstallResp;
import com.duowan.GameCenter.GameDownloadClickReq;
import com.duowan.GameCenter.GameDownloadClickResp;
import com.duowan.GameCenter.GameInfoByVidReq;
import com.duowan.GameCenter.GameInfoByVidResp;
import com.duowan.GameCenter.GameInstallFinishReq;
import com.duowan.GameCenter.GameInstallFinishResp;
import com.duowan.GameCenter.GameLiveAlertResp;
import com.duowan.GameCenter.GameRankListV2Req;
import com.duowan.GameCenter.GameRankListV2Resp;
import com.duowan.GameCenter.GetDlWndContentReq;
import com.duowan.GameCenter.GetDlWndContentResp;
import com.duowan.GameCenter.GetGameAnWelBatchReq;
import com.duowan.GameCenter.GetGameAnWelBatchRsp;
import com.duowan.GameCenter.GetGameUpdateAllReq;
import com.duowan.GameCenter.GetGameUpdateAllRsp;
import com.duowan.GameCenter.GetGameUpdatePushReq;
import com.duowan.GameCenter.GetGameUpdatePushRsp;
import com.duowan.GameCenter.GetHotGameRecommendReq;
import com.duowan.GameCenter.GetHotGameRecommendRsp;
import com.duowan.GameCenter.GetHyAppGlobalConfigReq;
import com.duowan.GameCenter.GetHyAppGlobalConfigRsp;
import com.duowan.GameCenter.GetIfReserveGameReq;
import com.duowan.GameCenter.GetIfReserveGameRsp;
import com.duowan.GameCenter.GetSearchCardReq;
import com.duowan.GameCenter.GetSearchCardRsp;
import com.duowan.GameCenter.GetWechatInfoByUidReq;
import com.duowan.GameCenter.GetWechatInfoByUidResp;
import com.duowan.GameCenter.GetWelfareInfoBatchReq;
import com.duowan.GameCenter.GetWelfareInfoBatchRsp;
import com.duowan.GameCenter.MyGameReserveReq;
import com.duowan.GameCenter.MyGameReserveResp;
import com.duowan.GameCenter.PickGameWelfareReq;
import com.duowan.GameCenter.PickGameWelfareResp;
import com.duowan.GameCenter.ReportSysMsgReadEventReq;
import com.duowan.GameCenter.ReportSysMsgReadEventRsp;
import com.duowan.GameCenter.UploadUserDownloadThirdGameDetailReq;
import com.duowan.GameCenter.UploadUserDownloadThirdGameReq;
import com.duowan.GameCenter.UploadUserDownloadThirdGameRsp;
import java.util.Map;
import app.core.ListUtils;
import com.duowan.HUYAUDB.CommRequestHeader;
import com.duowan.HUYAUDB.GetPhoneByUserIdReq;
import com.duowan.HUYAUDB.GetPhoneByUserIdRsp;
import com.duowan.ark.ArkValue;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import app.core.ServiceCenter2;

public class WupFunction {

    public static abstract class GameDownloadUiWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameDownloadUI {
        /**
         * Declared here separately from the same-named constant in the game center class; both hold 0.
         */
        public static final int PLATFORM_AND = 0;

        public GameDownloadUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            // All nested requests in this class go to this servant, not the game center one.
            return "webGameDownloadui";
        }

        @SuppressLint("DynamicRule")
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

        @SuppressLint("DynamicRule")
        public static class myGameReserveListGuess extends GameDownloadUiWupFunction<MyGameReserveListGuessReq, MyGameReserveListGuessResp> {
            /**
             * The flag is sent as the request's type field.
             */
            public myGameReserveListGuess(int flag) {
                super(new MyGameReserveListGuessReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().type = flag;
            }

            @Override
            public MyGameReserveListGuessResp getRspProxy() {
                return new MyGameReserveListGuessResp();
            }

            @Override
            public String getFuncName() {
                return "myGameReserveListGuess";
            }
        }

        public static class MyGameRedDot extends GameDownloadUiWupFunction<MyGameRedDotReq, MyGameRedDotResp> {
            public MyGameRedDot(ArrayList<MyGameDownloadGameId> downloadGameIds) {
                super(new MyGameRedDotReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().gameIds = downloadGameIds;
            }

            @Override
            public MyGameRedDotResp getRspProxy() {
                return new MyGameRedDotResp();
            }

            @Override
            public String getFuncName() {
                // The server method carries a V1 suffix that the class name lacks.
                return "myGameRedDotV1";
            }
        }

        @SuppressLint("DynamicRule")
        public static class myGameDownLoadList extends GameDownloadUiWupFunction<MyGameDownloadListReq, MyGameDownloadListResp> {
            public myGameDownLoadList(ArrayList<MyGameDownloadGameId> listGameid) {
                super(new MyGameDownloadListReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().gameIds = listGameid;
            }

            @Override
            public MyGameDownloadListResp getRspProxy() {
                return new MyGameDownloadListResp();
            }

            @Override
            public String getFuncName() {
                return "myGameDownLoadList";
            }
        }

        public static class GetGameFileMd5 extends GameDownloadUiWupFunction<GetGameFileMd5Req, GetGameFileMd5Rsp> {
            public GetGameFileMd5(String adrUrl) {
                super(new GetGameFileMd5Req());
                getRequest().tId = WupHelper.getUserId();
                getRequest().adrUrl = adrUrl;
            }

            @Override
            public GetGameFileMd5Rsp getRspProxy() {
                return new GetGameFileMd5Rsp();
            }

            @Override
            public String getFuncName() {
                return "getGameFileMd5";
            }
        }

        @SuppressLint("DynamicRule")
        public static class GameReserveWifiDl extends GameDownloadUiWupFunction<GameReserveWifiDlReq, GameReserveWifiDlResp> {
            /**
             * Argument order is wifi, gameId, appId, which differs from the order the fields are set
             * in; callers must keep to the constructor order.
             */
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
     * wup协议接口
     */
    public static abstract class GameCenterUiWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameCenterUI {
        /**
         * Platform code sent by gameInstallFinishReport; GetWelInfoBatch sends the literal 2 instead,
         * so the two requests do not share one platform constant.
         */
        public static final int PLATFORM_AND = 0;

        /**
         * Subclasses pass in a fresh request struct and then fill its fields through getRequest(), so
         * fields must be set after this call returns.
         */
        public GameCenterUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            // Every nested request in this class goes to this servant; getFuncName picks the method on
            // it, so both strings must match the server exactly.
            return "webGameCenterui";
        }

        public static class BindWechat extends GameCenterUiWupFunction<BindWechatReq, BindWechatResp> {
            public BindWechat(String appId, String openId, String accessToken, String unionId) {
                super(new BindWechatReq());
                // The user id is read when the object is built, so a request made before a login
                // change carries the old identity.
                getRequest().tId = WupHelper.getUserId();
                getRequest().appId = appId;
                getRequest().accessToken = accessToken;
                getRequest().openId = openId;
                getRequest().unionId = unionId;
            }

            @Override
            public BindWechatResp getRspProxy() {
                return new BindWechatResp();
            }

            @Override
            public String getFuncName() {
                return "bindWechat";
            }
        }

        /**
         * Lower-case class names here are suppressed from the lint rule rather than renamed; the class
         * name is left as is.
         */
        @SuppressLint("DynamicRule")
        public static class getDlWndContent extends GameCenterUiWupFunction<GetDlWndContentReq, GetDlWndContentResp> {

            public getDlWndContent(int gameId) {
                super(new GetDlWndContentReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().gameId = gameId;
            }

            @Override
            public GetDlWndContentResp getRspProxy() {
                return new GetDlWndContentResp();
            }

            @Override
            public String getFuncName() {
                return "getDlWndContent";
            }
        }

        public static class GetGameAnWelBatch extends GameCenterUiWupFunction<GetGameAnWelBatchReq, GetGameAnWelBatchRsp> {
            /**
             * The list is stored by reference, not copied, so changes the caller makes before sending
             * alter the request.
             */
            public GetGameAnWelBatch(ArrayList<Integer> gameIds) {
                super(new GetGameAnWelBatchReq());
                getRequest().gameIds = gameIds;
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetGameAnWelBatchRsp getRspProxy() {
                return new GetGameAnWelBatchRsp();
            }

            @Override
            public String getFuncName() {
                return "getGameAnWelBatch";
            }
        }

        public static class GetHotGameRecommend extends GameCenterUiWupFunction<GetHotGameRecommendReq, GetHotGameRecommendRsp> {
            public GetHotGameRecommend(int page, int size) {
                super(new GetHotGameRecommendReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().page = page;
                getRequest().size = size;
            }

            @Override
            public GetHotGameRecommendRsp getRspProxy() {
                return new GetHotGameRecommendRsp();
            }

            @Override
            public String getFuncName() {
                return "getHotGameRecommend";
            }
        }

        public static class GetGameRankListV2 extends GameCenterUiWupFunction<GameRankListV2Req, GameRankListV2Resp> {
            public GetGameRankListV2(int page, int pageSize, int type) {
                super(new GameRankListV2Req());
                getRequest().tId = WupHelper.getUserId();
                getRequest().page = page;
                getRequest().pageSize = pageSize;
                getRequest().type = type;
            }

            @Override
            public GameRankListV2Resp getRspProxy() {
                return new GameRankListV2Resp();
            }

            @Override
            public String getFuncName() {
                return "getGameRankListV2";
            }
        }

        public static class GetIfReserveGame extends GameCenterUiWupFunction<GetIfReserveGameReq, GetIfReserveGameRsp> {
            public GetIfReserveGame(ArrayList<Integer> gameIds) {
                super(new GetIfReserveGameReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().gameIds = gameIds;
            }

            @Override
            public GetIfReserveGameRsp getRspProxy() {
                return new GetIfReserveGameRsp();
            }

            @Override
            public String getFuncName() {
                return "getIfReserveGame";
            }
        }

        public static class ReportSysMsgReadEvent extends GameCenterUiWupFunction<ReportSysMsgReadEventReq, ReportSysMsgReadEventRsp> {
            /**
             * The server takes a list of message ids; this wrapper always sends a list holding exactly
             * one.
             */
            public ReportSysMsgReadEvent(long userMsgId) {
                super(new ReportSysMsgReadEventReq());
                getRequest().tId = WupHelper.getUserId();
                // A fresh list is assigned before adding so the single id is never appended to a list
                // from elsewhere.
                getRequest().vUserMsgId = new ArrayList<>();
                ListUtils.add(getRequest().vUserMsgId, userMsgId);
            }

            @Override
            public ReportSysMsgReadEventRsp getRspProxy() {
                return new ReportSysMsgReadEventRsp();
            }

            @Override
            public String getFuncName() {
                return "reportSysMsgReadEvent";
            }
        }

        public static class GetSearchCard extends GameCenterUiWupFunction<GetSearchCardReq, GetSearchCardRsp> {
            /**
             * The argument is stored under listCategoryId, so the parameter name and the request field
             * name differ.
             */
            public GetSearchCard(ArrayList<Integer> iCategoryids) {
                super(new GetSearchCardReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().listCategoryId = iCategoryids;
            }

            @Override
            public GetSearchCardRsp getRspProxy() {
                return new GetSearchCardRsp();
            }

            @Override
            public String getFuncName() {
                return "getSearchCard";
            }
        }

        public static class GetWelInfoBatch extends GameCenterUiWupFunction<GetWelfareInfoBatchReq, GetWelfareInfoBatchRsp> {

            /**
             * Unlike the other requests, no tId is set here, so this call does not carry the current
             * user.
             */
            public GetWelInfoBatch(ArrayList<Integer> gameIds) {
                super(new GetWelfareInfoBatchReq());
                getRequest().gameIds = gameIds;
                // Platform is hard-coded to 2 here, while installedGameReport sends PLATFORM_AND (0).
                getRequest().platformType = 2;
            }

            @Override
            public GetWelfareInfoBatchRsp getRspProxy() {
                return new GetWelfareInfoBatchRsp();
            }

            @Override
            public String getFuncName() {
                // The server method name differs from the class name; keep this string, not the class
                // name, in sync with the server.
                return "getWelfareInfoEffectBatch";
            }
        }

        public static class GetHyAppGlobalConfig extends GameCenterUiWupFunction<GetHyAppGlobalConfigReq, GetHyAppGlobalConfigRsp> {
            public GetHyAppGlobalConfig() {
                super(new GetHyAppGlobalConfigReq());
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetHyAppGlobalConfigRsp getRspProxy() {
                return new GetHyAppGlobalConfigRsp();
            }

            @Override
            public String getFuncName() {
                return "getHyAppGlobalConfig";
            }
        }

        public static class GetWechatInfoByUid extends GameCenterUiWupFunction<GetWechatInfoByUidReq, GetWechatInfoByUidResp> {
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

        @SuppressLint("DynamicRule")
        public static class getGameCardList extends GameCenterUiWupFunction<GameCardReq, GameCardResp> {
            /**
             * gameId is sent as liveGid and subId as pid; lastGamePage is fixed at 0, so this always
             * asks for the first page.
             */
            public getGameCardList(int gameId, long subId) {
                super(new GameCardReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().liveGid = gameId;
                getRequest().pid = subId;
                getRequest().lastGamePage = 0;
            }

            /**
             * Identical requests in flight are merged, so callers with the same cache key may share
             * one response.
             */
            @Override
            public boolean mergeRequest() {
                return true;
            }

            @Override
            public String getCacheKey() {
                // The key joins user id, liveGid and pid, so requests differing only in other fields
                // share a key; any new field that changes the answer must be added here.
                return super.getCacheKey() + WupHelper.getUserId() + getRequest().liveGid + getRequest().pid;
            }

            @Override
            public GameCardResp getRspProxy() {
                return new GameCardResp();
            }

            @Override
            public String getFuncName() {
                return "getGameCardList";
            }
        }

        @SuppressLint("DynamicRule")
        public static class getGameCardLiveAlertList extends GameCenterUiWupFunction<GameCardReq, GameLiveAlertResp> {
            /**
             * The caller's request struct is used directly, and its tId is overwritten with the
             * current user.
             */
            public getGameCardLiveAlertList(GameCardReq gameCardReq) {
                super(gameCardReq);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GameLiveAlertResp getRspProxy() {
                return new GameLiveAlertResp();
            }

            @Override
            public String getFuncName() {
                return "getGameCardLiveAlertList";
            }
        }

        @SuppressLint("DynamicRule")
        public static class myGameReserve extends GameCenterUiWupFunction<MyGameReserveReq, MyGameReserveResp> {
            public myGameReserve() {
                super(new MyGameReserveReq());
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public boolean mergeRequest() {
                return true;
            }

            @Override
            public String getCacheKey() {
                return super.getCacheKey() + WupHelper.getUserId();
            }

            @Override
            public MyGameReserveResp getRspProxy() {
                return new MyGameReserveResp();
            }

            @Override
            public String getFuncName() {
                // The server method carries an Ex suffix that the class name lacks.
                return "myGameReserveEx";
            }
        }

        @SuppressLint("DynamicRule")
        public static class downloadGameReport extends GameCenterUiWupFunction<GameDownloadClickReq, GameDownloadClickResp> {
            public downloadGameReport(int gameId) {
                super(new GameDownloadClickReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().gameId = gameId;
            }

            @Override
            public GameDownloadClickResp getRspProxy() {
                return new GameDownloadClickResp();
            }

            @Override
            public String getFuncName() {
                return "downloadGameReport";
            }
        }

        @SuppressLint("DynamicRule")
        public static class pickGameWelfare extends GameCenterUiWupFunction<PickGameWelfareReq, PickGameWelfareResp> {
            public pickGameWelfare(Map<String, String> map) {
                super(new PickGameWelfareReq());
                getRequest().tId = WupHelper.getUserId();
                // The map is passed through by reference and not copied or checked.
                getRequest().packParam = map;
            }

            @Override
            public PickGameWelfareResp getRspProxy() {
                return new PickGameWelfareResp();
            }

            @Override
            public String getFuncName() {
                return "pickGameWelfare";
            }
        }

        @SuppressLint("DynamicRule")
        public static class gameInstallFinishReport extends GameCenterUiWupFunction<GameInstallFinishReq, GameInstallFinishResp> {
            public gameInstallFinishReport(String packageName) {
                super(new GameInstallFinishReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().gamePkgName = packageName;
                // Always reports the Android platform code, 0.
                getRequest().platformType = PLATFORM_AND;
            }

            @Override
            public GameInstallFinishResp getRspProxy() {
                return new GameInstallFinishResp();
            }

            @Override
            public String getFuncName() {
                // The server method name differs from the class name.
                return "installedGameReport";
            }
        }

        @SuppressLint("DynamicRule")
        public static class getGameInfoByVid extends GameCenterUiWupFunction<GameInfoByVidReq, GameInfoByVidResp> {
            public getGameInfoByVid(long vid) {
                super(new GameInfoByVidReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().vid = vid;
            }

            @Override
            public GameInfoByVidResp getRspProxy() {
                return new GameInfoByVidResp();
            }

            @Override
            public String getFuncName() {
                return "getGameInfoByVid";
            }
        }

        public static class GameDlInterceptEdu extends GameCenterUiWupFunction<GameDlInterceptEduReq, GameDlInterceptEduResp> {
            public GameDlInterceptEdu(String brand, int adrVersion) {
                super(new GameDlInterceptEduReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().brand = brand;
                getRequest().adrVersion = adrVersion;
            }

            @Override
            public GameDlInterceptEduResp getRspProxy() {
                return new GameDlInterceptEduResp();
            }

            @Override
            public String getFuncName() {
                return "gameDlInterceptEdu";
            }
        }

        public static class GameDlMindInstall extends GameCenterUiWupFunction<GameDlMindInstallReq, GameDlMindInstallResp> {
            public GameDlMindInstall(String brand, int adrVersion, int gameId) {
                super(new GameDlMindInstallReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().brand = brand;
                getRequest().adrVersion = adrVersion;
                getRequest().gameId = gameId;
            }

            @Override
            public GameDlMindInstallResp getRspProxy() {
                return new GameDlMindInstallResp();
            }

            @Override
            public String getFuncName() {
                return "gameDlMindInstall";
            }
        }

        public static class GetGameUpdateAll extends GameCenterUiWupFunction<GetGameUpdateAllReq, GetGameUpdateAllRsp> {
            /**
             * The same local-game detail list type feeds the update check, the update push and the
             * upload below.
             */
            public GetGameUpdateAll(ArrayList<UploadUserDownloadThirdGameDetailReq> locals) {
                super(new GetGameUpdateAllReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().locals = locals;
            }

            @Override
            public GetGameUpdateAllRsp getRspProxy() {
                return new GetGameUpdateAllRsp();
            }

            @Override
            public String getFuncName() {
                return "getGameUpdateAll";
            }
        }

        public static class GetGameUpdatePush extends GameCenterUiWupFunction<GetGameUpdatePushReq, GetGameUpdatePushRsp> {
            public GetGameUpdatePush(ArrayList<UploadUserDownloadThirdGameDetailReq> locals) {
                super(new GetGameUpdatePushReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().locals = locals;
            }

            @Override
            public GetGameUpdatePushRsp getRspProxy() {
                return new GetGameUpdatePushRsp();
            }

            @Override
            public String getFuncName() {
                return "getGameUpdatePush";
            }
        }

        public static class UploadUserDownloadThirdGame extends GameCenterUiWupFunction<UploadUserDownloadThirdGameReq, UploadUserDownloadThirdGameRsp> {
            public UploadUserDownloadThirdGame(ArrayList<UploadUserDownloadThirdGameDetailReq> list) {
                super(new UploadUserDownloadThirdGameReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().listGame = list;
            }

            @Override
            public UploadUserDownloadThirdGameRsp getRspProxy() {
                return new UploadUserDownloadThirdGameRsp();
            }

            @Override
            public String getFuncName() {
                return "uploadUserDownloadThirdGame";
            }
        }
    }

    /**
     * wup协议接口
     */
    public static abstract class UserInfoUiWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.UserInfoUI {

        /**
         * Requests in this class send to the user info servant.
         */
        public UserInfoUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "userinfoui";
        }

        @SuppressLint("DynamicRule")
        public static class getPhoneByUserId extends UserInfoUiWupFunction<GetPhoneByUserIdReq, GetPhoneByUserIdRsp> {

            public getPhoneByUserId() {
                super(new GetPhoneByUserIdReq());

                // Unlike the game center requests, this one sends a header struct and only the numeric
                // lUid, not the full user id.
                GetPhoneByUserIdReq req = getRequest();
                CommRequestHeader header = new CommRequestHeader();
                // The login component is looked up twice; both the sign and the app id come from its
                // UDB net helper.
                header.appSign = ServiceCenter2.getService(ILoginComponent.class).getUdbNetHelper().calculateAppSign();
                header.appid = ServiceCenter2.getService(ILoginComponent.class).getUdbNetHelper().getAppId();
                // The version code is sent as a decimal string.
                header.appVer = ArkValue.versionCode() + "";
                req.header = header;
                req.lUid = WupHelper.getUserId().lUid;
            }

            @Override
            public GetPhoneByUserIdRsp getRspProxy() {
                return new GetPhoneByUserIdRsp();
            }

            @Override
            public String getFuncName() {
                // The server method name starts with a capital letter, unlike the other method names
                // here.
                return "GetPhoneByUserId";
            }
        }
    }
}
