package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.badge.superfans.ISuperFansView;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGlobalRechargePageHolder;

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

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/** A super-fans order that the pay platform does not place ends as a failed order, never as paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuperFansPresenterTest {

    private final List<Integer> statuses = new ArrayList<>();
    private final List<Boolean> rechargeResults = new ArrayList<>();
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

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onRechargeResult(RechargeResultEvent event) {
        rechargeResults.add(event.isSuccess());
    }

    @Test
    public void failedPaymentSendsAFailedRechargeResult() {
        ServiceCenter2.getService(IGlobalRechargePageHolder.class).setCurrentRechargePage("super_fans");
        presenter.isRecharging = true;
        ArkUtils.register(this);
        try {
            presenter.onRechargeFail(new ErrorInfo(1, "pay failed"));
        } finally {
            ArkUtils.unregister(this);
            ServiceCenter2.getService(IGlobalRechargePageHolder.class).setCurrentRechargePage("none");
        }
        assertEquals(Collections.singletonList(false), rechargeResults);
    }
}
