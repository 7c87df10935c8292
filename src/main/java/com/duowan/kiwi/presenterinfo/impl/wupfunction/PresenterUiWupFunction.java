/*
 * Defines remote calls, each pairing a request struct, a fresh empty response struct, a function
 * name and a servant name. The abstract base fixes the servant as "presenterui" for its
 * subclasses. getPermissionList extends KiwiWupFunction directly and names its own "wupui"
 * servant, so it does not take that default. getPresenterLevelProgress builds its own request from
 * a presenter id instead of taking a request from the caller.
 */
package com.duowan.kiwi.presenterinfo.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetPresenterTencentGameCertifiedReq;
import com.duowan.HUYA.GetPresenterTencentGameCertifiedRsp;
import com.duowan.HUYA.PitayaListPermissionReq;
import com.duowan.HUYA.PitayaListPermissionRsp;
import com.duowan.HUYA.PresenterLevelProgressReq;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public abstract class PresenterUiWupFunction<REQ extends JceStruct, RSP extends JceStruct> extends KiwiWupFunction<REQ, RSP> implements WupConstants.PresenterUi {

    public PresenterUiWupFunction(REQ req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "presenterui";
    }

    @SuppressLint("DynamicRule")
    public static class getPresenterTencentGameCertified extends PresenterUiWupFunction<GetPresenterTencentGameCertifiedReq, GetPresenterTencentGameCertifiedRsp> {


        public getPresenterTencentGameCertified(GetPresenterTencentGameCertifiedReq getPresenterTencentGameCertifiedReq) {
            super(getPresenterTencentGameCertifiedReq);
        }

        @Override
        public GetPresenterTencentGameCertifiedRsp getRspProxy() {
            return new GetPresenterTencentGameCertifiedRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterTencentGameCertified";
        }
    }

    /**
     * Extends KiwiWupFunction rather than the enclosing base, so the servant comes from
     * getServantName below; its function name getPitayaListPermission also differs from the class
     * name.
     */
    @SuppressLint("DynamicRule")
    public static class getPermissionList extends KiwiWupFunction<PitayaListPermissionReq, PitayaListPermissionRsp> {


        public getPermissionList(PitayaListPermissionReq pitayaListPermissionReq) {
            super(pitayaListPermissionReq);
        }

        @Override
        public PitayaListPermissionRsp getRspProxy() {
            return new PitayaListPermissionRsp();
        }

        @Override
        public String getFuncName() {
            return "getPitayaListPermission";
        }

        @Override
        public String getServantName() {
            return "wupui";
        }
    }

    @SuppressLint("DynamicRule")
    public static class getPresenterLevelProgress extends PresenterUiWupFunction<PresenterLevelProgressReq, PresenterLevelProgressRsp> {

        /**
         * Creates an empty request and passes it up; Java requires the super call first, so tId
         * (the current user id from WupHelper) and lPid are filled in afterwards through
         * getRequest.
         */
        public getPresenterLevelProgress(long lPid) {
            super(new PresenterLevelProgressReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lPid = lPid;
        }

        @Override
        public PresenterLevelProgressRsp getRspProxy() {
            return new PresenterLevelProgressRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterLevelProgress";
        }
	}
}
