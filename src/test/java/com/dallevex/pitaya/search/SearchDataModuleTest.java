package com.dallevex.pitaya.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.sql.SqlHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.search.api.ISearchDataModule;
import com.duowan.kiwi.search.api.SearchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;

/** The search home asks the search data service for the search history: it answers on the bus, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchDataModuleTest {

    volatile List<Model.Search> histories;

    @Subscribe
    public void onHistory(SearchEvent.GetSearchHistoryResponse response) {
        histories = response.histories;
    }

    @Test
    public void historyComesBackNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        SqlHelper.syncCreateOrUpdate(app, new Model.Search("older", 1L, 0));
        SqlHelper.syncCreateOrUpdate(app, new Model.Search("newer", 2L, 0));
        ArkUtils.register(this);

        ServiceCenter2.startService(ISearchDataModule.class);
        ArkUtils.send(new SearchEvent.GetSearchHistoryEvent());

        long end = System.currentTimeMillis() + 10000;
        while (histories == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ArkUtils.unregister(this);
        assertNotNull(histories);
        assertEquals(2, histories.size());
        assertEquals("newer", histories.get(0).text);
        assertEquals("older", histories.get(1).text);
    }
}
