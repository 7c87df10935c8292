package com.duowan.kiwi.treasurebox.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.EnsureAwardGameAccountReq;
import com.duowan.HUYA.EnsureAwardGameAccountRsp;
import com.duowan.HUYA.GetOldUserBackSignRecordReq;
import com.duowan.HUYA.GetOldUserBackSignRecordRsp;
import com.duowan.HUYA.GetUserLevelPrivilegePageReq;
import com.duowan.HUYA.GetUserLevelPrivilegePageRsp;
import com.duowan.HUYA.OldUserBackSignReq;
import com.duowan.HUYA.OldUserBackSignRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for "wupui" calls that stamp the current user id into the request; the constructors
 * overwrite any tId the caller set.
 */
public abstract class WupFunction$WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
    public WupFunction$WupUIFunction(Req req) {
        super(req);
    }

    /**
     * Same servant as the treasure box base, so both groups reach one endpoint.
     */
    public String getServantName() {
        return "wupui";
    }

    public static class EnsureAwardGameAccount extends WupFunction$WupUIFunction<EnsureAwardGameAccountReq, EnsureAwardGameAccountRsp> {
        public EnsureAwardGameAccount(EnsureAwardGameAccountReq req) {
            // super() must run first so getRequest() returns the passed request; tId is then
            // replaced with the current user id.
            super(req);
            ((EnsureAwardGameAccountReq) getRequest()).tId = WupHelper.getUserId();
        }

        public EnsureAwardGameAccountRsp getRspProxy() {
            return new EnsureAwardGameAccountRsp();
        }

        public String getFuncName() {
            return "ensureAwardGameAccount";
        }

        /**
         * Opting into the custom cache path; returning false would fall back to the default
         * caching of the base class.
         */
        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    public static class OldUserBackSign extends WupFunction$WupUIFunction<OldUserBackSignReq, OldUserBackSignRsp> {
        public OldUserBackSign(OldUserBackSignReq req) {
            // Any tId in the passed request is discarded in favour of the current user id.
            super(req);
            ((OldUserBackSignReq) getRequest()).tId = WupHelper.getUserId();
        }

        public OldUserBackSignRsp getRspProxy() {
            return new OldUserBackSignRsp();
        }

        public String getFuncName() {
            return "oldUserBackSign";
        }

        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    public static class GetOldUserBackSignRecord extends WupFunction$WupUIFunction<GetOldUserBackSignRecordReq, GetOldUserBackSignRecordRsp> {
        public GetOldUserBackSignRecord(GetOldUserBackSignRecordReq req) {
            // The caller's request object is changed in place, so reusing it later keeps this user
            // id.
            super(req);
            ((GetOldUserBackSignRecordReq) getRequest()).tId = WupHelper.getUserId();
        }

        public GetOldUserBackSignRecordRsp getRspProxy() {
            return new GetOldUserBackSignRecordRsp();
        }

        public String getFuncName() {
            return "getOldUserBackSignRecord";
        }

        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    @SuppressLint({"DynamicRule"})
    public static class getUserLevelPrivilegePage extends WupFunction$WupUIFunction<GetUserLevelPrivilegePageReq, GetUserLevelPrivilegePageRsp> {
        // As with the other wupui calls, the request carries the current user id rather than one
        // chosen by the caller.
        public getUserLevelPrivilegePage(GetUserLevelPrivilegePageReq req) {
            super(req);
            ((GetUserLevelPrivilegePageReq) getRequest()).tId = WupHelper.getUserId();
        }

        public GetUserLevelPrivilegePageRsp getRspProxy() {
            return new GetUserLevelPrivilegePageRsp();
        }

        public String getFuncName() {
            return "getUserLevelPrivilegePage";
        }

        // All four calls in this class opt into the custom cache; keep them consistent unless a
        // call must bypass it.
        public boolean shouldUseCustomCache() {
            return true;
        }
    }
}
