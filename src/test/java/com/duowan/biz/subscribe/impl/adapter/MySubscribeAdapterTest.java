package com.duowan.biz.subscribe.impl.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.SubscribeTabHeaderItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The "my subscribe" strip: an anchor with new moments the user has not opened shows a red dot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MySubscribeAdapterTest {

    @Test
    public void unreadMomentShowsRedDot() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MySubscribeAdapter adapter = new MySubscribeAdapter(list);
        adapter.setRecentLoveSeeList(new ArrayList<>(Collections.singletonList(
                new SubscribeTabHeaderItem(31L, "nick", "", MySubscribeAdapter.STATUS_LATEST_MOMENT, "", 1000L))));

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals(View.VISIBLE, ((MySubscribeAdapter.RecentLoveSeeViewHolder) holder).redDot.getVisibility());
    }
}
