package com.dallevex.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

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

    /** A 16:9 encode over a 4:3 preview keeps the vertically centred 75%: 0.125 to 0.875. */
    @Test
    public void wideEncodeCropsThePreviewAroundItsCentre() throws Exception {
        HYDrawUtil util = new HYDrawUtil();
        util.mPreviewWidth = 4;
        util.mPreviewHeight = 3;
        util.mEncodeWidth = 16;
        util.mEncodeHeight = 9;
        float[] identity = new float[16];
        android.opengl.Matrix.setIdentityM(identity, 0);
        Method update = HYDrawUtil.class.getDeclaredMethod("updateTransform", float[].class, int.class);
        update.setAccessible(true);

        update.invoke(util, identity, 0);

        float[] m = util.mEncodeTransform;
        assertEquals(0.125f, m[13], 1e-6f);
        assertEquals(0.875f, m[5] + m[13], 1e-6f);
    }
}
