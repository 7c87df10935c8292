package com.duowan.kiwi.feedback.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.def.Properties;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.util.KLogMgr;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.kiwi.feedback.impl.req.GetFaqList;
import com.duowan.kiwi.feedback.impl.rsp.GetFaqListRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.core.MtpSetup;
import app.core.NetworkResponse2;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The FAQ list as a FAQ type opens it: offline it asks for nothing and shows the no-network
 * button; the self-help list the feedback server sends back is read into questions, and the page
 * shows one row per question with its text; a failed load says so in its toast.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class FaqListActivityTest {

    private static final String LIST_JSON = "{\"status\":200,\"message\":\"ok\",\"data\":["
            + "{\"content\":\"How do I bind a phone?\",\"answer\":\"Open my page\"},"
            + "{\"content\":\"Why does the video stutter?\",\"answer\":\"Switch the line\"}]}";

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
        Properties.networkAvailable.set(false);
    }

    @After
    public void tearDown() {
        Properties.networkAvailable.set(true);
    }

    @Test
    public void faqListFromTheServerShowsOneRowPerQuestion() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaqListActivity.class);
        intent.putExtra(FaqListActivity.ID, 7);
        intent.putExtra(FaqListActivity.TITLE, "Account");
        FaqListActivity activity = Robolectric.buildActivity(FaqListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, activity.mId);
        assertEquals(View.VISIBLE, activity.mNoNetwork.get().getVisibility());
        assertEquals(View.GONE, activity.mLoading.get().getVisibility());

        GetFaqListRsp rsp = read(LIST_JSON);
        assertEquals(200, rsp.getStatus());
        activity.populateQuestions(rsp.getData());

        LinearLayout list = activity.mHotContainer;
        assertEquals(2, list.getChildCount());
        TextView first = list.getChildAt(0).findViewById(R.id.faq_item_text);
        assertEquals("How do I bind a phone?", first.getText().toString());

        GetFaqListRsp failed = read("{\"status\":500,\"message\":\"busy\"}");
        assertEquals(500, failed.getStatus());
        assertNull(failed.getData());
    }

    @Test
    public void failedLoadToastSaysItFailed() throws Exception {
        Properties.networkAvailable.set(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaqListActivity.class);
        intent.putExtra(FaqListActivity.ID, 7);
        Robolectric.buildActivity(FaqListActivity.class, intent).setup();
        // No feedback server answers here, so the load ends in its error path.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        String text = ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
        assertTrue(text, text.contains("失败"));
    }

    private static GetFaqListRsp read(String json) throws Exception {
        return new GetFaqList(7) {
            @Override
            public void onResponse(GetFaqListRsp response, boolean fromCache) {
            }

            @Override
            public void onError(DataException exception) {
            }
        }.onReadResponse(new NetworkResult(new NetworkResponse2(json.getBytes(StandardCharsets.UTF_8))));
    }
}
