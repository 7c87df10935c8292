/*
 * Builds the WUP requests the upgrade feature sends to the "mobileui" servant, on top of
 * KiwiWupFunction. The abstract base adds empty onError and onResponse handlers, so a caller
 * overrides them to react to results. getMobileUpdateInfo fills in the user id, the UA and a
 * device string, and adds the MD5 from the cached previous response when there is one. It keeps
 * its own cache, which never expires by time. reportMobileUpdateResult sends the same identity and
 * device data, together with a rule id and an outcome type.
 */
package com.duowan.live.upgrade;

import android.os.Build;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetMobileUpdateInfoReq;
import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.HUYA.ReportMobileUpdateResultReq;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.networkmars.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.mtp.utils.DeviceUtils;

public abstract class WupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> {


    public WupFunction(Req req) {
        super(req);
    }

    /**
     * Failures are ignored unless a subclass or an anonymous caller overrides this handler.
     */
    @Override
    public void onError(VolleyError volleyError) {
    }

    /**
     * Responses are likewise dropped unless this is overridden.
     */
    @Override
    public void onResponse(Rsp rsp, boolean b) {
    }

    public static class getMobileUpdateInfo extends WupFunction<GetMobileUpdateInfoReq, GetMobileUpdateInfoRsp> {
        public static final int HAS_UPDATE = 1;

        public static final int TIP_TYPE_URGENT = 0;
        public static final int TIP_TYPE_NORMAL = 1;
        public static final int TIP_TYPE_WEAK = 2;

        public static final int ALLOW_SILENCE_DOWN = 1;
        public static final int UPDATE_TYPE_FORCE = 2;

        /**
         * Passing 0 keeps whatever uid BaseApi.getUserId() already holds; any other value
         * overwrites it.
         */
        public getMobileUpdateInfo(long lUid){
            super(new GetMobileUpdateInfoReq());
            GetMobileUpdateInfoReq req = this.getRequest();
            UserId uid = BaseApi.getUserId();
            if (lUid != 0) {
                uid.lUid = lUid;
            }
            uid.sHuYaUA = WupHelper.getHuyaUA();
            req.tId = uid;
            // The device string is "model&release&imei", with the three parts joined by '&'.
            req.sSystemMobileInfo = String.format("%s&%s&%s", SystemInfoUtils.getModel(), Build.VERSION.RELEASE, DeviceUtils.getImei(ArkValue.gContext));
            // Reads the cached response left by an earlier call. On the first call there is none,
            // so sMd5 keeps the request's default.
            GetMobileUpdateInfoRsp rsp = this.getCache().data;
            if(rsp != null) {
                req.sMd5 = rsp.sMd5;
            }
        }

        @Override
        public String getFuncName() {
            return "getMobileUpdateInfo";
        }

        @Override
        public String getServantName() {
            return "mobileui";
        }

        @Override
        public GetMobileUpdateInfoRsp getRspProxy() {
            return new GetMobileUpdateInfoRsp();
        }

        @Override
        public boolean shouldUseCustomCache() {
            // Turns on the custom cache, which the constructor's getCache() lookup reads from.
            return true;
        }

        @Override
        public long getCacheExpireTimeMillis() {
            // Long.MAX_VALUE means the cached response never becomes stale by age.
            return Long.MAX_VALUE;
        }
    }

    public static class reportMobileUpdateResult extends WupFunction<ReportMobileUpdateResultReq, JceStruct> {
        /**
         * These values are the iType codes listed in the constructor's doc: download success or
         * failure, then install success or failure.
         */
        public static final int TYPE_DOWNLOAD_SUCCEED = 0;
        public static final int TYPE_DOWNLOAD_FAIL = 1;
        public static final int TYPE_INSTALL_SUCCEED = 2;
        public static final int TYPE_INSTALL_FAIL = 3;

        /**
         *
         * @param iType：0（下载成功），1（下载失败），2（安装成功），3（安装失败）
         */
        public reportMobileUpdateResult(int iRuleId, int iType){
            super(new ReportMobileUpdateResultReq());
            ReportMobileUpdateResultReq req = this.getRequest();
            UserId uid = BaseApi.getUserId();
            uid.sHuYaUA = WupHelper.getHuyaUA();
            req.tId = uid;
            req.iRuleId = iRuleId;
            req.iType = iType;
            // The device string has the same "model&release&imei" layout as the update-info
            // request.
            req.sSystemMobileInfo = String.format("%s&%s&%s", SystemInfoUtils.getModel(), Build.VERSION.RELEASE, DeviceUtils.getImei(ArkValue.gContext));
        }

        @Override
        public String getFuncName() {
            return "reportMobileUpdateResult";
        }

        @Override
        public String getServantName() {
            return "mobileui";
        }

        @Override
        public JceStruct getRspProxy() {
            // No response structure is supplied for this report.
            return null;
        }
    }



}
