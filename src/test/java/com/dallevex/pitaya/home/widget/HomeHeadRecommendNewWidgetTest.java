package com.dallevex.pitaya.home.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.DynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.dallevex.pitaya.accompany.api.domain.HomeRecommendHeadData;
import com.dallevex.pitaya.accompany.api.domain.HomeRecommendOperationItem;
import com.dallevex.pitaya.home.main.MainFragment;
import com.dallevex.pitaya.home.main.recommend.domain.model.RecommendModelD;
import com.dallevex.pitaya.home.main.recommend.view.RecommendFragmentD;
import com.dallevex.pitaya.home.main.rocket.MainTabRocket;
import com.dallevex.pitaya.home.model.impl.SkinInfoViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import com.dallevex.component.login.module.ProcessConstant;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The recommend tab as the app opens it, with no style configured: its head is the new style widget. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeHeadRecommendNewWidgetTest {

    private DynamicConfigModule mConfigModule;
    private IDynamicConfigResult mOldConfig;

    @After
    public void tearDown() {
        if (mConfigModule != null) {
            mConfigModule.mData = mOldConfig;
        }
    }

    @Test
    public void newStyleHeadComesUpInRecommendTabByDefault() throws Exception {
        RecommendFragmentD recommend = openRecommendTab();
        HomeHeadRecommendNewWidget head = find((ViewGroup) recommend.requireView(), HomeHeadRecommendNewWidget.class);
        assertNotNull(head);
        assertSame(head, recommend.getMHomeRecommendWidget());
        assertNull(find((ViewGroup) recommend.requireView(), HomeHeadRecommendOldStyleWidget.class));
        RecyclerView skills = head.findViewById(R.id.home_recommend_head_view_func);
        assertTrue(skills.getAdapter() != null);
    }

    @Test
    public void functionAreaIsGridUpToThreeItemsElseHorizontalList() throws Exception {
        RecommendFragmentD recommend = openRecommendTab();
        HomeHeadRecommendNewWidget head = find((ViewGroup) recommend.requireView(), HomeHeadRecommendNewWidget.class);
        RecyclerView functions = head.findViewById(R.id.recommend_head_function_list);

        head.updateSkillData(model(3));
        assertTrue(functions.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(3, functions.getAdapter().getItemCount());
        assertEquals("活动", ((TextView) head.findViewById(R.id.recommend_head_activity_title)).getText().toString());
        assertEquals(View.GONE, head.findViewById(R.id.home_recommend_head_view_banner).getVisibility());

        head.updateSkillData(model(4));
        assertFalse(functions.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) functions.getLayoutManager()).getOrientation());
        assertEquals(4, functions.getAdapter().getItemCount());
        // each update's decoration replaces the previous one
        assertEquals(1, functions.getItemDecorationCount());
        assertTrue(functions.getItemDecorationAt(0) instanceof HomeRecommendFunctionAreaItemDecoration);
    }

    private static RecommendModelD model(int functions) {
        List<HomeRecommendOperationItem> items = new ArrayList<>();
        for (int i = 0; i < functions; i++) {
            items.add(item("功能" + i));
        }
        HomeRecommendHeadData data = new HomeRecommendHeadData(Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), item("活动"), items);
        return new RecommendModelD(false, data, null, null);
    }

    private static HomeRecommendOperationItem item(String title) {
        return new HomeRecommendOperationItem(title, "", "", "", "", "", 0, false, false);
    }

    private RecommendFragmentD openRecommendTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        mConfigModule = (DynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class);
        mOldConfig = mConfigModule.mData;
        // No key_home_view_recommend_ab: the default (1) selects the new style head.
        mConfigModule.mData = new DynamicConfigResult(Collections.<String, String>emptyMap());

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

        RecommendFragmentD recommend = null;
        for (Fragment tab : main.getMFragmentHashMap().values()) {
            if (tab instanceof RecommendFragmentD) {
                recommend = (RecommendFragmentD) tab;
            }
        }
        assertNotNull(recommend);
        return recommend;
    }

    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
