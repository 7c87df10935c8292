package com.duowan.kiwi.liveinfo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.IVideoStyleModule;
import com.duowan.kiwi.liveinfo.api.ICloudSdkDynamicConfigModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The live info module as the room gets it through ServiceCenter2: it keeps the room info it is
 * given and tells the views bound to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveInfoModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        // As BaseApp does at start: the log folder (the media engine is given it) and MTP.
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void keepsTheRoomInfoItIsGivenAndTellsBoundViews() throws InterruptedException {
        ILiveInfoModule module = ServiceCenter2.getService(ILiveInfoModule.class);
        assertTrue(module instanceof LiveInfoModule);
        // The other two services of this package are handed out as well.
        assertTrue(ServiceCenter2.getService(IVideoStyleModule.class) instanceof VideoStyleModule);
        assertTrue(ServiceCenter2.getService(ICloudSdkDynamicConfigModule.class) instanceof CloudSdkDynamicConfigModule);

        final List<String> names = new ArrayList<>();
        Object view = new Object();
        module.getLiveInfo().bindingPresenterName(view, new ViewBinder<Object, String>() {
            @Override
            public boolean bindView(Object v, String name) {
                names.add(name);
                return false;
            }
        });

        ILiveTicket ticket = module.createLiveTicket();
        ticket.setPresenterUid(1001L);
        ticket.setSid(2002L);
        ticket.setPresenterName("presenter");
        // The ticket given becomes the live info, filled off the main thread.
        module.fillLiveInfo(ticket);
        long deadline = System.currentTimeMillis() + 5000;
        while (module.getLiveInfo().getPresenterUid() != 1001L && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1001L, module.getLiveInfo().getPresenterUid());
        assertEquals(2002L, module.getLiveInfo().getSid());
        assertEquals("presenter", module.getLiveInfo().getPresenterName());
        assertEquals("presenter", names.get(names.size() - 1));
    }
}
