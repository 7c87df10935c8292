package com.dallevex.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.UnityManager;

/**
 * The Unity game screen as UnityManager.start opens it, once the player service is bound: a new
 * task carrying the caller's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UnityActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void startOpensTheGameScreen() {
        Application app = RuntimeEnvironment.getApplication();
        UnityManager.getInstance().init(app, null, false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> extras = new HashMap<>();
        extras.put("u3d_scene_name", "app");
        extras.put("u3d_app_name", "virtual");

        assertTrue(UnityManager.getInstance().start(host, "app", 0L, new UserId(), extras, false));

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UnityActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("virtual", intent.getStringExtra("u3d_app_name"));
        // The screen itself is not created here: its StreamManager.init loads the AI driver's
        // native library (com.dallevex.ai.misc.L), which this machine does not have.
    }
}
