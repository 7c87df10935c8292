package com.dallevex.pitaya.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.sql.SqlHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.search.api.ISearchModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The search service clears the stored search history (every row of its table) in the background. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaSearchModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void clearSearchHistoryDeletesEveryRow() throws Exception {
        SqlHelper.syncCreateOrUpdate(BaseApp.gContext, new Model.Search("master", 1L, 0));
        SqlHelper.syncCreateOrUpdate(BaseApp.gContext, new Model.Search("skill", 2L, 0));
        assertEquals(2, SqlHelper.syncQueryForAll(BaseApp.gContext, Model.Search.class).size());

        ServiceCenter2.getService(ISearchModule.class).clearSearchHistory();

        long end = System.currentTimeMillis() + 10000;
        while (!SqlHelper.syncQueryForAll(BaseApp.gContext, Model.Search.class).isEmpty()) {
            Thread.sleep(20);
            assertTrue(System.currentTimeMillis() < end);
        }
    }
}
