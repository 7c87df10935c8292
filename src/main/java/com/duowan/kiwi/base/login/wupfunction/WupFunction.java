package com.duowan.kiwi.base.login.wupfunction;

import com.duowan.HUYA.GetPopupWindowReq;
import com.duowan.HUYA.GetPopupWindowRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import android.annotation.SuppressLint;
import com.duowan.HUYA.GameJointUploadLoginInfoReq;
import com.duowan.HUYA.GameJointUploadLoginInfoRsp;
import com.duowan.HUYA.DoLoginReq;
import com.duowan.HUYA.DoLoginRsp;
import com.duowan.HUYA.DoLogoutReq;
import com.duowan.HUYA.DoLogoutRsp;

public class WupFunction {

    /**
     * Base for calls to the "wupui" servant.
     */
    public static abstract class WupUIFunction<REQ extends JceStruct, RSP extends JceStruct> extends KiwiWupFunction<REQ, RSP> implements WupConstants.WupUI {

        public WupUIFunction(REQ req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        /**
         * Fetches popup window config for the current user.
         */
        public static class GetPopupWindow extends WupUIFunction<GetPopupWindowReq, GetPopupWindowRsp> {
            public GetPopupWindow(GetPopupWindowReq getPopupWindowReq) {
                super(getPopupWindowReq);
                // Overwrites any tId the caller set with the current user id, so callers need not fill
                // it.
                getPopupWindowReq.tId = WupHelper.getUserId();
            }

            @Override
            public GetPopupWindowRsp getRspProxy() {
                // A fresh response object for each call.
                return new GetPopupWindowRsp();
            }

            @Override
            public String getFuncName() {
                return "getPopupWindow";
            }
        }
    }

    /**
     * Base for calls to the "gameui" servant; subclasses supply the function name and an empty
     * response to decode into.
     */
    public static abstract class GameUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameUI {
        public GameUiWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            // Every subclass sends to this servant name, so a call only needs to supply its function
            // name.
            return "gameui";
        }

        @SuppressLint("DynamicRule")
        public static class gameJointUploadLoginInfo extends GameUiWupFunction<GameJointUploadLoginInfoReq, GameJointUploadLoginInfoRsp> {
            public gameJointUploadLoginInfo(GameJointUploadLoginInfoReq req) {
                super(req);
            }

            @Override
            public GameJointUploadLoginInfoRsp getRspProxy() {
                // A fresh response object each time, so one call's decoded fields never reach another.
                return new GameJointUploadLoginInfoRsp();
            }

            @Override
            public String getFuncName() {
                // Must match the server's function name exactly, or the call is not routed.
                return "gameJointUploadLoginInfo";
            }
        }
    }

    /**
     * Base for calls to the "mobileui" servant that carry login and logout.
     */
    public static abstract class MobileUiWupFunction<REQ extends JceStruct, RSP extends JceStruct> extends KiwiWupFunction<REQ, RSP> implements WupConstants.MobileUi {
        public MobileUiWupFunction(REQ req) {
            super(req);
        }

        @Override
        public String getServantName() {
            // Shared servant name for DoLogin and DoLoginOut.
            return "mobileui";
        }

        /**
         * Page size constant; nothing shown in this class reads it.
         */
        public final static int PRESENTER_VIDEO_PAGE_COUNT = 20;

        /**
         * Login request; the caller fills every field of DoLoginReq.
         */
        public static class DoLogin extends MobileUiWupFunction<DoLoginReq, DoLoginRsp> {

            public DoLogin(DoLoginReq doLoginReq) {
                super(doLoginReq);
            }

            @Override
            public DoLoginRsp getRspProxy() {
                return new DoLoginRsp();
            }

            @Override
            public String getFuncName() {
                return "doLogin";
            }
        }

        /**
         * Logout call; the class name says LoginOut while the server function is "doLogout".
         */
        public static class DoLoginOut extends MobileUiWupFunction<DoLogoutReq, DoLogoutRsp> {

            public DoLoginOut(DoLogoutReq loginReq) {
                super(loginReq);
            }

            @Override
            public DoLogoutRsp getRspProxy() {
                return new DoLogoutRsp();
            }

            @Override
            public String getFuncName() {
                // The server function name, which differs from the class name.
                return "doLogout";
            }
        }
    }
}
