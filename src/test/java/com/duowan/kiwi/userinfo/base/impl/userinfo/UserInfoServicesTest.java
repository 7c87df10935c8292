package com.duowan.kiwi.userinfo.base.impl.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserLevelUpgradeNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.IHistoryUtilModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.IUserInfoComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.base.impl.userexinfo.module.GuardModule;
import com.duowan.kiwi.userinfo.base.impl.userexinfo.module.UserExInfoModule;
import com.duowan.kiwi.userinfo.base.impl.userinfo.widget.LevelUpDialogFragment;

import de.greenrobot.event.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The user info services as the app gets them from ServiceCenter2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoServicesTest {

    public final List<EventUserInfo.SendUserLevelUpdate> levelUps = new ArrayList<>();

    @Subscribe
    public void onLevelUp(EventUserInfo.SendUserLevelUpdate event) {
        levelUps.add(event);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void levelUpPushReachesListenersAndLoggedOutProfileIsDiscarded() {
        IUserInfoModule module = ServiceCenter2.getService(IUserInfoModule.class);
        assertTrue(module instanceof UserInfoModule);
        assertTrue(ServiceCenter2.getService(IUserInfoComponent.class) instanceof UserInfoComponent);
        assertNotNull(ServiceCenter2.getService(IUserInfoComponent.class).getUI());
        assertTrue(ServiceCenter2.getService(IUserExInfoModule.class) instanceof UserExInfoModule);
        assertTrue(ServiceCenter2.getService(IGuardInfo.class) instanceof GuardModule);

        ArkUtils.register(this);
        // As the long link hands the level-up notice to its watcher.
        ((IPushWatcher) module).onCastPush(1000106, new UserLevelUpgradeNotice(77L, 12, 11));
        ArkUtils.unregister(this);
        assertEquals(1, levelUps.size());
        assertEquals(77L, levelUps.get(0).uid);
        assertEquals(11, levelUps.get(0).preLevel);
        assertEquals(12, levelUps.get(0).currentLevel);

        // Nobody is logged in, so a profile from the server is not kept.
        UserBase base = new UserBase();
        base.sNickName = "someone";
        base.iGender = 1;
        module.setUserbase(base);
        assertEquals("", module.getUserBaseInfo().getNickName());
        assertEquals(0, module.getUserBaseInfo().getGender());
    }

    @Test
    public void watchedVideoIsKeptInTheHistoryDatabase() throws Exception {
        IHistoryUtilModule history = ServiceCenter2.getService(IHistoryUtilModule.class);
        assertTrue(history instanceof HistoryUtils);
        Model.VideoShowItem item = new Model.VideoShowItem();
        item.vid = 9001;
        item.video_title = "a video";
        item.nick_name = "anchor";
        history.addVideoHistory(item);

        List<Model.LiveHistory> kept = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            kept = history.getHistories();
            if (kept != null && !kept.isEmpty()) {
                break;
            }
            Thread.sleep(20);
        }
        assertNotNull(kept);
        assertEquals(1, kept.size());
        assertEquals("9001", kept.get(0).liveUid);
        assertEquals("a video", kept.get(0).liveName);
        assertEquals("anchor", kept.get(0).liveNick);
    }

    @Test
    public void levelUpDialogShowsAgainAfterItsActivityFinished() {
        FrescoInitUtils.initializeDefault(RuntimeEnvironment.getApplication());
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        LevelUpDialogFragment.newInstance(5, "", "", LevelUpDialogFragment.DEFAULT_MY_GRADE_WEB_URL).show(first.get(), 5);
        shadowOf(Looper.getMainLooper()).idle();
        first.get().finish();
        first.pause().stop().destroy();

        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LevelUpDialogFragment.newInstance(6, "", "", LevelUpDialogFragment.DEFAULT_MY_GRADE_WEB_URL).show(second, 6);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(second.getSupportFragmentManager().findFragmentByTag(LevelUpDialogFragment.TAG));
    }
}
