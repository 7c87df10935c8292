package com.dallevex.mtp.social.weibo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A Weibo activity result that arrives after a login or share callback has cleared the shared
 * API is ignored instead of crashing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeiboSocialStrategyTest {

    @Test
    public void activityResultAfterApiClearedDoesNotCrash() {
        WeiboSocialStrategy.wbapi = null;

        new WeiboSocialStrategy().onActivityResult(32973, Activity.RESULT_OK, new Intent());
    }
}
