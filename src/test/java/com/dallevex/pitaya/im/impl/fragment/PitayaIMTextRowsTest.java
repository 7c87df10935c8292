package com.dallevex.pitaya.im.impl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.pitaya.R;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.HUYA.MsgCommType;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.module.HuyaLoginModule;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.ui.widgets.AIIMRichTextView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.util.Arrays;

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
import app.core.MsgBatch;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** Text messages from the other user and from self show as bubble rows with their text in the pitaya chat page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaIMTextRowsTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @After
    public void tearDown() {
        ((HuyaLoginModule) ServiceCenter2.getService(ILoginComponent.class).getLoginModule()).mLoginProperties.loginState.set(EventLogin.LoginState.NoLogin);
    }

    @Test
    public void textMessagesFromOtherAndSelfShowAsRowsWithTheirText() {
        // the page closes itself when nobody is logged in
        ((HuyaLoginModule) ServiceCenter2.getService(ILoginComponent.class).getLoginModule()).mLoginProperties.loginState.set(EventLogin.LoginState.LoggedIn);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IImModel.MsgSession session = new IImModel.MsgSession();
        session.setMsgSessionId(4001L);
        session.setMsgTitle("小樱");
        RouterHelper.startIMMessageList(from, session, "im", -1);
        Intent intent = shadowOf(from).getNextStartedActivity();
        IMMessageListActivity page = Robolectric.buildActivity(IMMessageListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        IMMessageListFragment fragment = (IMMessageListFragment) page.getSupportFragmentManager().findFragmentByTag("IMMessageListFragment");

        long self = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        ArkUtils.send(new MsgBatch(false, 4001L, Arrays.asList(text(1L, 4001L, "你好呀"), text(2L, self, "晚上一起玩")), false));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.requireView().findViewById(R.id.im_message_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        int n = list.getAdapter().getItemCount();
        View other = list.findViewHolderForAdapterPosition(n - 2).itemView;
        View mine = list.findViewHolderForAdapterPosition(n - 1).itemView;
        assertEquals("你好呀", ((AIIMRichTextView) other.findViewById(R.id.im_content_text)).getCurrentFocusTextView().getText().toString());
        assertNull(other.findViewById(R.id.im_self_msg_container));
        assertEquals("晚上一起玩", ((AIIMRichTextView) mine.findViewById(R.id.im_content_text)).getCurrentFocusTextView().getText().toString());
        assertNotNull(mine.findViewById(R.id.im_self_msg_container));
    }

    @Test
    public void aTypedMessageSentShowsAsItsOwnRowInThePage() throws InterruptedException {
        ((HuyaLoginModule) ServiceCenter2.getService(ILoginComponent.class).getLoginModule()).mLoginProperties.loginState.set(EventLogin.LoginState.LoggedIn);
        Properties.networkAvailable.set(true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IImModel.MsgSession session = new IImModel.MsgSession();
        session.setMsgSessionId(4002L);
        session.setMsgTitle("小樱");
        RouterHelper.startIMMessageList(from, session, "im", -1);
        IMMessageListActivity page = Robolectric.buildActivity(IMMessageListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) page.findViewById(R.id.msg_edit)).setText("晚上一起玩");
        page.findViewById(R.id.send_btn).performClick();
        // the row is laid out by the page itself: the input bar leaves the list its room
        RecyclerView list = page.findViewById(R.id.im_message_list);
        View mine = null;
        for (int i = 0; i < 50 && mine == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int k = 0; k < list.getChildCount() && mine == null; k++) {
                mine = list.getChildAt(k).findViewById(R.id.im_self_msg_container) == null ? null : list.getChildAt(k);
            }
            Thread.sleep(100);
        }
        assertNotNull(mine);
        assertEquals("晚上一起玩", ((AIIMRichTextView) mine.findViewById(R.id.im_content_text)).getCurrentFocusTextView().getText().toString());
    }

    private static IImModel.MsgItem text(long id, long sender, String body) {
        IImModel.MsgItem msg = new IImModel.MsgItem();
        msg.setMsgId(id);
        msg.setSessionId(4001L);
        msg.setSndrUid(sender);
        msg.setMsgType(0);
        msg.setTime(System.currentTimeMillis());
        MsgCommType comm = new MsgCommType();
        comm.sBody = body;
        msg.setDatas(comm.toByteArray());
        return msg;
    }
}
