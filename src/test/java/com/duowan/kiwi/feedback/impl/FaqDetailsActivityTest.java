package com.duowan.kiwi.feedback.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.feedback.impl.rsp.GetFaqListRsp;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** A question row of the FAQ list opens the answer page, which shows the answer's HTML. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class FaqDetailsActivityTest {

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
    public void questionRowOpensItsAnswer() {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), FaqListActivity.class);
        list.putExtra(FaqListActivity.ID, 7);
        FaqListActivity activity = Robolectric.buildActivity(FaqListActivity.class, list).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.populateQuestions(new Gson().fromJson("[{\"content\":\"How do I bind a phone?\",\"answer\":\"<p>Open my page</p>\"}]",
                GetFaqListRsp.GetListQuestionsData[].class));
        activity.mHotContainer.getChildAt(0).findViewById(R.id.faq_details_item_root).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaqDetailsActivity.class.getName(), intent.getComponent().getClassName());
        FaqDetailsActivity page = Robolectric.buildActivity(FaqDetailsActivity.class, intent).setup().get();
        WebView web = page.mFaqWeb.get();
        assertEquals("<p>Open my page</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
