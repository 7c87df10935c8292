package com.dallevex.pitaya.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** A message WeChat asks the app to show marks the pay pages as started from WeChat, and the entry page closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        ServiceCenter2.getService(IExchangeModule.class).setIsStartFromWeChat(false);
    }

    @After
    public void tearDown() {
        ServiceCenter2.getService(IExchangeModule.class).setIsStartFromWeChat(false);
    }

    @Test
    public void showMessageMarksStartFromWeChat() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "kiwi://mySetting/notice_setting?fromapp=wx";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(extend);
        assertFalse(ServiceCenter2.getService(IExchangeModule.class).isStartFromWeChat());

        activity.onReq(req);

        assertTrue(ServiceCenter2.getService(IExchangeModule.class).isStartFromWeChat());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getMessageClosesEntryPage() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();

        activity.onReq(new GetMessageFromWX.Req());

        assertTrue(activity.isFinishing());
    }
}
