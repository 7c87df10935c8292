package com.dallevex.pitaya.dyso;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The 32-bit library loader bound to the splash screen, which is a plain Activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicInit32BitSoTest {

    @Test
    public void offlineOrFailedLoadOnPlainActivityDoesNotCrash() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicInit32BitSo loader = DynamicInit32BitSo.bind(splash, ready -> { });

        loader.showNoNetDialog();
        loader.showRetryDialog();

        assertNull(loader.progressDialog);
    }
}
