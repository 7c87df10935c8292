/*
 * Builds the youth-mode heartbeat request for the "wupui" servant. It follows the same pattern as
 * the mobileui functions: the constructor fills in the device info, the user id and the fixed
 * business code, and getFuncName names the remote call.
 */
package com.duowan.kiwi.teenager.impl.wup;

import com.duowan.HUYA.HeartbeatYouthModeReq;
import com.duowan.HUYA.HeartbeatYouthModeRsp;
import com.duowan.HUYA.YouthModeDeviceInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.utils.DeviceUtils;

import app.core.DebugModeChecker2;
import app.core.DeviceIdManager;

public abstract class WupUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
    public static final String TEENAGER_BIZ_CODE = "huya";
    public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

    public WupUiWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    /**
     * Sets the same fields as MobileUiWupFunction.getDeviceInfo. If one copy is edited without the
     * other, the two servants will receive different device data.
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

    public static class HeartbeatYouthMode extends WupUiWupFunction<HeartbeatYouthModeReq, HeartbeatYouthModeRsp> {

        /**
         * Sends no password and takes the current user id directly, with no last-login fallback.
         */
        public HeartbeatYouthMode() {
            super(new HeartbeatYouthModeReq());
            HeartbeatYouthModeReq request = getRequest();
            request.tDevice = getDeviceInfo();
            request.tId = WupHelper.getUserId();
            request.sBizId = TEENAGER_BIZ_CODE;
        }

        @Override
        public HeartbeatYouthModeRsp getRspProxy() {
            return new HeartbeatYouthModeRsp();
        }

        @Override
        public String getFuncName() {
            return "heartbeatYouthMode";
        }
    }
}
