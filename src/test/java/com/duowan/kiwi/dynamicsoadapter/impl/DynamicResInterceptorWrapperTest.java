package com.duowan.kiwi.dynamicsoadapter.impl;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.hybrid.flutter.ui.impl.HYFlutterHostActivity;
import com.dallevex.mtp.utils.Config;
import com.draviria.krouter.KRBuilder;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.api.DynamicResModuleTag;
import com.duowan.kiwi.api.IDynamicResInterceptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.DynamicResInitAction;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * With the RN empty-load switch on, a load that needs the RN module is refused at once, without loading;
 * a Flutter link waits for the Flutter module that the start registers, then opens its host page.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class DynamicResInterceptorWrapperTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void rnEmptySwitchRefusesLoadsNeedingRn() {
        Config.getInstance(BaseApp.gContext).setBoolean("key_rn_load_empty_switch", true);
        List<Boolean> results = new ArrayList<>();
        ServiceCenter2.getService(IDynamicResInterceptor.class).onInterceptAsync(DynamicResModuleTag.Flutter,
                Collections.singletonList(DynamicResModuleTag.RN), "test", results::add);
        assertEquals(Collections.singletonList(false), results);
    }

    @Test
    public void flutterLinkReachesTheFlutterHostOnceTheStartRegisteredItsModule() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        DynamicResInitAction.initDynamicResModule(false);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new KRBuilder(Uri.parse("https://m.app.example/?hyaction=flutter&fl_pagename=home")).start(from);

        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(HYFlutterHostActivity.class.getName(), intent.getComponent().getClassName());
    }
}
