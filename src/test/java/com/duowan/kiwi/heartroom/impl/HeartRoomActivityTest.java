package com.duowan.kiwi.heartroom.impl;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.heartroom.api.IHeartRoomComponent;
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus;
import com.duowan.kiwi.heartroom.impl.fragment.HeartRoomFragmentInit;
import com.duowan.kiwi.heartroom.impl.fragment.HeartRoomLinkingFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The heart room opens on the status its intent carries: INIT shows the voice-card start page,
 * which the heart room component's UI creates for that status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeartRoomActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @Test
    public void opensOnTheStartPage() {
        assertNotNull(ServiceCenter2.getService(IHeartRoomComponent.class).getModule());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeartRoomActivity.class);
        intent.putExtra("status", EHeartRoomConnectionStatus.INIT.getValue());
        ActivityController<HeartRoomActivity> controller = Robolectric.buildActivity(HeartRoomActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        Fragment fragment = controller.get().getSupportFragmentManager()
                .findFragmentByTag(HeartRoomActivity.FRAGMENT_TAG_PREFIX + "#" + EHeartRoomConnectionStatus.INIT);
        assertTrue(fragment instanceof HeartRoomFragmentInit);
    }

    /** While a call connects, the linking page shows with its one-to-one view bound. */
    @Test
    public void opensOnTheLinkingPageWhileConnecting() {
        KLogMgr.init(RuntimeEnvironment.getApplication()); // the page starts the player, which writes to the log dir that the app's start sets up
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeartRoomActivity.class);
        intent.putExtra("status", EHeartRoomConnectionStatus.CONNECTING.getValue());
        ActivityController<HeartRoomActivity> controller = Robolectric.buildActivity(HeartRoomActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        Fragment fragment = controller.get().getSupportFragmentManager()
                .findFragmentByTag(HeartRoomActivity.FRAGMENT_TAG_PREFIX + "#" + EHeartRoomConnectionStatus.CONNECTING);
        assertTrue(fragment instanceof HeartRoomLinkingFragment);
        assertNotNull(fragment.getView());
    }
}
