package com.dallevex.live.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginOutAlertManagerTest {

    /** once the reclaim tips are cleared, a later invalid uid shows the logged-out alert */
    @Test
    public void loggedOutAlertShowsAfterReclaimTipsAreCleared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginOutAlertManager.INSTANCE.showGameLivingReclaimTips(false, activity);
        Dialog reclaimTips = ShadowDialog.getLatestDialog();
        LoginOutAlertManager.INSTANCE.clearLiveAlert();

        LoginOutAlertManager.INSTANCE.onUidInvalid(activity);

        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest != reclaimTips && latest.isShowing());
    }
}
