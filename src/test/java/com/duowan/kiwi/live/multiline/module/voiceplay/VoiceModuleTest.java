package com.duowan.kiwi.live.multiline.module.voiceplay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.live.api.voiceplay.IVoiceModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The voice-only play service as the app registers it: the listener's choice is kept, so the next room with a YY line opens voice play; a game live room never does; closing it forgets the choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceModuleTest {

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
    public void chosenVoicePlayOpensInNextRoom() {
        IVoiceModule module = ServiceCenter2.getService(IVoiceModule.class);
        module.onSelectedVoicePlay();
        module.resetRealNeedVoicePlay();

        assertTrue(module.isNeedOpenVoicePlay(true, false));
        assertTrue(module.hasOpenVoicePlay());

        module.onClosedVoicePlay();
        assertFalse(module.isNeedOpenVoicePlay(true, false));
    }

    @Test
    public void gameLiveRoomNeverOpensVoicePlay() {
        IVoiceModule module = ServiceCenter2.getService(IVoiceModule.class);
        module.onSelectedVoicePlay();

        assertFalse(module.isNeedOpenVoicePlay(true, true));
        assertFalse(module.hasOpenVoicePlay());
    }
}
