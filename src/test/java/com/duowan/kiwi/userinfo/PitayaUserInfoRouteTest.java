package com.duowan.kiwi.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.userinfo.hobby.HobbyCollection;
import com.duowan.kiwi.userinfo.hobby.HobbyItem;
import com.duowan.kiwi.userinfo.widget.AvatarScoreDialogFragment;
import com.duowan.kiwi.userinfo.widget.DatePickerDialogFragment;
import com.duowan.kiwi.userinfo.widget.HobbyCollectionViewBinder;
import com.duowan.kiwi.userinfo.widget.HobbyPickerPresenter;
import com.duowan.kiwi.userinfo.widget.MediaPickerDialogFragment;
import com.dallevex.pitaya.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import me.drakeet.multitype.MultiTypeAdapter;

/** The profile editor opens through its userinfo route and shows its picture wall, whose "+" tile offers photo or video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaUserInfoRouteTest {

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

    @Test
    public void routeOpensEditorWithPictureWall() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KRouterCore.builderFromString("userinfo/p_userInfo").start(from);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaUserInfoActivity.class.getName(), intent.getComponent().getClassName());

        PitayaUserInfoActivity page = Robolectric.buildActivity(PitayaUserInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment wall = page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(wall instanceof PitayaPictureListFragment);
        RecyclerView list = wall.getView().findViewById(R.id.picture_list);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // an empty wall holds only the "+" tile, which offers photo or video
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(wall.getChildFragmentManager().findFragmentByTag("mediaPickerDialogFragment"));
        assertTrue(wall.getChildFragmentManager().findFragmentByTag("mediaPickerDialogFragment") instanceof MediaPickerDialogFragment);

        // the birthday row opens the date picker, its wheels inside the picker's frame
        page.onBirthdayClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment picker = page.getSupportFragmentManager().findFragmentByTag(DatePickerDialogFragment.TAG);
        assertNotNull(picker.getView().findViewById(R.id.timepicker).findViewById(R.id.year_wheel));
    }

    @Test
    public void avatarScoreShownAgainShowsTheNewScore() {
        PitayaUserInfoActivity page = Robolectric.buildActivity(PitayaUserInfoActivity.class).setup().get();
        AvatarScoreDialogFragment.Companion.showAvatarScoreDialogFragment(page.getSupportFragmentManager(), page.mPicturePickProxy, 30);
        shadowOf(Looper.getMainLooper()).idle();
        AvatarScoreDialogFragment.Companion.showAvatarScoreDialogFragment(page.getSupportFragmentManager(), page.mPicturePickProxy, 45);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = page.getSupportFragmentManager().findFragmentByTag(AvatarScoreDialogFragment.TAG);
        assertTrue(((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString().contains("45分"));
    }

    @Test
    public void eachHobbyGroupShowsItsOwnTags() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultiTypeAdapter groups = new MultiTypeAdapter();
        groups.register(HobbyCollection.class, new HobbyCollectionViewBinder(new HobbyPickerPresenter()));
        groups.setItems(Arrays.asList(
                new HobbyCollection("sport", 1, 0, Collections.singletonList(new HobbyItem(1, 0, "run", false))),
                new HobbyCollection("music", 2, 0, Collections.singletonList(new HobbyItem(2, 0, "jazz", false)))));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(groups);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        RecyclerView sport = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hobby_recycler);
        assertEquals("run", ((HobbyItem) ((MultiTypeAdapter) sport.getAdapter()).getItems().get(0)).getText());
    }
}
