package com.duowan.kiwi.base.resinfo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.dynamicconfig.DynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.base.resinfo.ResType;
import com.duowan.kiwi.base.resinfo.api.IResDownLoader;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The resource module as the gift, banner and bubble managers get it through ServiceCenter2, and
 * the adapter that gathers its per-file download callbacks into one queue result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResinfoModuleTest {

    static class Item extends ResDownloadItem {
        Item(int id, String url) {
            super(id, url, PropType.BASIC, "/.test");
        }

        @Override
        public ResType resType() {
            return ResType.Gift;
        }
    }

    static class Recorder extends IResDownLoader.DownloadResListener<Item> {
        int finishedCount;
        List<IResDownLoader.Success<Item>> succeed;
        List<IResDownLoader.Failure<Item>> failed;

        @Override
        public void onQueueFinished(List<IResDownLoader.Success<Item>> succeedList, List<IResDownLoader.Failure<Item>> failedList) {
            finishedCount++;
            succeed = succeedList;
            failed = failedList;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void nullItemStillFinishesTheQueue() {
        IResinfoModule module = ServiceCenter2.getService(IResinfoModule.class);
        assertTrue(module instanceof ResinfoModule);
        Recorder recorder = new Recorder();
        module.downloadResItem((Item) null, recorder);
        assertEquals(1, recorder.finishedCount);
        assertTrue(recorder.succeed.isEmpty());
        assertTrue(recorder.failed.isEmpty());
    }

    @Test
    public void batchWithTheNewDownloaderSwitchedOffStillFinishesTheQueue() {
        DynamicConfigModule config = (DynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class);
        IDynamicConfigResult oldData = config.mData;
        Map<String, String> values = new HashMap<>();
        values.put("key_use_new_download_component", "false");
        config.mData = new DynamicConfigResult(values);
        try {
            Recorder recorder = new Recorder();
            ServiceCenter2.getService(IResinfoModule.class).downloadResItem(Arrays.asList(new Item(1, "http://res.test/a.zip")), recorder);
            assertEquals(1, recorder.finishedCount);
            assertTrue(recorder.succeed.isEmpty());
            assertTrue(recorder.failed.isEmpty());
        } finally {
            config.mData = oldData;
        }
    }

    private static NewDownloadInfo info(Item item, String dir, String name) {
        return new NewDownloadInfo.Builder(item.getUrl(), dir, name).setId(item.getUrl() + dir + name).build();
    }

    @Test
    public void adapterReportsTheQueueOnceEveryFileEnded() {
        Item a = new Item(1, "http://res.test/a.zip");
        Item b = new Item(2, "http://res.test/b.png");
        Recorder recorder = new Recorder();
        DownloadResListenerAdapter<Item> adapter = new DownloadResListenerAdapter<>(recorder, Arrays.asList(a, b));

        NewDownloadInfo infoA = info(a, "/data/res", "a.zip");
        adapter.onSuccess(infoA, "/data/res", "a.zip", 10);
        // A repeated end of the same file is not counted twice.
        adapter.onFileAlreadyExist(infoA, "/data/res", "a.zip");
        assertEquals(0, recorder.finishedCount);

        adapter.onFailed(info(b, "/data/res", "b.png"), "timeout");
        assertEquals(1, recorder.finishedCount);
        assertEquals(1, recorder.succeed.size());
        assertSame(a, recorder.succeed.get(0).mItem);
        assertEquals(1, recorder.failed.size());
        assertSame(b, recorder.failed.get(0).mItem);
    }

    @Test
    public void dropsNullAndRepeatedUrls() {
        Item a = new Item(1, "http://res.test/a.zip");
        Item again = new Item(3, "http://res.test/a.zip");
        Item b = new Item(2, "http://res.test/b.png");
        List<Item> list = new ArrayList<>(Arrays.asList(a, null, again, b));
        DownloadResListenerAdapter.filterNullItem(list);
        DownloadResListenerAdapter.filterUrlRepeatItem(list);
        assertEquals(Arrays.asList(a, b), list);
    }
}
