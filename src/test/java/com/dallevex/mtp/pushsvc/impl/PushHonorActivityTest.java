package com.dallevex.mtp.pushsvc.impl;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Honor notification-click trampoline closes itself even when the click carries no data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushHonorActivityTest {

    @Test
    public void clickWithoutDataStillFinishes() {
        Intent click = new Intent(RuntimeEnvironment.getApplication(), PushHonorActivity.class);
        PushHonorActivity activity = Robolectric.buildActivity(PushHonorActivity.class, click).create().get();

        assertTrue(activity.isFinishing());
    }
}
