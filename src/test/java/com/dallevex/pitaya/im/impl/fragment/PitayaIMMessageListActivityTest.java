package com.dallevex.pitaya.im.impl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.pitaya.R;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.api.IImModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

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

/** The pitaya chat page opens from RouterHelper's imbiz route and lists the session's messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaIMMessageListActivityTest {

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

    @Test
    public void routeOpensTheChatPageWhichListsAnArrivingMessage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IImModel.MsgSession session = new IImModel.MsgSession();
        session.setMsgSessionId(4001L);
        session.setMsgTitle("小樱");
        RouterHelper.startIMMessageList(from, session, "im", -1);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(IMMessageListActivity.class.getName(), intent.getComponent().getClassName());
        IMMessageListActivity page = Robolectric.buildActivity(IMMessageListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        IMMessageListFragment fragment = (IMMessageListFragment) page.getSupportFragmentManager().findFragmentByTag("IMMessageListFragment");
        assertNotNull(fragment);
        assertEquals("小樱", ((TextView) fragment.requireView().findViewById(R.id.im_message_title)).getText().toString());

        IImModel.MsgItem tip = new IImModel.MsgItem();
        tip.setMsgId(9L);
        tip.setSessionId(4001L);
        tip.setMsgType(-9999);
        tip.setTime(System.currentTimeMillis());
        tip.setDatas("以上是历史消息".getBytes(StandardCharsets.UTF_8));
        ArkUtils.send(new MsgBatch(false, 4001L, Collections.singletonList(tip), false));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.requireView().findViewById(R.id.im_message_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        assertNotNull(row);
        assertEquals("以上是历史消息", ((TextView) row.itemView.findViewById(R.id.im_tip_msg_text)).getText().toString());
    }
}
