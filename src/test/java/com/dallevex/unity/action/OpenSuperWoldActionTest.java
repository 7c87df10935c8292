package com.dallevex.unity.action;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.unity.service.UnityService;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import app.core.ActionParams;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.StatusInfo;
import app.core.UnityManager;

/**
 * The router's open-super-word-panel action once the Unity service is bound: the panel request
 * goes through the player service to the Unity scene.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = {OpenSuperWoldActionTest.ShadowUnityPlayer.class})
public class OpenSuperWoldActionTest {

    public static final List<String> sent = new ArrayList<>();

    /** Records what is sent to the Unity scene. */
    @Implements(UnityPlayer.class)
    public static class ShadowUnityPlayer {
        @Implementation
        protected static void UnitySendMessage(String gameObject, String method, String message) {
            sent.add(message);
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        UnityManager.getInstance().init(app, null, false);
        UnityService unityService = Robolectric.buildService(UnityService.class).create().get();
        UnityManager.getInstance().getUnityPlayer().connection.onServiceConnected(null, unityService.onBind(new Intent()));
        sent.clear();
    }

    @Test
    public void opensThePanelInUnity() {
        Bundle extras = new Bundle();
        extras.putInt("needback", 1);

        new OpenSuperWoldAction().doAction(RuntimeEnvironment.getApplication(),
                new ActionParams(Uri.parse("hyaction://openvirtualroomsuperwordpanel?needback=1"), "openvirtualroomsuperwordpanel", extras));

        assertEquals(1, sent.size());
        assertEquals(50, new Gson().fromJson(sent.get(0), StatusInfo.class).getStatusCode());
    }
}
