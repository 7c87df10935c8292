/*
 * Builds youth-mode requests for the "mobileui" servant. The abstract base supplies the servant
 * name and a device descriptor. Each nested class fills one request type in its constructor, names
 * the remote function and supplies its response type. Every request carries a freshly built device
 * block, a user id from WupHelper and the fixed business code. All these fields are read when the
 * object is constructed, not when it is later sent by the KiwiWupFunction machinery.
 */
package com.duowan.kiwi.teenager.impl.wup;

import android.annotation.SuppressLint;

import com.duowan.HUYA.CheckYouthModeV2Req;
import com.duowan.HUYA.CheckYouthModeV2Rsp;
import com.duowan.HUYA.CloseYouthModeV2Req;
import com.duowan.HUYA.CloseYouthModeV2Rsp;
import com.duowan.HUYA.CloseYouthModeWithoutPasswordV2Req;
import com.duowan.HUYA.CloseYouthModeWithoutPasswordV2Rsp;
import com.duowan.HUYA.GetYouthModeV2Req;
import com.duowan.HUYA.GetYouthModeV2Rsp;
import com.duowan.HUYA.OpenYouthModeV2Req;
import com.duowan.HUYA.OpenYouthModeV2Rsp;
import com.duowan.HUYA.YouthModeDeviceInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.utils.DeviceUtils;

import app.core.DebugModeChecker2;
import app.core.DeviceIdManager;
import app.core.ServiceCenter2;

public abstract class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {

    /**
     * Every nested request in this file sends this value as sBizId.
     */
    public static final String TEENAGER_BIZ_CODE = "huya";
    public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

    public MobileUiWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "mobileui";
    }

    /**
     * Builds a new YouthModeDeviceInfo on each call, so no two requests share one instance. The
     * SDID comes from DebugModeChecker2, the OAID slot gets the DeviceIdManager id, the AAID slot
     * gets the Android id and the company slot gets the brand. sIMEI is always sent as an empty
     * string.
     */
    public static YouthModeDeviceInfo getDeviceInfo() {
        YouthModeDeviceInfo deviceInfo = new YouthModeDeviceInfo();
        deviceInfo.sSdid = DebugModeChecker2.getInstance().getSdid();
        deviceInfo.sOAID = DeviceIdManager.getInstance().getDeviceId();
        deviceInfo.sIMEI = "";
        deviceInfo.sAAID = DeviceUtils.getAndroidId(BaseApp.gContext);
        deviceInfo.sCompany = SystemInfoUtils.getBrand();
        return deviceInfo;
    }

    @SuppressLint("DynamicRule")
    public static class getYouthMode extends MobileUiWupFunction<GetYouthModeV2Req, GetYouthModeV2Rsp> {

        public getYouthMode() {
            super(new GetYouthModeV2Req());
            GetYouthModeV2Req request = getRequest();
            request.tDevice = getDeviceInfo();
            // targetUid starts as the current uid and is replaced by the last login's uid only
            // when the current one is 0. For example, a logged-out user gets 0 here, so the id is
            // built from the last login's uid instead.
            long uid = WupHelper.getUid();
            long targetUid = uid;
            // Not logged in: fall back to the last login's uid
            if (uid == 0L) {
                targetUid = ServiceCenter2.getService(ILoginComponent.class)
                        .getLoginModule().getLastLoginInfo().uid;
            }
            request.tId = WupHelper.getUserId(targetUid);
            request.sBizId = TEENAGER_BIZ_CODE;
        }

        @Override
        public GetYouthModeV2Rsp getRspProxy() {
            // Returns a fresh response object of the type this request expects.
            return new GetYouthModeV2Rsp();
        }

        @Override
        public String getFuncName() {
            // This name and the request and response types must match one remote method together.
            return "getYouthModeV2";
        }
    }

    @SuppressLint("DynamicRule")
    public static class openYouthMode extends MobileUiWupFunction<OpenYouthModeV2Req, OpenYouthModeV2Rsp> {

        public openYouthMode(String password) {
            super(new OpenYouthModeV2Req());
            OpenYouthModeV2Req request = getRequest();
            // The password is stored exactly as given; no null or empty check is made here.
            request.sPassword = password;
            request.tDevice = getDeviceInfo();
            // The id comes straight from WupHelper.getUserId(), without the last-login fallback
            // that getYouthMode uses.
            request.tId = WupHelper.getUserId();
            request.sBizId = TEENAGER_BIZ_CODE;
        }

        @Override
        public OpenYouthModeV2Rsp getRspProxy() {
            return new OpenYouthModeV2Rsp();
        }

        @Override
        public String getFuncName() {
            return "openYouthModeV2";
        }
    }

    @SuppressLint("DynamicRule")
    public static class closeYouthMode extends MobileUiWupFunction<CloseYouthModeV2Req, CloseYouthModeV2Rsp> {

        public closeYouthMode(String password) {
            super(new CloseYouthModeV2Req());
            CloseYouthModeV2Req request = getRequest();
            // The password is passed through unchanged, as in openYouthMode.
            request.sPassword = password;
            request.tDevice = getDeviceInfo();
            request.tId = WupHelper.getUserId();
            request.sBizId = TEENAGER_BIZ_CODE;
        }

        @Override
        public CloseYouthModeV2Rsp getRspProxy() {
            return new CloseYouthModeV2Rsp();
        }

        @Override
        public String getFuncName() {
            return "closeYouthModeV2";
        }
    }

    @SuppressLint("DynamicRule")
    public static class checkYouthMode extends MobileUiWupFunction<CheckYouthModeV2Req, CheckYouthModeV2Rsp> {

        public checkYouthMode(String password) {
            super(new CheckYouthModeV2Req());
            CheckYouthModeV2Req request = getRequest();
            // The password is passed through unchanged; the other fields are set as in
            // openYouthMode and closeYouthMode.
            request.sPassword = password;
            request.tDevice = getDeviceInfo();
            request.tId = WupHelper.getUserId();
            request.sBizId = TEENAGER_BIZ_CODE;
        }

        @Override
        public CheckYouthModeV2Rsp getRspProxy() {
            return new CheckYouthModeV2Rsp();
        }

        @Override
        public String getFuncName() {
            return "checkYouthModeV2";
        }
    }

    @SuppressLint("DynamicRule")
    public static class closeYouthModeWithoutPassword extends MobileUiWupFunction<CloseYouthModeWithoutPasswordV2Req, CloseYouthModeWithoutPasswordV2Rsp> {

        /**
         * Builds the same request as closeYouthMode but sets no password field, and calls a
         * separate remote function.
         */
        public closeYouthModeWithoutPassword() {
            super(new CloseYouthModeWithoutPasswordV2Req());
            CloseYouthModeWithoutPasswordV2Req request = getRequest();
            request.tDevice = getDeviceInfo();
            request.tId = WupHelper.getUserId();
            request.sBizId = TEENAGER_BIZ_CODE;
        }

        @Override
        public CloseYouthModeWithoutPasswordV2Rsp getRspProxy() {
            return new CloseYouthModeWithoutPasswordV2Rsp();
        }

        @Override
        public String getFuncName() {
            return "closeYouthModeWithoutPasswordV2";
        }
    }
}
