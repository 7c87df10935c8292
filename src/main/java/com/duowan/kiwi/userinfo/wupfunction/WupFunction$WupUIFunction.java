package com.duowan.kiwi.userinfo.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetUserLevelPrivilegePageReq;
import com.duowan.HUYA.GetUserLevelPrivilegePageRsp;
import com.duowan.HUYA.GetUserModifyHuyaIdRuleReq;
import com.duowan.HUYA.GetUserModifyHuyaIdRuleRsp;
import com.duowan.HUYA.GetUserPersonalityCoverReq;
import com.duowan.HUYA.GetUserPersonalityCoverRsp;
import com.duowan.LiveAdmin.UploadUserPersonalityCoverReq;
import com.duowan.LiveAdmin.UploadUserPersonalityCoverResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base class for calls to the wupui servant. Callers build the request struct and pass it in; each
 * subclass then overwrites its tId with the current user.
 */
public abstract class WupFunction$WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
    public WupFunction$WupUIFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    public static class GetUserModifyHuyaIdRule extends WupFunction$WupUIFunction<GetUserModifyHuyaIdRuleReq, GetUserModifyHuyaIdRuleRsp> {

        public GetUserModifyHuyaIdRule(GetUserModifyHuyaIdRuleReq req) {
            super(req);
            // Overwrites any tId the caller set on the passed-in request, so the request object is
            // changed in place.
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetUserModifyHuyaIdRuleRsp getRspProxy() {
            return new GetUserModifyHuyaIdRuleRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserModifyHuyaIdRule";
        }
    }

    @SuppressLint("DynamicRule")
    public static class getUserLevelPrivilegePage extends WupFunction$WupUIFunction<GetUserLevelPrivilegePageReq, GetUserLevelPrivilegePageRsp> {

        public getUserLevelPrivilegePage(GetUserLevelPrivilegePageReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetUserLevelPrivilegePageRsp getRspProxy() {
            return new GetUserLevelPrivilegePageRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserLevelPrivilegePage";
        }

        /**
         * Opts this call into the custom cache in the base class; the other calls in this file
         * that return true are the cover fetch and the cover upload.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    @SuppressLint("DynamicRule")
    public static class getUserPersonalityCover extends WupFunction$WupUIFunction<GetUserPersonalityCoverReq, GetUserPersonalityCoverRsp> {

        public getUserPersonalityCover(GetUserPersonalityCoverReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        /**
         * Also cached the custom way, so a cover shown may come from an earlier response until the
         * cache is refreshed.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public GetUserPersonalityCoverRsp getRspProxy() {
            return new GetUserPersonalityCoverRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserPersonalityCover";
        }
    }

    @SuppressLint("DynamicRule")
    public static class uploadUserPersonalityCover extends WupFunction$WupUIFunction<UploadUserPersonalityCoverReq, UploadUserPersonalityCoverResp> {

        public uploadUserPersonalityCover(UploadUserPersonalityCoverReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        /**
         * Returns true even though this call is an upload, so it follows the same custom cache
         * path as the fetches.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public UploadUserPersonalityCoverResp getRspProxy() {
            return new UploadUserPersonalityCoverResp();
        }

        /**
         * This is the only call in this class that overrides the servant name. The upload goes to
         * webFileUI, not wupui, while still sharing this base class.
         */
        @Override
        public String getServantName() {
            return "webFileUI";
        }

        @Override
        public String getFuncName() {
            return "uploadUserPersonalityCover";
        }
    }

}
