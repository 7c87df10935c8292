package com.duowan.kiwi.ranklist.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.duowan.HUYA.RevenueHourRankItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.view.IHourRankView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The hour rank page's presenter: an answer fills the list, a failed query shows offline or a
 * query error as the network stands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HourRankPresenterTest {

    static class RecordingView implements IHourRankView {
        final List<String> calls = new ArrayList<>();
        RankEvents.OnHourRankResponse data;

        @Override
        public void onGetHourRankData(RankEvents.OnHourRankResponse data) {
            calls.add("data");
            this.data = data;
        }

        @Override
        public void onNetworkUnavailable() {
            calls.add("offline");
        }

        @Override
        public void onQueryError() {
            calls.add("error");
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
    }

    @After
    public void tearDown() {
        Properties.networkAvailable.set(true);
    }

    @Test
    public void answerFillsTheList() {
        RecordingView view = new RecordingView();
        RankEvents.OnHourRankResponse response = new RankEvents.OnHourRankResponse(
                Collections.singletonList(new RevenueHourRankItem()), new RevenueHourRankItem(), 0L, false, true);

        new HourRankPresenter(view).onQueryHourRank(response);

        assertEquals(Collections.singletonList("data"), view.calls);
        assertSame(response, view.data);
    }

    @Test
    public void failedQueryShowsOfflineOrErrorByNetwork() {
        RecordingView view = new RecordingView();
        HourRankPresenter presenter = new HourRankPresenter(view);
        RankEvents.OnHourRankResponse failed = new RankEvents.OnHourRankResponse(null, null, 0L, true, true);

        Properties.networkAvailable.set(false);
        presenter.onQueryHourRank(failed);
        Properties.networkAvailable.set(true);
        presenter.onQueryHourRank(failed);

        assertEquals(java.util.Arrays.asList("offline", "error"), view.calls);
    }
}
