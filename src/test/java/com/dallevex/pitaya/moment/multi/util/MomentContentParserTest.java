package com.dallevex.pitaya.moment.multi.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The main body of a moment is its text with the keywords highlighted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MomentContentParserTest {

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
    public void emptyKeywordLeavesTheTextAsIs() {
        MomentInfo moment = new MomentInfo();
        moment.sTitle = "今天打游戏";
        moment.vKeyWord = new ArrayList<>(Arrays.asList("", "游戏"));
        CharSequence body = MomentContentParser.INSTANCE.buildMainBody(moment, null, null);
        assertEquals("今天打游戏", body.toString());
    }
}
