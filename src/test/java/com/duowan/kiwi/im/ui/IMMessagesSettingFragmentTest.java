package com.duowan.kiwi.im.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.api.IImModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The chat settings page opens on the session it is given (the extras RouterHelper.startIMMessagesSetting
 * sends): an ordinary chat shows the peer's card, an official session hides the card and the report entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMMessagesSettingFragmentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @Test
    public void ordinaryChatShowsPeerCard() {
        IMMessagesSettingFragment fragment = open(6001L, 0, "nick6001");
        assertEquals(View.VISIBLE, fragment.mUserCardContainer.getVisibility());
        assertEquals("nick6001", fragment.mNikeNameView.getText().toString());
        assertEquals(View.VISIBLE, fragment.mReportView.getVisibility());
    }

    @Test
    public void officialSessionHidesCardAndReport() {
        IMMessagesSettingFragment fragment = open(6002L, 1, "official");
        assertEquals(View.GONE, fragment.mUserCardContainer.getVisibility());
        assertEquals(View.GONE, fragment.mReportView.getVisibility());
    }

    private IMMessagesSettingFragment open(long sessionId, int sessionType, String title) {
        IImModel.MsgSession session = new IImModel.MsgSession();
        session.setMsgSessionId(sessionId);
        session.setSessionType(sessionType);
        session.setMsgTitle(title);
        Bundle args = new Bundle();
        args.putLong("session_id", sessionId);
        args.putString("title", "聊天设置");
        args.putBoolean("show_back", true);
        args.putParcelable("im_msg_session", session);
        IMMessagesSettingFragment fragment = new IMMessagesSettingFragment();
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, IMMessagesSettingFragment.TAG).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }
}
