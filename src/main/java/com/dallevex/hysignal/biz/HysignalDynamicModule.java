/*
 * Relays dynamic config, experiment config and login events to IHal and to the push frequency
 * config. onStart applies the current dynamic config once, and the @Subscribe handlers react to
 * later events. onDynamicConfig refreshes HysignalPushFrequencyConfig, onExperimentConfig passes
 * the experiment map to IHal, and the two login handlers push the current uid to IHal.
 */
package com.dallevex.hysignal.biz;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IExperimentResult;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.transmit.api.IHysignalDynamicModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.AnonymousLoginSuccessEvent;
import app.core.LoginResult;
import app.core.ServiceCenter2;

@Service
public class HysignalDynamicModule extends AbsXService implements IHysignalDynamicModule {

    public static final String TAG = "HysignalDynamicModule";

    @Override
    public void onStart() {
        super.onStart();
        onDynamicConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());
    }

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult configResult) {
        if (ArkValue.debuggable()) KLog.debug(TAG, "onDynamicConfig");
        // A null config is logged and skipped, so the frequency config is not refreshed for it.
        if (null == configResult) {
            KLog.info(TAG, "null == result");
            return;
        }

        int autoConnectInterval = configResult.getIntValue(
                "hyadr_hysignal_auto_connect_interval",
                0);
        if (ArkValue.debuggable())
            KLog.debug(TAG, "autoConnectInterval = %s", autoConnectInterval);

        HysignalPushFrequencyConfig.INSTANCE.updateFrequencyConfig();
    }

    @Subscribe
    public void onExperimentConfig(IExperimentResult experimentResult) {
        if (ArkValue.debuggable()) KLog.debug(TAG, "onExperimentConfig");
        if (null == experimentResult) {
            return;
        }

        // The experiment map is handed to IHal as returned by getMap.
        ServiceCenter2.getService(IHal.class).updateExperimentConfig(experimentResult.getMap());
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogin(LoginResult event) {
        KLog.info(TAG, "LoginSuccess uid=[%d]", ServiceCenter2.getService(ILoginModule.class).getUid());
        ServiceCenter2.getService(IHal.class).updateHuyaUid(ServiceCenter2.getService(ILoginModule.class).getUid());
    }


    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAnonymousLogin(AnonymousLoginSuccessEvent event) {
        // Skipped while logged in, so the anonymous uid never replaces the real uid set by
        // onLogin.
        if (ServiceCenter2.getService(ILoginModule.class).isLogin()) return;
        KLog.info(TAG, "AnonymousLoginSuccess anonymousuid=[%d]",
                  ServiceCenter2.getService(ILoginModule.class).getAnonymousUid());

        ServiceCenter2.getService(IHal.class)
                      .updateHuyaUid(ServiceCenter2.getService(ILoginModule.class).getAnonymousUid());
    }

}
