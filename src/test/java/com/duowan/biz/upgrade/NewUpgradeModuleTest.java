package com.duowan.biz.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.upgrade.api.INewUpgradeModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.MobileUpdateProperties;
import app.core.MobileUpdateState;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The upgrade module as the settings page reaches it: with update info at hand it shows the
 * upgrade dialog, and the dialog follows the download state the module writes (progress of a
 * forced update, then a failed download lets the user retry).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class NewUpgradeModuleTest {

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
        // the app is in the foreground, as when a page of it is resumed
        BaseApp.sAppResumeStatus = 1;
    }

    @After
    public void tearDown() {
        BaseApp.sAppResumeStatus = 0;
        MobileUpdateProperties.mobileUpdateInfo.set(null);
        MobileUpdateProperties.mobileUpdateState.set(null);
    }

    @Test
    public void upgradeDialogFollowsTheDownloadState() {
        GetMobileUpdateInfoRsp rsp = new GetMobileUpdateInfoRsp();
        rsp.iIsUpdateType = 2;
        rsp.sNewVersion = "9.9.9";
        rsp.sInfo = "Fixes";
        rsp.sAppUrl = "https://update.example/app.apk";
        MobileUpdateProperties.mobileUpdateInfo.set(rsp);

        INewUpgradeModule module = ServiceCenter2.getService(INewUpgradeModule.class);

        assertTrue(module instanceof NewUpgradeModule);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        module.showNewUpgradeDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        NewUpgradeDialog dialog = (NewUpgradeDialog) activity.getSupportFragmentManager().findFragmentByTag(NewUpgradeDialog.TAG);
        assertNotNull(dialog);
        assertTrue(dialog.mIsForce);

        MobileUpdateProperties.mobileUpdateState.set(new MobileUpdateState.Progress(40, 100, 40));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, dialog.mUpgradeView.mUpgradeProgress.getProgress());
        assertFalse(dialog.mUpgradeView.mUpgradeNow.isEnabled());

        MobileUpdateProperties.mobileUpdateState.set(new MobileUpdateState.Finished(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.mUpgradeView.mUpgradeNow.isEnabled());
    }
}
