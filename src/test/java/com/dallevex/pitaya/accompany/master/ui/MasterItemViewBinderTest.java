package com.dallevex.pitaya.accompany.master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.pitaya.accompany.api.domain.MasterInfoItem;
import com.dallevex.pitaya.accompany.api.domain.NestedViewCardItem;
import com.dallevex.pitaya.accompany.master.presenter.MasterItemPresenter;
import com.dallevex.pitaya.accompany.master.presenter.MasterListPresenter;
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder;
import com.duowan.HUYA.NestedViewCard;
import com.duowan.HUYA.ViewCard;
import com.duowan.HUYA.ViewDataNestedViewCard;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The master list's rows: a row recycled from an item with two evaluations to one with a single
 * evaluation, and the one-picture card bound to a card item whose nested card list is empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MasterItemViewBinderTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
    }

    @Test
    public void recycledRowHidesSecondEvaluation() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        activity.setContentView(list);
        MasterItemViewBinder binder = new MasterItemViewBinder(activity, new MasterItemPresenter(activity), null);
        CommonRecyclerViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(activity), list);
        list.addView(holder.itemView);
        binder.onBindViewHolder(holder, item(Arrays.asList("技术好", "声音好听")));

        // The row scrolls off, is rebound to an item with one evaluation and comes back.
        list.removeView(holder.itemView);
        binder.onBindViewHolder(holder, item(Collections.singletonList("很耐心")));
        list.addView(holder.itemView);

        View row = holder.itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvEvaluationOne).getVisibility());
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.tvEvaluationTwo).getVisibility());
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.vEvaluationTwoTag).getVisibility());
    }

    @Test
    public void emptyNestedCardListBindsWithoutCrash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NestedViewCardViewBinder binder = new NestedViewCardViewBinder(new MasterListPresenter());
        CommonRecyclerViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(activity), new FrameLayout(activity));
        NestedViewCardItem item = new NestedViewCardItem(new ViewCard(), new ViewDataNestedViewCard(new ArrayList<NestedViewCard>()));
        assertEquals(NestedViewCardType.ONE_PIC, NestedViewCardType.Companion.getItemType(item));

        binder.onBindViewHolder(holder, item);
    }

    private static MasterInfoItem item(List<String> evaluations) {
        return new MasterInfoItem(null, "master", null, null, null, null, null, evaluations, null, null,
                Collections.emptyList(), null, false, 0L, null, "", "");
    }
}
