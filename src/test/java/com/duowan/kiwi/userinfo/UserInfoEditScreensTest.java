package com.duowan.kiwi.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.userinfo.nickname.ModifyNickNameFragment;
import com.duowan.kiwi.userinfo.nickname.ModifyNickNamePresenter;
import com.duowan.kiwi.userinfo.nickname.ModifyNickname;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The profile edit pages as their userinfo routes open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoEditScreensTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    private static Intent route(Activity from, String path) {
        KRouterCore.builderFromString(path).start(from);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void signEditorEnablesSaveAfterAnEdit() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = route(from, "userinfo/modifySign");
        ModifySign page = Robolectric.buildActivity(ModifySign.class, intent).setup().get();
        View save = page.findViewById(R.id.actionbar_save);
        assertFalse(save.isClickable());
        ((EditText) page.findViewById(R.id.et_sign)).setText("hello");
        assertTrue(save.isClickable());
        assertTrue(save.isSelected());
    }

    @Test
    public void sexEditorSavesTheChoiceAndCloses() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = route(from, "userinfo/modifySex");
        ModifySex page = Robolectric.buildActivity(ModifySex.class, intent).setup().get();
        // no gender known yet: female is marked
        assertEquals(View.VISIBLE, page.mFemaleSelected.getVisibility());
        assertEquals(View.GONE, page.mMaleSelected.getVisibility());
        page.onMaleClick(null);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void announcementEditorShowsTheGivenText() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = route(from, "userinfo/modifyAnchorAnnouncement");
        assertEquals(ModifyAnchorAnnouncement.class.getName(), intent.getComponent().getClassName());
        intent.putExtra("ANCHOR_ANNOUNCEMENT", "live at eight");
        ModifyAnchorAnnouncement page = Robolectric.buildActivity(ModifyAnchorAnnouncement.class, intent).setup().get();
        assertEquals("live at eight", ((EditText) page.findViewById(R.id.et_anchor_announcement)).getText().toString());
    }

    @Test
    public void signResultKeepsTheShownAnnouncement() {
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        page.onActivityResult(20004, Activity.RESULT_OK, new Intent().putExtra("modified", true).putExtra("ANCHOR_ANNOUNCEMENT", "live at eight"));
        page.onActivityResult(20003, Activity.RESULT_OK, new Intent().putExtra("modified", true));
        assertEquals("live at eight", String.valueOf(page.mAnchorAnnouncement.get().getContent()));
    }

    @Test
    public void nicknameAuditWithNothingAffordableLeavesSaveUsable() {
        com.dallevex.huyaui.helper.HuyaUIConstant.init(RuntimeEnvironment.getApplication());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = route(from, "userinfo/modifyNickname");
        ModifyNickname page = Robolectric.buildActivity(ModifyNickname.class, intent).setup().get();
        ModifyNickNamePresenter presenter = ((ModifyNickNameFragment) page.getSupportFragmentManager()
                .findFragmentByTag(ModifyNickNameFragment.class.getName())).mPresenter;
        // a paid change with no affordable payment keeps the Free channel
        presenter.mModel.getUserNickData().iSilverBeanPrice = 10;
        presenter.changeStatus(ModifyNickNamePresenter.ModifyStatus.AUDITING);
        presenter.onAuditUserNickNameSuccess();
        assertEquals(ModifyNickNamePresenter.ModifyStatus.IDLE, presenter.mCurrentStatus);
    }
}
