package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.common.helper.RouterHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The download manager as the download tip dialog opens it (RouterHelper.toDownloadManager): the
 * route starts the page with its download, appointment and upgrade tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerApkActivityTest {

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
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void routeOpensThePageWithItsThreeTabs() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.toDownloadManager(from, DownloadManagerApkFragment.INDEX_DOWNLOAD);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(DownloadManagerApkActivity.class.getName(), intent.getComponent().getClassName());

        DownloadManagerApkActivity page = Robolectric.buildActivity(DownloadManagerApkActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManagerApkFragment pageFragment = find(page, DownloadManagerApkFragment.class);
        assertNotNull(pageFragment);
        assertEquals(3, pageFragment.mAdapter.getCount());
        assertTrue(pageFragment.mPresenter instanceof DownloadManagerApkPresenter);

        // the download tab is the one shown first, bound to its presenter
        DownloadManagerDownloadTabFragment downloadTab = find(page, DownloadManagerDownloadTabFragment.class);
        assertNotNull(downloadTab);
        assertTrue(downloadTab.mPresenter instanceof DownloadManagerDownloadTabPresenter);
        assertEquals(0, downloadTab.mPresenter.getTabIndex());
    }

    static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            F inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
