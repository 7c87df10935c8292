package com.duowan.kiwi.ranklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.RevenueActivityLevelItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.ranklist.api.HYLiveRankLisStyle;
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent;
import com.duowan.kiwi.ranklist.api.IHYLiveRankListUI;
import com.duowan.kiwi.ranklist.api.data.BaseIdolRankItemBean;
import com.duowan.kiwi.ranklist.fragment.MobileIdolRankFragment;
import com.duowan.kiwi.ranklist.fragment.anchorlevel.MobileAnchorLevelRankFragment;
import com.duowan.kiwi.ranklist.holder.IdolRankItemHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The rank list service as ServiceCenter2 hands it out: the idol rank panel shows, with the
 * activity's anchor level page in front of the hour and day tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYLiveRankListComponentTest {

    private static final int CONTAINER = 0x7f7f0001;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        BaseApp.gStack.activities.clear();
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @After
    public void tearDown() {
        BaseApp.gStack.activities.clear();
    }

    @Test
    public void idolRankPanelShowsItsTabs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseApp.gStack.addActivity(activity);
        FrameLayout container = new FrameLayout(activity);
        container.setId(CONTAINER);
        activity.setContentView(container);

        IHYLiveRankListComponent component = ServiceCenter2.getService(IHYLiveRankListComponent.class);
        assertTrue(component instanceof HYLiveRankListComponent);
        IHYLiveRankListUI ui = component.getUI();
        HYLiveRankLisStyle style = HYLiveRankLisStyle.HYLiveRankLisStyleMliveIdol;

        // An open activity with its page: the activity tab comes before the hour and day tabs.
        RevenueActivityLevelItem item = new RevenueActivityLevelItem();
        item.iStatus = 1;
        item.sTitle = "activity";
        item.sRNUrl = "?hyaction=newrn&rnmodule=kiwi-Level";
        ui.showFragmentWithStyle(style, item, activity.getSupportFragmentManager(), CONTAINER, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment panel = activity.getSupportFragmentManager().findFragmentByTag(style.getTag());
        assertTrue(panel instanceof MobileIdolRankFragment);
        assertNotNull(panel.getView());
        MobileIdolRankFragment rebuilt = (MobileIdolRankFragment) panel;
        ViewPager pager = rebuilt.mVp;
        assertEquals(3, pager.getAdapter().getCount());
        Fragment first = ((MobileIdolRankFragment.MobileRankPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(first instanceof MobileAnchorLevelRankFragment);
        assertEquals(item.sRNUrl, ((MobileAnchorLevelRankFragment) first).getRnUrl());
    }

    @Test
    public void currentAnchorRowShowsItsScore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.idol_rank_listview_item_current_idol, null, false);
        IdolRankItemHolder holder = new IdolRankItemHolder(row);

        // The idol list's own row for the anchor in this room: rank 2, 1234 beans, ahead.
        BaseIdolRankItemBean bean = new BaseIdolRankItemBean(1001L, "", "anchor", 1234L, 2, 5, "", true, true);
        bean.setIsCurrentAnchor(true);
        holder.bindData(bean, 1);

        assertEquals(IdolRankItemHolder.parseGoldenBeanText(1234L, true), holder.mGoldBean.getText().toString());
    }
}
