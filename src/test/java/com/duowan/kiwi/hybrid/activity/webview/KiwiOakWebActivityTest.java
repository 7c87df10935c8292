package com.duowan.kiwi.hybrid.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.kiwi.hybrid.activity.webview.bindphone.OakBindPhoneActivity;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.draviria.krouter.KRBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.PhoneBindSuccessEvent;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.WebViewStartupTask;

/**
 * The hybrid web page as an intent opens it: the page puts a web fragment for the intent's url
 * into its container; a web link through the router reaches it with the link's url; the bind-phone
 * page over it closes when its own bind succeeds.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class KiwiOakWebActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        HuyaUIConstant.init(app);
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void webPageHostsAFragmentForTheIntentUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KiwiOakWebActivity.class);
        intent.putExtra("url", "https://page.example/help?x=1");
        KiwiOakWebActivity activity = Robolectric.buildActivity(KiwiOakWebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HYWebFragment fragment = activity.getWebFragment();
        assertNotNull(fragment);
        assertEquals("https://page.example/help?x=1", fragment.getArguments().getString("url"));
    }

    @Test
    public void webLinkThroughTheRouterOpensTheWebPageWithItsUrl() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        new WebViewStartupTask().run();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        new KRBuilder(Uri.parse("https://page.example/help.html")).start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(KiwiOakWebActivity.class.getName(), intent.getComponent().getClassName());
        KiwiOakWebActivity page = Robolectric.buildActivity(KiwiOakWebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://page.example/help.html", page.getWebFragment().getArguments().getString("url"));
    }

    @Test
    public void bindPhonePageClosesOnlyOnItsOwnSuccess() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OakBindPhoneActivity.class);
        intent.putExtra("url", "https://bindphone.example/start");
        OakBindPhoneActivity activity = Robolectric.buildActivity(OakBindPhoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ArkUtils.send(new PhoneBindSuccessEvent(activity.hashCode() + 1, "https://bindphone.example/done?phone=13800000000"));
        ArkUtils.send(new PhoneBindSuccessEvent(activity.hashCode(), "https://bindphone.example/done"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        ArkUtils.send(new PhoneBindSuccessEvent(activity.hashCode(), "https://bindphone.example/done?phone=13800000000"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
