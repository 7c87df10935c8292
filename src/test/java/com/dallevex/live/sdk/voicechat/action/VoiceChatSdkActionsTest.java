package com.dallevex.live.sdk.voicechat.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.channelsetting.voicechat.VoiceChatLiveRoomActivity;
import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.KRouterCore;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The voice chat SDK's live actions (PK, link mic, interactive game, mini app) open the start-live room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceChatSdkActionsTest {

    @Test
    public void liveActionsOpenTheVoiceChatRoom() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));

        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (String action : new String[]{"live_livepk", "live_livelinkmic", "live_liveinteractivegame", "live_liveminiapp"}) {
            KRouterCore.builderForHyAction(action).start(from);
            Intent opened = Shadows.shadowOf(from).getNextStartedActivity();
            assertNotNull(action, opened);
            assertEquals(action, VoiceChatLiveRoomActivity.class.getName(), opened.getComponent().getClassName());
        }
    }
}
