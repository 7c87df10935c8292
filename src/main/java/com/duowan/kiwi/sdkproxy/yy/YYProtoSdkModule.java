/*
 * Sets up the login SDK proxy as a registered service. init runs the private setup routine and
 * only then marks the module inited, so inited reports true only after setup returned without
 * throwing. Setup feeds app meta-data, the device guid and aguid, and one dynamic config switch to
 * LoginProxy and DebugModeChecker2, ending with LoginProxy.init.
 */
package com.duowan.kiwi.sdkproxy.yy;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.IYYProtoSdkModule;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.sydarel.HuyaAuth;
import com.hysdkproxy.LoginProxy;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core.Is64BitRuntime;
import app.core.DebugModeChecker2;
import app.core.DeviceIdUtils;
import com.dallevex.component.login.module.ProcessConstant;
import app.core.ServiceCenter2;

@Service
public class YYProtoSdkModule extends AbsXService implements IYYProtoSdkModule {

    public static final String TAG = "YYProtoSdkModule";
    /**
     * Public and mutable; in this class it is set only by init, after setup succeeds.
     */
    public AtomicBoolean mInited = new AtomicBoolean(false);
    public static final String YY_TOKEN = "YY_TOKEN";
    public static final String YY_APP_KEY = "YY_APP_KEY";


    private void initHuyaUdbSdk() {
        KLog.info(TAG, "init udbSDK process:" + ProcessConstant.getProcessName());
        // 测试环境下打开云通道日志
        if (ArkValue.isTestEnv()) {
            LoginProxy.getInstance().setForbidLog(false);
        }
        // The terminal type is set to 1 only when no wait for dynamic 32-bit resources is needed;
        // otherwise it is left unset here.
        if (!isNeed2WaitDynamic32Bit()) {
            HuyaAuth.getInstance().setTerminalType(1);
        }
        LoginProxy.getInstance().setChannel(ArkValue.channelName());
        String hyKey = ResourceUtils.getMetaValue(ArkValue.gContext, "HY_APPID");
        String guid = WupHelper.getGuid();
        String aguid = DeviceIdUtils.getAguid(ArkValue.gContext);
        DebugModeChecker2.getInstance().init(hyKey, guid, aguid);
        // Reads the sm_switch dynamic config, defaulting to false when absent.
        boolean smSwitch = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("sm_switch", false);
        DebugModeChecker2.getInstance().setSmSwitch(smSwitch);
        LoginProxy.getInstance().setDeveloper(ArkValue.isTestEnv());   // 是否开发模式
        // Called last, after channel, developer flag and debug checker are configured.
        LoginProxy.getInstance().init(BaseApp.gContext, ResourceUtils.getMetaValue(ArkValue.gContext, YY_TOKEN));
    }

    public static boolean isNeed2WaitDynamic32Bit() {
        boolean all32bitSo = ResourceUtils.getBoolMetaValue(BaseApp.gContext, "DYNAMIC_RES_All32BITSO", false);
        boolean enableSo = ResourceUtils.getBoolMetaValue(BaseApp.gContext, "DYNAMIC_RES_SO", false);
        boolean enableAssets = ResourceUtils.getBoolMetaValue(BaseApp.gContext, "DYNAMIC_RES_ASSETS", false);
        // True only on a non-64-bit runtime with DYNAMIC_RES_All32BITSO set and DYNAMIC_RES_SO or
        // DYNAMIC_RES_ASSETS set. For example, a 32-bit runtime with true, false, true gives true,
        // while any 64-bit runtime gives false. Missing keys count as false.
        boolean need2WaitDynamic32bit = (!Is64BitRuntime.isRuntime64Bit(BaseApp.gContext) && all32bitSo && (enableSo || enableAssets));
        KLog.info("SoIntercept", "YYProtoSdkModule isNeed2WaitDynamic32Bit: " + need2WaitDynamic32bit);
        return need2WaitDynamic32bit;
    }

    @Override
    public void init() {
        initHuyaUdbSdk();
        mInited.set(true);
    }

    @Override
    public boolean inited() {
        return mInited.get();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

}
