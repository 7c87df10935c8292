package com.dallevex.mtp.pushsvc.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.PushManager2;

/**
 * A GeTui pass-through message without a payload is still handed on to the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushGTIntentServiceTest {

    @After
    public void tearDown() {
        PushManager2.getInstance().appReceivers.clear();
    }

    @Test
    public void messageWithoutPayloadIsDispatched() {
        Application app = RuntimeEnvironment.getApplication();
        PushManager2.getInstance().addAppReceiver(new ComponentName(app.getPackageName(), "app.Receiver"));

        new PushGTIntentService().onReceiveMessageData(app, new GTTransmitMessage());

        int dispatched = 0;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("ClickedNotificationMsgID".equals(sent.getStringExtra("PushBroadcastType"))) {
                dispatched++;
            }
        }
        assertEquals(1, dispatched);
    }
}
