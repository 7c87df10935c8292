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

/**
 * Base for requests sent to the "webGameDownloadui" servant. Subclasses fill the request in their
 * constructors and supply the function name and an empty response to decode into.
 */
public abstract class WupFunction$GameDownloadUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameDownloadUI {
    public static final int PLATFORM_AND = 0;

    @Override
    public String getServantName() {
        return "webGameDownloadui";
    }

    public WupFunction$GameDownloadUiWupFunction(Req req) {
        super(req);
    }

    @SuppressLint({"DynamicRule"})
    public static class getMyGameReserve extends WupFunction$GameDownloadUiWupFunction<GetMyGameReserveReq, GetMyGameReserveResp> {
        public getMyGameReserve() {
            super(new GetMyGameReserveReq());
            ((GetMyGameReserveReq) getRequest()).tId = WupHelper.getUserId();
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
    public static class myGameReserveList extends WupFunction$GameDownloadUiWupFunction<MyGameReserveListReq, MyGameReserveListResp> {
        public myGameReserveList() {
            super(new MyGameReserveListReq());
            ((MyGameReserveListReq) getRequest()).tId = WupHelper.getUserId();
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
    public static class gameDlEventReport extends WupFunction$GameDownloadUiWupFunction<GameDlEventReportReq, GameDlEventReportRsp> {
        // Every argument is copied onto the request as given, with no checks; extReq is passed
        // through as the caller built it.
        public gameDlEventReport(int gameId, int action, String installName, String chId, int appId, ExtBaseReq extReq, int type) {
            super(new GameDlEventReportReq());
            ((GameDlEventReportReq) getRequest()).tId = WupHelper.getUserId();
            ((GameDlEventReportReq) getRequest()).gameId = gameId;
            ((GameDlEventReportReq) getRequest()).action = action;
            ((GameDlEventReportReq) getRequest()).installName = installName;
            ((GameDlEventReportReq) getRequest()).chId = chId;
            ((GameDlEventReportReq) getRequest()).appId = appId;
            ((GameDlEventReportReq) getRequest()).extReq = extReq;
            ((GameDlEventReportReq) getRequest()).type = type;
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
    public static class startAppointment extends WupFunction$GameDownloadUiWupFunction<GameReserveReq, GameReserveResp> {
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
    public static class CancelAppointment extends WupFunction$GameDownloadUiWupFunction<GameCancelReserveReq, GameCancelReserveResp> {
        public CancelAppointment(int gameId, int appId) {
            super(new GameCancelReserveReq());
            ((GameCancelReserveReq) getRequest()).tId = WupHelper.getUserId();
            ((GameCancelReserveReq) getRequest()).gameId = gameId;
            ((GameCancelReserveReq) getRequest()).appId = appId;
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
    public static class GameReserveWifiDl extends WupFunction$GameDownloadUiWupFunction<GameReserveWifiDlReq, GameReserveWifiDlResp> {
        // Arguments are stored in a different order from the parameter list; wifi comes first in
        // the call and third in the assignment.
        public GameReserveWifiDl(int wifi, int gameId, int appId) {
            super(new GameReserveWifiDlReq());
            ((GameReserveWifiDlReq) getRequest()).tId = WupHelper.getUserId();
            ((GameReserveWifiDlReq) getRequest()).gameId = gameId;
            ((GameReserveWifiDlReq) getRequest()).wifi = wifi;
            ((GameReserveWifiDlReq) getRequest()).appId = appId;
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
