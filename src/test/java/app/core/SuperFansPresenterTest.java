package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.badge.superfans.ISuperFansView;
import com.duowan.kiwi.pay.api.IExchangeModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A super-fans order that the pay platform does not place ends as a failed order, never as paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuperFansPresenterTest {

    private final List<Integer> statuses = new ArrayList<>();
    private SuperFansPresenter presenter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        presenter = new SuperFansPresenter(new ISuperFansView() {
            public Activity getActivity() { return null; }
            public void showStatus(int kind) { statuses.add(kind); }
            public void showStatus(int kind, String msg) { statuses.add(kind); }
            public void showRechargingDialog(int propId) { }
            public void dismissRechargingDialog() { }
            public void showQueryingResultDialog() { }
            public void dismissQueryingResultDialog() { }
            public void removeFragment() { }
        });
        presenter.register();
    }

    @After
    public void tearDown() {
        presenter.unregister();
    }

    @Test
    public void unplacedOrderShowsOrderFailure() {
        presenter.isRecharging = true;
        ServiceCenter2.getService(IExchangeModule.class).payForSuperFans(null,
                new PayOrderParams("WeixinApp", "30", "", "app", "1001", "1", "", "", null, "1046", null));
        assertEquals(1, statuses.size());
        assertEquals(-1, (int) statuses.get(0));
    }
}
