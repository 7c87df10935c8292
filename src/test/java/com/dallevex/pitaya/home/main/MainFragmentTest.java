package com.dallevex.pitaya.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.pitaya.AppStart;
import com.dallevex.pitaya.TinkerApp;
import com.dallevex.pitaya.home.PitayaHomePage;
import com.dallevex.pitaya.home.main.rocket.MainTabRocket;
import com.dallevex.pitaya.home.model.impl.SkinInfoViewModel;
import com.dallevex.pitaya.home.tabinfo.HomeTabId;
import com.dallevex.pitaya.my.visitor.model.PitayaPrivacySettingVisitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The home tab with no answer from the server: the three default tabs come up, each page added once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainFragmentTest {

    @Test
    public void defaultTabsComeUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        // Nothing answers on this port, so the tab request fails and the default tabs are used.
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The home page's tab layout puts the rocket in the activity, as here.
        new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MainTabRocket(new SkinInfoViewModel.SkinItem());
            }
        }).get(MainTabRocket.class);

        MainFragment main = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        for (int i = 0; i < 100 && main.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();

        BaseViewPager pager = main.requireView().findViewById(R.id.main_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("推荐", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertEquals(3, main.getMFragmentHashMap().size());
        for (Fragment tab : main.getMFragmentHashMap().values()) {
            assertTrue(tab.isAdded());
        }
    }

    /** The privacy setting changes while the home tab sits behind another screen with its view gone: no crash. */
    @Test
    public void privacyChangeWithViewGoneIsIgnored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        List<Throwable> errors = new ArrayList<>();
        // A failed tab request that is no longer awaited is not what this case is about.
        RxJavaPlugins.setErrorHandler(e -> {
            if (!(e instanceof UndeliverableException)) {
                errors.add(e);
            }
        });
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            new ViewModelProvider(activity, new ViewModelProvider.Factory() {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    return (T) new MainTabRocket(new SkinInfoViewModel.SkinItem());
                }
            }).get(MainTabRocket.class);

            MainFragment main = new MainFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
            for (int i = 0; i < 100 && main.getAdapter() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Detaching keeps the fragment but destroys its view, as a screen opened on top does.
            activity.getSupportFragmentManager().beginTransaction().detach(main).commitNow();

            PitayaPrivacySettingVisitor.INSTANCE.updateDatePrivacySetting(true);
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** On the home tab, turning to the recommend page lets its banner loop. */
    @Test
    public void homeSubPageTurnLetsRecommendBannerLoop() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MainTabRocket rocket = new MainTabRocket(new SkinInfoViewModel.SkinItem());
        BaseViewPager pager = new BaseViewPager(app);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        rocket.setupViewPager(pager);
        rocket.interceptOnTabSelected(new KiwiAnimationView(app), HomeTabId.HOME);

        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, rocket.getMTabChangeLiveData().getValue().get("0-1"));
    }

    /**
     * The app started as a user starts it: the home page's tabs sit in the bar at the bottom, a finger on
     * each reaches it and its page shows, with the controls of the page (全部已读, 筛选, 去主页) apart.
     */
    @Test
    @Config(application = TinkerApp.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void homeTabsTapThroughTheWindow() {
        AppStart app = new AppStart();
        app.launch();
        assertTrue(app.tap("同意并继续"));
        app.follow();
        app.open(PitayaHomePage.class.getName());
        Activity home = app.follow();
        assertEquals(PitayaHomePage.class, home.getClass());
        ViewPager pages = home.findViewById(R.id.home_viewpager);

        assertTrue(app.tap("聊天室"));
        app.follow();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(app.tap("消息"));
        app.follow();
        assertEquals(2, pages.getCurrentItem());
        assertTrue(app.tap("全部已读"));
        assertTrue(app.tap("首页"));
        app.follow();
        assertEquals(0, pages.getCurrentItem());
        assertTrue(app.tap("筛选"));
        app.follow();
        assertTrue(app.tap("确定"));
        app.follow();
        assertTrue(app.tap("我的"));
        app.follow();
        assertEquals(3, pages.getCurrentItem());
        assertTrue(app.tap("去主页"));
    }
}
