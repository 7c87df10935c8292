package com.dallevex.kiwi.hyext.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.kiwi.hyext.delegate.api.IHyExtModule;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The mini app module as the room gets it through ServiceCenter2: the room shows its activity mini
 * app entry while a tagged app is not already open in a float window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyExtCompatModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void activityEntryHidesWhileTheTaggedAppFloats() {
        IHyExtModule module = ServiceCenter2.getService(IHyExtModule.class);
        assertTrue(module instanceof HyExtCompatModule);
        HyExtCompatModule impl = (HyExtCompatModule) module;
        ExtVersion version = new ExtVersion();
        version.extTagInfos = new HashMap<>();
        version.extTagInfos.put(41L, "activity");
        ExtMain main = new ExtMain();
        main.extUuid = "tagged";
        main.extVersionDetail = version;
        impl.mMiniAppInfoList.clear();
        impl.mFloatWindowMiniAppUuidList.clear();
        impl.mMiniAppInfoList.add(new MiniAppInfo("huyaext", main, null));

        final List<Boolean> shown = new ArrayList<>();
        Object view = new Object();
        module.bindActivityMiniAppState(view, new ViewBinder<Object, Boolean>() {
            @Override
            public boolean bindView(Object v, Boolean has) {
                shown.add(has);
                return false;
            }
        });

        module.addFloatWindowMiniInfoUuid("other");
        assertEquals(Boolean.TRUE, shown.get(shown.size() - 1));
        module.addFloatWindowMiniInfoUuid("tagged");
        assertEquals(Boolean.FALSE, shown.get(shown.size() - 1));
        module.removeFloatWindowMiniInfoUuid("tagged");
        assertEquals(Boolean.TRUE, shown.get(shown.size() - 1));
        module.unbindActivityMiniAppState(view);
    }
}
