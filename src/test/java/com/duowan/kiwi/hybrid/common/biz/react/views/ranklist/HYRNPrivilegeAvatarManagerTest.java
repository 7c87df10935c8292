package com.duowan.kiwi.hybrid.common.biz.react.views.ranklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.RNBizViewPackage;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The privilege avatar as React Native pages get it: the app's biz view package registers it
 * under "HYRNPrivilegeAvatarView", and its "source" prop sizes the noble icon in dp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYRNPrivilegeAvatarManagerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @Test
    public void packageRegistersTheViewAndSourceSizesTheNobleIcon() {
        ReactApplicationContext reactContext = new ReactApplicationContext(app);
        HYRNPrivilegeAvatarManager manager = null;
        for (ViewManager m : new RNBizViewPackage().createViewManagers(reactContext)) {
            if ("HYRNPrivilegeAvatarView".equals(m.getName())) {
                manager = (HYRNPrivilegeAvatarManager) m;
            }
        }
        assertNotNull(manager);

        HYRNPrivilegeAvatarView view = manager.createViewInstance(new ThemedReactContext(reactContext, app));
        JavaOnlyMap source = JavaOnlyMap.of("uri", "https://img.example/avatar.png", "nobleLevel", 3, "iconSize", 20);
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("source", source)));

        View nobleIcon = view.findViewById(R.id.noble_icon);
        int expected = (int) (20f * Resources.getSystem().getDisplayMetrics().density);
        assertEquals(expected, nobleIcon.getLayoutParams().width);
        assertEquals(expected, nobleIcon.getLayoutParams().height);
    }
}
