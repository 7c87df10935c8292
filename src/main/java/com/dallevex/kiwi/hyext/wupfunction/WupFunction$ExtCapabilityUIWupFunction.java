package com.dallevex.kiwi.hyext.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "midExtCapabilityUI" servant; subclasses pair one request type with its
 * response.
 */
public abstract class WupFunction$ExtCapabilityUIWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtCapabilityUI {
        public WupFunction$ExtCapabilityUIWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "midExtCapabilityUI";
        }

        @SuppressLint("DynamicRule")
        public static class getStorageKey extends WupFunction$ExtCapabilityUIWupFunction<GetStorageKeyReq, GetStorageKeyResp> {
            public getStorageKey(GetStorageKeyReq req) {
                super(req);
                // Set after super(req) so the request always carries the mid-ext user id,
                // replacing any tId the caller set.
                getRequest().tId = WupHelper.getMidExtCommUserId();
            }

            @Override
            public GetStorageKeyResp getRspProxy() {
                // Returns a new empty response each time for the reply to be decoded into.
                return new GetStorageKeyResp();
            }

            @Override
            public String getFuncName() {
                return "getStorageKey";
            }
        }

        @SuppressLint("DynamicRule")
        public static class getPicUploadPolicy extends WupFunction$ExtCapabilityUIWupFunction<GetPicUploadPolicyReq, GetPicUploadPolicyResp> {
            public getPicUploadPolicy(GetPicUploadPolicyReq req) {
                super(req);
                // As with getStorageKey, the caller's tId is replaced here.
                getRequest().tId = WupHelper.getMidExtCommUserId();
            }

            @Override
            public GetPicUploadPolicyResp getRspProxy() {
                return new GetPicUploadPolicyResp();
            }

            @Override
            public String getFuncName() {
                return "getPicUploadPolicy";
            }
        }
    }
