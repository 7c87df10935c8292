package com.dallevex.pitaya.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.router.HYWebMapManager;
import com.dallevex.hybrid.webview.router.HYWebRouterConst;
import com.dallevex.pitaya.R;
import com.dallevex.pitaya.my.my.model.SettingsEntry;
import com.duowan.HUYA.ACMyTabFastEntry;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.hybrid.activity.webview.KiwiOakWebActivity;
import com.duowan.kiwi.im.ui.IMBlackListFragment;
import com.duowan.kiwi.im.ui.base.IMSingleFragmentActivity;
import com.duowan.kiwi.ui.utils.ClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.core.WebViewStartupTask;

/**
 * Settings: the my-page settings entry opens it; signed out the logout row is hidden, and its
 * privacy row opens the privacy settings, which name each permission switch; there the black-list
 * row opens the chat's black list and the survey row opens the survey address in the web page; its
 * 商务合作 row opens the cooperation page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaSettingActivityTest {

    @Test
    public void myPageEntryOpensSettingsThenPrivacy() {
        PmySetup.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new SettingsEntry(new ACMyTabFastEntry(11, "设置", "", "", "", null)).onClick(new View(from));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaSettingActivity.class.getName(), intent.getComponent().getClassName());

        PitayaSettingActivity settings = Robolectric.buildActivity(PitayaSettingActivity.class, intent).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.login_out_tittle).getVisibility());
        // the page hears a logout while it lives (its messages follow the view's life)
        settings.findViewById(R.id.login_out_tittle).setVisibility(View.VISIBLE);
        ArkUtils.send(new EventLogin.LoginOut(EventLogin.LoginOut.Reason.Normal, ""));
        assertEquals(View.GONE, settings.findViewById(R.id.login_out_tittle).getVisibility());
        ClickUtil.Companion.setLAST_CLICK_TIME(0L); // the privacy row ignores a click within 500 ms of the last
        settings.findViewById(R.id.id_privacy_setting).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(PitayaPrivacySettingActivity.class.getName(), privacy.getComponent().getClassName());

        PitayaPrivacySettingActivity page = Robolectric.buildActivity(PitayaPrivacySettingActivity.class, privacy).setup().get();
        TextView camera = page.findViewById(R.id.camera_switch).findViewById(R.id.white_name_tv);
        assertEquals(page.getString(R.string.im_camera_permission), camera.getText().toString());
    }

    @Test
    public void privacyRowsOpenBlackListAndSurvey() {
        PmySetup.start();
        PmySetup.routes();
        new WebViewStartupTask().run();
        PitayaPrivacySettingActivity page = Robolectric.buildActivity(PitayaPrivacySettingActivity.class).setup().get();

        rowShowing(page, "黑名单管理").performClick();
        Intent black = shadowOf(page).getNextStartedActivity();
        assertEquals(IMSingleFragmentActivity.class.getName(), black.getComponent().getClassName());
        assertEquals(IMBlackListFragment.class, black.getSerializableExtra("fragment_class"));

        String survey = page.getString(R.string.participate_survey_url);
        assertTrue(survey, survey.startsWith("https://"));
        ClickUtil.Companion.setLAST_CLICK_TIME(0L); // the survey row ignores a click within 500 ms of the last
        rowShowing(page, "参与调研").performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(KiwiOakWebActivity.class.getName(), web.getComponent().getClassName());
        HYWebFragment fragment = HYWebMapManager.get().getFragment(web.getLongExtra(HYWebRouterConst.Params.KEY_WEB_FRAGMENT, 0L));
        assertEquals(survey, fragment.getArguments().getString(HYWebRouterConst.Params.KEY_URL));
    }

    @Test
    public void cooperationRowOpensTheCooperationWebPage() {
        PmySetup.start();
        new WebViewStartupTask().run();
        PitayaSettingActivity settings = Robolectric.buildActivity(PitayaSettingActivity.class).setup().get();
        ClickUtil.Companion.setLAST_CLICK_TIME(0L);
        rowShowing(settings, "商务合作").performClick();

        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(KiwiOakWebActivity.class.getName(), web.getComponent().getClassName());
        HYWebFragment page = HYWebMapManager.get().getFragment(web.getLongExtra(HYWebRouterConst.Params.KEY_WEB_FRAGMENT, 0L));
        assertEquals("https://cmsstatic.liveapp.example/s/usc/mobile.html", page.getArguments().getString(HYWebRouterConst.Params.KEY_URL));
    }

    private static View rowShowing(Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }
}
