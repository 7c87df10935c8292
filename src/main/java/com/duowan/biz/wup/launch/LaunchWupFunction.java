/*
 * Defines WUP calls to the launch servant: two client-option calls, a client-environment query and
 * the doLaunch startup call. The shared base fixes the servant name and holds two statics read
 * once at class load, the cache directory and a device id from Config. Most subclasses fill
 * identity fields in their constructors. DoLaunch is the exception: it fills tId in execute, just
 * before sending, and sets its own cache, merging and priority.
 */
package com.duowan.biz.wup.launch;

import com.duowan.HUYA.ClientEnvReq;
import com.duowan.HUYA.ClientEnvRsp;
import com.duowan.HUYA.GetClientOptEventReq;
import com.duowan.HUYA.GetClientOptEventRsp;
import com.duowan.HUYA.LiveAppUAEx;
import com.duowan.HUYA.LiveLaunchReq;
import com.duowan.HUYA.LiveLaunchRsp;
import com.duowan.HUYA.LiveUserbase;
import com.duowan.HUYA.ReportClientOptInfoReq;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.android.volley.Request;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;

import app.core.FileUtils2;
import app.core.ServiceCenter2;
import app.core.MidUtils;

public abstract class LaunchWupFunction<Req extends JceStruct, Rsp extends JceStruct>
        extends KiwiWupFunction<Req, Rsp> implements WupConstants.Launch {
    public static final String KEY_DEVICE_ID = "device_id";
    /**
     * Computed once at class load and used only by DoLaunch.getCacheDir.
     */
    public static String sCacheDir = FileUtils2.getCacheDir().getAbsolutePath();
    /**
     * Read once from Config under device_id with a null default, so it stays null until a value
     * has been stored.
     */
    public static String mDeviceId = Config.getInstance(ArkValue.gContext).getString(KEY_DEVICE_ID, null);

    public LaunchWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "launch";
    }

    /**
     * Fills UA, uid and guid from WupHelper.getUserId, the Android id as sMid, and the caller's
     * free-text message.
     */
    public static class ReportClientOptInfo extends LaunchWupFunction<ReportClientOptInfoReq, JceStruct> {
        public ReportClientOptInfo(String otherMsg) {
            super(new ReportClientOptInfoReq());
            ReportClientOptInfoReq req = getRequest();
            UserId userId = WupHelper.getUserId();
            req.sUA = userId.sHuYaUA;
            req.lUid = userId.lUid;
            req.sGuid = userId.sGuid;
            req.sMid = DeviceUtils.getAndroidId(BaseApp.gContext);
            req.sOtherMsg = otherMsg;
        }

        /**
         * Returns null, so this report call supplies no response object.
         */
        @Override
        public GetClientOptEventRsp getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "reportClientOptInfo";
        }
    }

    /**
     * Carries the same identity fields as ReportClientOptInfo but no message.
     */
    public static class GetClientOptEvent extends LaunchWupFunction<GetClientOptEventReq, GetClientOptEventRsp> {
        public GetClientOptEvent() {
            super(new GetClientOptEventReq());
            GetClientOptEventReq req = getRequest();
            UserId userId = WupHelper.getUserId();
            req.sUA = userId.sHuYaUA;
            req.lUid = userId.lUid;
            req.sGuid = userId.sGuid;
            req.sMid = DeviceUtils.getAndroidId(BaseApp.gContext);
        }

        @Override
        public GetClientOptEventRsp getRspProxy() {
            return new GetClientOptEventRsp();
        }

        @Override
        public String getFuncName() {
            return "getClientOptEvent";
        }

    }

    /**
     * Sends the caller's request unchanged; no identity fields are filled here.
     */
    public static class GetClientEnv extends LaunchWupFunction<ClientEnvReq, ClientEnvRsp> {

        public GetClientEnv(ClientEnvReq req) {
            super(req);
        }

        @Override
        public ClientEnvRsp getRspProxy() {
            return new ClientEnvRsp();
        }

        @Override
        public String getFuncName() {
            return "getClientEnv";
        }

    }

    public static class DoLaunch extends LaunchWupFunction<LiveLaunchReq, LiveLaunchRsp> {
        public DoLaunch() {
            super(new LiveLaunchReq());
            LiveLaunchReq req = getRequest();
            req.bSupportDomain = (byte) 1;
            LiveUserbase userBase = new LiveUserbase();
            userBase.eSource = 2; //一级渠道号
            userBase.eType = 1; //端
            LiveAppUAEx liveAppUAEx = new LiveAppUAEx();
            String deviceId = null;
            // FP.empty is called on a literal null, so the branch taken depends only on how
            // FP.empty treats null. If the first branch runs, deviceId is the cached mDeviceId,
            // which may itself be null.
            if (FP.empty((CharSequence) null)) {
                deviceId = mDeviceId;
            } else if (FP.empty(mDeviceId)) {
                mDeviceId = null;
                Config.getInstance(ArkValue.gContext).setString(KEY_DEVICE_ID, mDeviceId);
            }
            liveAppUAEx.sDeviceId = deviceId; // 设备ID
            liveAppUAEx.sIMEI = DeviceUtils.getImei(ArkValue.gContext);
            userBase.tUAEx = liveAppUAEx;
            req.tLiveUB = userBase;
            // liveAppUAEx is the same object already placed in req.tLiveUB.tUAEx, so setting sMId
            // after the assignment still reaches the request.
            liveAppUAEx.sMId = MidUtils.getMid(ArkValue.gContext);
        }

        /**
         * tId is set here rather than in the constructor, so each send uses the current identity.
         * A last uid other than 0 from the login module replaces the helper's uid. For example,
         * lastUid 12345 sends lUid 12345, while 0 keeps WupHelper's value.
         */
        @Override
        public void execute(CacheType type) {
            LiveLaunchReq req = getRequest();
            UserId userId = WupHelper.getUserId();
            long lastUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLastUid();
            if (lastUid != 0) {
                userId.lUid = lastUid;
            }
            req.tId = userId;
            super.execute(type);
        }

        @Override
        public LiveLaunchRsp getRspProxy() {
            return new LiveLaunchRsp();
        }

        @Override
        public String getFuncName() {
            return "doLaunch";
        }

        /**
         * These four overrides give doLaunch a custom cache in sCacheDir, request merging and
         * IMMEDIATE Volley priority. The other launch calls keep whatever KiwiWupFunction
         * provides.
         */
        @Override
        public String getCacheDir() {
            return sCacheDir;
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public boolean mergeRequest() {
            return true;
        }

        @Override
        public Request.Priority getPriority() {
            return Request.Priority.IMMEDIATE;
        }

    }
}
