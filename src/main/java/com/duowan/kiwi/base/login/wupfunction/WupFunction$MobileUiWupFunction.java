package com.duowan.kiwi.base.login.wupfunction;

import com.duowan.HUYA.DoLoginReq;
import com.duowan.HUYA.DoLoginRsp;
import com.duowan.HUYA.DoLogoutReq;
import com.duowan.HUYA.DoLogoutRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "mobileui" servant that carry login and logout.
 */
public abstract class WupFunction$MobileUiWupFunction<REQ extends JceStruct, RSP extends JceStruct> extends KiwiWupFunction<REQ, RSP> implements WupConstants.MobileUi {
    public WupFunction$MobileUiWupFunction(REQ req) {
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
    public static class DoLogin extends WupFunction$MobileUiWupFunction<DoLoginReq, DoLoginRsp> {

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
    public static class DoLoginOut extends WupFunction$MobileUiWupFunction<DoLogoutReq, DoLogoutRsp> {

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
