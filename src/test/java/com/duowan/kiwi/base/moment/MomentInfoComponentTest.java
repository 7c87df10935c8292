package com.duowan.kiwi.base.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.GetMomentListByUidRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.accompany.ui.iview.IDynamicView;
import com.duowan.kiwi.accompany.ui.presenter.DynamicPresenter;
import com.duowan.kiwi.base.moment.api.IMomentInfoComponent;
import com.duowan.kiwi.base.moment.listline.MomentSinglePicViewObject;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.component.LineItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.TimeStamp;

/** A master's moment page (DynamicPresenter) gets its rows from the registered moment component and drops a deleted moment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MomentInfoComponentTest {

    @Test
    public void dynamicPageBuildsAndDeletesMoments() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        assertTrue(ServiceCenter2.getService(IMomentInfoComponent.class) instanceof MomentInfoComponent);

        final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        final Bundle args = new Bundle();
        final List<LineItem> shown = new ArrayList<>();
        IDynamicView view = (IDynamicView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IDynamicView.class},
                (proxy, method, a) -> {
                    switch (method.getName()) {
                        case "getActivity": return activity;
                        case "getArguments": return args;
                        case "getDataList": return shown;
                        case "endRequest": shown.addAll((List) a[0]); return null;
                        case "isVisibleToUser": return true;
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        DynamicPresenter presenter = new DynamicPresenter(view);
        presenter.mRefreshMode = RefreshListener.RefreshMode.REPLACE_ALL;

        GetMomentListByUidRsp rsp = new GetMomentListByUidRsp();
        rsp.vMoments = new ArrayList<>();
        for (long id : new long[]{11L, 12L}) {
            MomentInfo info = new MomentInfo();
            info.lMomId = id;
            info.sContent = "moment " + id;
            rsp.vMoments.add(info);
        }
        rsp.lSeed = DynamicPresenter.SEED_END;
        new DynamicPresenter.DynamicDataCallBack2(presenter).onResponse(rsp, null);
        shadowOf(Looper.getMainLooper()).idle();

        // two moment rows and the blank closing the last page
        assertEquals(3, shown.size());
        MomentSinglePicViewObject first = (MomentSinglePicViewObject) shown.get(0).getLineItem();
        assertEquals(11L, first.momentId);
        assertEquals("moment 11", first.mainBody);

        presenter.onMomentDeleteSuccess(new TimeStamp(11L, 0L));
        assertEquals(2, shown.size());
        assertEquals(12L, ((MomentSinglePicViewObject) shown.get(0).getLineItem()).momentId);
    }
}
