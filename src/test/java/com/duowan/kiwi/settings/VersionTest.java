package com.duowan.kiwi.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.pitaya.AppStart;
import com.dallevex.pitaya.R;
import com.dallevex.pitaya.TinkerApp;
import com.dallevex.pitaya.my.PmySetup;
import com.duowan.kiwi.hybrid.activity.webview.KiwiOakWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** Version: the page opens and shows the app's version; a release build keeps the build rows hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionTest {

    @Test
    public void opensWithAppVersion() {
        PmySetup.start();
        Version page = Robolectric.buildActivity(Version.class).setup().get();
        String version = ((TextView) page.findViewById(R.id.version)).getText().toString();
        assertEquals(page.getString(R.string.format_version, VersionUtil.getLocalName(page)), version);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.update).getVisibility());
    }

    /** The app started as a user starts it: a finger on each clause row opens its address in the web page. */
    @Test
    @Config(application = TinkerApp.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void clauseRowsTapThroughTheWindow() {
        AppStart app = new AppStart();
        app.launch();
        assertTrue(app.tap("同意并继续"));
        app.follow();
        app.open(Version.class.getName());
        assertEquals(Version.class, app.follow().getClass());
        String[] rows = {"弹幕礼仪", "法律声明", "用户协议", "隐私政策"};
        int[] urls = {R.string.etiquette_url, R.string.copyright_url, R.string.user_url, R.string.privacy_url};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], app.tap(rows[i]));
            Activity web = app.follow();
            assertEquals(rows[i], KiwiOakWebActivity.class, web.getClass());
            assertEquals(web.getString(urls[i]), ((KiwiOakWebActivity) web).getWebFragment().getArguments().getString("url"));
            web.finish();
        }
    }
}
