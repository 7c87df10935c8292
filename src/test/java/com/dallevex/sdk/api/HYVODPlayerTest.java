package com.dallevex.sdk.api;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYVODPlayerTest {

    @Test
    public void stopPreloadOfBlankUrlStopsNothing() {
        HYPlayerInitParam param = new HYPlayerInitParam();
        param.enableHardwareDecoder = false;
        HYVODPlayer player = HYVODPlayer.create(param);
        try {
            player.stopPreload(" ");

            assertTrue(player.mPreloadMap.isEmpty());
        } finally {
            player.release();
        }
    }
}
