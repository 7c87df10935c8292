package com.dallevex.pitaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.duowan.kiwi.loginui.impl.activity.LoginActivity;
import com.duowan.kiwi.ui.widget.PrivacyWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app started from its manifest, as the README's start command starts it: on a first start the
 * launcher screen asks for consent to the privacy terms; once agreed, the app initialises and,
 * with no signed-in account, settles on the login page; a later launcher screen doesn't ask again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Test
    public void firstStartAsksForConsentThenSettlesOnTheLoginPage() {
        AppStart app = new AppStart();

        Activity first = app.launch();
        assertEquals(SplashActivity.class, first.getClass());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyWindow);

        assertTrue(app.tap("同意并继续"));
        Activity settled = app.follow();

        assertEquals(LoginActivity.class, settled.getClass());

        app.open(SplashActivity.class.getName());
        assertEquals(LoginActivity.class, app.follow().getClass());
    }
}
