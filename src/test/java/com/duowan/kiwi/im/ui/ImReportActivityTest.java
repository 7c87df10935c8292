package com.duowan.kiwi.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.MsgCommType;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.module.HuyaLoginModule;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.MsgItemDao;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The chat report page opens on the session it is handed (as RouterHelper.imReport hands it) and
 * shows the report fragment with its confirm button in the action bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImReportActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.init(app);
        ProcessConstant.init(app, false);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @After
    public void tearDown() {
        ((HuyaLoginModule) ServiceCenter2.getService(ILoginComponent.class).getLoginModule()).mLoginProperties.loginState.set(EventLogin.LoginState.NoLogin);
    }

    @Test
    public void opensOnTheSession() {
        IImModel.MsgSession session = new IImModel.MsgSession();
        session.setMsgSessionId(5005L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImReportActivity.class);
        intent.putExtra("title", "选择举报内容");
        intent.putExtra("im_msg_session", session);
        ActivityController<ImReportActivity> controller = Robolectric.buildActivity(ImReportActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        Fragment fragment = controller.get().getFragment();
        assertTrue(fragment instanceof ImReportFragment);
        assertNotNull(controller.get().getMTvConfirm());
    }

    /** The session's stored messages show as the list's chat rows, the other side's and the user's own. */
    @Test
    public void showsTheSessionsMessagesAsChatRows() throws Exception {
        // the page closes itself when nobody is logged in
        ((HuyaLoginModule) ServiceCenter2.getService(ILoginComponent.class).getLoginModule()).mLoginProperties.loginState.set(EventLogin.LoginState.LoggedIn);
        long self = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        MsgItemDao.getsInstance().insertDBMsgItem(Arrays.asList(text(1L, 5006L, 1000L, "在吗"), text(2L, self, 2000L, "在的")));
        IImModel.MsgSession session = new IImModel.MsgSession();
        session.setMsgSessionId(5006L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImReportActivity.class);
        intent.putExtra("im_msg_session", session);
        ImReportFragment fragment = (ImReportFragment) Robolectric.buildActivity(ImReportActivity.class, intent).setup().get().getFragment();
        // the page reads the messages on the database thread and hands them to the main thread
        for (int i = 0; i < 50 && fragment.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_report);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        int n = list.getAdapter().getItemCount();
        View other = list.findViewHolderForAdapterPosition(n - 2).itemView;
        View mine = list.findViewHolderForAdapterPosition(n - 1).itemView;
        assertEquals("在吗", ((TextView) other.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("在的", ((TextView) mine.findViewById(R.id.im_content_text)).getText().toString());
    }

    private static IImModel.MsgItem text(long id, long sender, long time, String body) {
        IImModel.MsgItem msg = new IImModel.MsgItem();
        msg.setMsgId(id);
        msg.setLocalMsgId(id);
        msg.setLoginUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
        msg.setSessionId(5006L);
        msg.setSndrUid(sender);
        msg.setMsgType(0);
        msg.setTime(time);
        MsgCommType comm = new MsgCommType();
        comm.sBody = body;
        msg.setDatas(comm.toByteArray());
        return msg;
    }
}
