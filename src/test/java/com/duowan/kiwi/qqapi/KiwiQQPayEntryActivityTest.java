package com.duowan.kiwi.qqapi;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * QQ wallet pay: the manifest's QQ pay result page closes at once when no QQ app id is configured,
 * before any pay result is read, so nothing is recorded as paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiwiQQPayEntryActivityTest {

    @Test
    public void withoutQqAppIdThePageFinishesUnpaid() {
        // The app's start sets the context the pay strategies read their colours from.
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        KiwiQQPayEntryActivity page = Robolectric.buildActivity(KiwiQQPayEntryActivity.class).create().get();

        assertTrue(page.isFinishing());
    }
}
