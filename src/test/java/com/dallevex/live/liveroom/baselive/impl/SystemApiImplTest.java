package com.dallevex.live.liveroom.baselive.impl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;

import com.duowan.ark.ArkValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SystemApiImplTest {

    /** After unregistering, registering again listens for headset plugs once more. */
    @Test
    public void headsetEventsHeardAgainAfterReRegister() {
        Application app = RuntimeEnvironment.getApplication();
        ArkValue.gContext = app;
        SystemApiImpl api = new SystemApiImpl();

        api.registerHeadsetEvent();
        api.unRegisterHandsetEvent();
        api.registerHeadsetEvent();

        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(AudioManager.ACTION_HEADSET_PLUG)));
    }
}
