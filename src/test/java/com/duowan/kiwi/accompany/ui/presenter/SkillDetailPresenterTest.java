package com.duowan.kiwi.accompany.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.accompany.ui.iview.ISkillDetailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.SkillDetailDynamicEvent;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.SkillDetailCommentCountEvent;

/**
 * The skill page picks its tab once both of its lists have answered: the comment count and the
 * dynamic list's full refresh (the event DynamicPresenter sends its parent).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkillDetailPresenterTest {

    @Test
    public void tabIsChosenOnceBothListsHaveAnswered() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        List<String> calls = new ArrayList<>();
        ISkillDetailView view = (ISkillDetailView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ISkillDetailView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        SkillDetailPresenter presenter = new SkillDetailPresenter(new Bundle(), view);
        presenter.onCreate(null);

        ArkUtils.send(new SkillDetailCommentCountEvent(3));
        ArkUtils.send(new SkillDetailDynamicEvent());
        presenter.onDestroy();

        assertTrue(calls.contains("updateCommentCount"));
        assertEquals(1, calls.stream().filter("selectWhichTab"::equals).count());
    }
}
