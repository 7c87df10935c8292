package com.duowan.kiwi.push.fakepush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.feedback.impl.FaqMainActivity;
import com.duowan.kiwi.push.PushTransferActivity;
import com.duowan.kiwi.push.entity.PushMessage;
import com.duowan.kiwi.push.message.MessageHandler;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The transparent push page as its route opens it: it shows the push as the in-app heads-up over
 * itself, and a click on the heads-up opens the push's target.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushTransparentActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        HuyaUIConstant.init(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        BaseApp.gStack.activities.clear();
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @After
    public void tearDown() {
        BaseApp.gStack.activities.clear();
    }

    @Test
    public void pushRouteShowsTheHeadsUpAndItsClickOpensThePushTarget() {
        PushMessage message = new PushMessage();
        message.pushID = 42L;
        message.pushType = 1;
        message.title = "Help";
        message.alert = "Questions answered";
        message.action = "kiwi://feedback/faqMain";
        PushFloatingBean bean = new PushFloatingBean();
        bean.setTitle(message.title);
        bean.setContent(message.alert);
        bean.setAction(message.action);
        bean.setPushMessage(message);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KRouterCore.builderFromString("push/pushTransparent").withParcelable("key_push_bean", bean).start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PushTransparentActivity.class.getName(), intent.getComponent().getClassName());

        PushTransparentActivity page = Robolectric.buildActivity(PushTransparentActivity.class, intent).create().get();
        BaseApp.gStack.addActivity(page);
        shadowOf(Looper.getMainLooper()).idle();

        FakePushHeadsUpView headsUp = find((ViewGroup) page.getWindow().getDecorView());
        assertNotNull(headsUp);
        assertEquals("Questions answered", headsUp.mPushFloatingBean.getContent());

        headsUp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent target = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(target);
        assertEquals(FaqMainActivity.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void notificationClickGoesThroughTheTransferPageToThePushTarget() {
        PushMessage message = new PushMessage();
        message.pushID = 7L;
        message.pushType = 1;
        message.alert = "Questions answered";
        message.action = "kiwi://feedback/faqMain";
        Intent click = shadowOf(MessageHandler.createClickIntent(message)).getSavedIntent();
        assertEquals(PushTransferActivity.class.getName(), click.getComponent().getClassName());

        PushTransferActivity transfer = Robolectric.buildActivity(PushTransferActivity.class, click).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(transfer.isFinishing());
        Intent target = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FaqMainActivity.class.getName(), target.getComponent().getClassName());
    }

    private static FakePushHeadsUpView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof FakePushHeadsUpView) {
                return (FakePushHeadsUpView) child;
            }
        }
        return null;
    }
}
