package com.dallevex.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallevex.component.login.module.ProcessConstant;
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
 * The Unity front screen as UnityManager opens it: the config map travels in the intent, the
 * screen shows its surface and starts the game as scene "app"; without an app name it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UnityFrontActivityTest {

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

    public final Intent openedBy(HashMap<String, String> config) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UnityManager.getInstance().startActivity(host, config);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UnityFrontActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void opensWithItsSurfaceAndStartsTheApp() {
        HashMap<String, String> config = new HashMap<>();
        config.put("u3d_app_name", "virtual");
        Intent intent = openedBy(config);

        UnityFrontActivity activity = Robolectric.buildActivity(UnityFrontActivity.class, intent).setup().get();

        assertNotNull(activity.findViewById(R.id.huya_u3d_surface_view));
        assertFalse(activity.isFinishing());
        assertEquals("virtual", activity.configs.get("u3d_app_name"));
        assertEquals("app", activity.configs.get("u3d_scene_name"));
    }

    @Test
    public void closesWithoutAnAppName() {
        Intent intent = openedBy(new HashMap<>());

        UnityFrontActivity activity = Robolectric.buildActivity(UnityFrontActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }
}
