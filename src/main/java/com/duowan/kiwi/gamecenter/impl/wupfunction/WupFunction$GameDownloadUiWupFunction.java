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

public abstract class WupFunction$GameDownloadUiWupFunction<Req extends JceStruct, Rsp extends JceStruct>
        extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameDownloadUI {
    /**
     * Declared here separately from the same-named constant in the game center class; both hold 0.
     */
    public static final int PLATFORM_AND = 0;

    public WupFunction$GameDownloadUiWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // All nested requests in this class go to this servant, not the game center one.
        return "webGameDownloadui";
    }

    @SuppressLint("DynamicRule")
    public static class myGameReserveList extends WupFunction$GameDownloadUiWupFunction<MyGameReserveListReq, MyGameReserveListResp> {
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
    public static class myGameReserveListGuess extends WupFunction$GameDownloadUiWupFunction<MyGameReserveListGuessReq, MyGameReserveListGuessResp> {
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

    public static class MyGameRedDot extends WupFunction$GameDownloadUiWupFunction<MyGameRedDotReq, MyGameRedDotResp> {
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
    public static class myGameDownLoadList extends WupFunction$GameDownloadUiWupFunction<MyGameDownloadListReq, MyGameDownloadListResp> {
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

    public static class GetGameFileMd5 extends WupFunction$GameDownloadUiWupFunction<GetGameFileMd5Req, GetGameFileMd5Rsp> {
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
    public static class GameReserveWifiDl extends WupFunction$GameDownloadUiWupFunction<GameReserveWifiDlReq, GameReserveWifiDlResp> {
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
