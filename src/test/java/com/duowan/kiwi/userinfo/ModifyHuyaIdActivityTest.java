package com.duowan.kiwi.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The id editor, opened by its route, labels its save button "modify". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyHuyaIdActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    private static Intent route(Activity from, String path) {
        KRouterCore.builderFromString(path).start(from);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void idEditorOpensFromItsRoute() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = route(from, "userinfo/modifyHuyaId");
        assertEquals(ModifyHuyaIdActivity.class.getName(), intent.getComponent().getClassName());
        ModifyHuyaIdActivity page = Robolectric.buildActivity(ModifyHuyaIdActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.action_modify), ((TextView) page.findViewById(R.id.tv_custom_save)).getText().toString());
    }

    @Test
    public void lockedIdKeepsSaveDisabledWhenTheIdIsRefilled() {
        // nobody is logged in, so the id state is 0, which locks modifying
        ModifyHuyaIdActivity page = Robolectric.buildActivity(ModifyHuyaIdActivity.class).setup().get();
        page.mHuyaIdEdt.setText("12345678");
        assertFalse(page.saveBtn.isEnabled());
    }
}
