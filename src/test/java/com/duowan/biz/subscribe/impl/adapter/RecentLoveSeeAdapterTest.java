package com.duowan.biz.subscribe.impl.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.SubscribeTabHeaderItem;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The recent-love-see row strip: rows bind from the recent list first, so it sizes the strip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentLoveSeeAdapterTest {

    @Test
    public void rowCountFollowsTheListRowsBindFrom() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        RecentLoveSeeAdapter adapter = new RecentLoveSeeAdapter(new RecyclerView(app), RecentLoveSeeAdapter.DETAIL_MODE);
        adapter.setRecentLoveSeeList(new ArrayList<>(Arrays.asList(new SubscribeTabHeaderItem(), new SubscribeTabHeaderItem())));
        adapter.setSubscriberStatList(new ArrayList<>(Arrays.asList(new SubscriberStat(), new SubscriberStat(), new SubscriberStat())));

        assertEquals(2, adapter.getItemCount());
    }
}
