package com.duowan.kiwi.popuppipeline.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.popuppipeline.api.IPopupPipeline;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PopupItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The live room's popup pipelines as ServiceCenter2 hands them out: a popup goes to its pipeline,
 * the same popup is not queued twice, and closing it frees the pipeline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupPipelineModuleTest {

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
    public void popupShowsOnceInItsPipelineUntilClosed() {
        IPopupPipelineModule module = ServiceCenter2.getService(IPopupPipelineModule.class);
        assertTrue(module instanceof PopupPipelineModule);
        IPopupPipeline pipeline = module.getPipeline(13);
        pipeline.stopAndClear();

        PopupItem item = new PopupItem(13, 100, "test_popup");
        assertTrue(module.tryShowPopup(item));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pipeline.isPopupInPipeline(item));
        assertFalse(module.tryShowPopup(new PopupItem(13, 100, "test_popup")));

        module.tryClosePopup(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pipeline.isPopupInPipeline(item));
    }
}
