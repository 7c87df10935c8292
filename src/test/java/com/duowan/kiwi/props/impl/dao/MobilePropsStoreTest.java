package com.duowan.kiwi.props.impl.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.duowan.HUYA.GetMobilePropsListRsp;
import com.duowan.HUYA.MobilePropsItem;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;
import com.dallevex.mtp.hyns.protocol.NSImplProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The props list cache: a response saved under "uid_type" in the Room database (mobile_props.db,
 * through MobilePropsDatabase_Impl) reads back whole; an unknown key gives the caller's default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MobilePropsStoreTest {

    @Test
    public void savedListReadsBackByKey() throws Exception {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        // The long-link SDK registers the synced clock; the store stamps each row with it.
        NSImplProtocol protocol = new NSImplProtocol();
        protocol.registerImpl(NSTimeSyncApi.class, () -> 1_700_000_000_000L);
        NS.initProtocol(NSImplProtocol.class, protocol);

        MobilePropsItem item = new MobilePropsItem();
        item.iPropsId = 20;
        item.sPropsName = "rocket";
        ArrayList<MobilePropsItem> items = new ArrayList<>();
        items.add(item);
        GetMobilePropsListRsp rsp = new GetMobilePropsListRsp();
        rsp.vPropsItemList = items;
        rsp.sMd5 = "md5-1";

        // Room refuses the main thread; the props module reads and writes from its worker.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            onWorker(worker, () -> {
                MobilePropsStore.INSTANCE.saveMobilePropsList("123_2", rsp);
                MobilePropsStore.INSTANCE.updateAccessTime("123_2");
                return null;
            });
            GetMobilePropsListRsp fallback = new GetMobilePropsListRsp();
            GetMobilePropsListRsp read = onWorker(worker, () -> MobilePropsStore.INSTANCE.getMobilePropsList("123_2", fallback));
            GetMobilePropsListRsp missing = onWorker(worker, () -> MobilePropsStore.INSTANCE.getMobilePropsList("0_1", fallback));

            assertEquals("md5-1", read.sMd5);
            assertEquals(1, read.vPropsItemList.size());
            assertEquals(20, read.vPropsItemList.get(0).iPropsId);
            assertEquals("rocket", read.vPropsItemList.get(0).sPropsName);
            assertSame(fallback, missing);
            assertEquals(1, (int) onWorker(worker, () -> MobilePropsDatabaseKt.getMobilePropsDatabase().mobilePropsDao().getMobilePropsListSize()));
        } finally {
            worker.shutdownNow();
        }
    }

    private static <T> T onWorker(ExecutorService worker, Callable<T> job) throws Exception {
        return worker.submit(job).get();
    }
}
