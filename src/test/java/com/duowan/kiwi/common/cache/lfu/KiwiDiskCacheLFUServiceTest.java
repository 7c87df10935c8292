package com.duowan.kiwi.common.cache.lfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.resinfo.ResType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * Visits to gift and privilege resources are counted (always in debug builds) and a flush writes
 * them to the stat database; other resource types are not counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiwiDiskCacheLFUServiceTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.setDebuggable(true);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @After
    public void tearDown() {
        ArkValue.setDebuggable(false);
    }

    /** The stored rows whose path ends with the given one, read off the main thread as Room requires, once the write has landed. */
    private static List<FileLFUStatInfo> rows(final String path) throws InterruptedException {
        final List<List<FileLFUStatInfo>> out = new ArrayList<>();
        Thread reader = new Thread(() -> {
            FileLFUStatInfoDao dao = FileStatDatabaseKt.getKiwiDiskCacheLFUDatabase().getFileLFUStatInfoDao();
            List<FileLFUStatInfo> rows = new ArrayList<>();
            long end = System.currentTimeMillis() + 3000;
            while (rows.isEmpty() && System.currentTimeMillis() < end) {
                SystemClock.sleep(50);
                for (FileLFUStatInfo row : dao.queryDaysFromNow(Long.MAX_VALUE / 2)) {
                    if (row.getResPath().endsWith(path)) {
                        rows.add(row);
                    }
                }
            }
            out.add(rows);
        });
        reader.start();
        reader.join();
        return out.get(0);
    }

    @Test
    public void giftVisitsAreWrittenOnFlush() throws Exception {
        IKiwiDiskCacheLFUService service = ServiceCenter2.getService(IKiwiDiskCacheLFUService.class);
        assertTrue(service instanceof KiwiDiskCacheLFUService);
        File gift = new File(BaseApp.gContext.getFilesDir(), ".props/101/anim");

        service.autoIncrementVisitCount(ResType.Gift, KiwiDiskCacheLFUUseType.USE, gift);
        service.autoIncrementVisitCount(ResType.Gift, KiwiDiskCacheLFUUseType.USE, gift);
        service.flushStatInfo();

        List<FileLFUStatInfo> rows = rows(".props/101/anim");
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getVisitCount());
        assertEquals("gift", rows.get(0).getResType());
    }

    @Test
    public void otherResourcesAreNotCounted() throws Exception {
        IKiwiDiskCacheLFUService service = ServiceCenter2.getService(IKiwiDiskCacheLFUService.class);
        File other = new File(BaseApp.gContext.getFilesDir(), ".emot/7/a");
        File gift = new File(BaseApp.gContext.getFilesDir(), ".props/102/anim");

        service.autoIncrementVisitCount(ResType.Default, KiwiDiskCacheLFUUseType.USE, other);
        service.autoIncrementVisitCount(ResType.Gift, KiwiDiskCacheLFUUseType.USE, gift);
        service.flushStatInfo();

        assertEquals(1, rows(".props/102/anim").size());
        assertTrue(rows(".emot/7/a").isEmpty());
    }
}
