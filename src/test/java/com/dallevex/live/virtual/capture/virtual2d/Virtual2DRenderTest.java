package com.dallevex.live.virtual.capture.virtual2d;

import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Virtual2DRenderTest {

    /** A background change that arrives before start is ignored instead of crashing. */
    @Test
    public void changeBkgBeforeStartIsIgnored() {
        Virtual2DRender render = new Virtual2DRender(null);

        render.changeBkg("/sdcard/bkg.png");

        assertNull(render.mConfig);
    }
}
