package com.dallevex.giftlist.income;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSProtocol;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.QueryLiveIncomeDetailReq;
import com.duowan.ark.ArkValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import core.LiveStartTimeHolder;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomeStreamPresenterTest {

    private final List<QueryLiveIncomeDetailReq> sent = new ArrayList<>();
    private Application savedContext;
    private NSProtocol savedProtocol;

    @Before
    public void setUp() {
        savedContext = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        savedProtocol = NS.sProtocols.get(WupProtocol.class);
        NS.initProtocol(WupProtocol.class, new WupProtocol() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T create(Class<T> api) {
                return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class[]{api}, (proxy, method, args) -> {
                    sent.add((QueryLiveIncomeDetailReq) args[0]);
                    return Observable.never();
                });
            }
        });
    }

    @After
    public void tearDown() {
        ArkValue.gContext = savedContext;
        LiveStartTimeHolder.startTime.reset();
        if (savedProtocol != null) {
            NS.initProtocol(WupProtocol.class, (WupProtocol) savedProtocol);
        } else {
            NS.sProtocols.remove(WupProtocol.class);
            NS.sApis = NS.newApiCache();
        }
    }

    @Test
    public void incomeRequestSendsSecondsSinceLiveStart() {
        LiveStartTimeHolder.startTime.set(System.currentTimeMillis() - 90_000L);

        new IncomeStreamPresenter().loadIncomeDetail(true);

        assertEquals(1, sent.size());
        assertEquals(90, sent.get(0).iLiveDura, 2);
    }
}
