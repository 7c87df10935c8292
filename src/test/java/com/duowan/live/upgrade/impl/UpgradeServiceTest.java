package com.duowan.live.upgrade.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.Ark;
import com.duowan.ark.http.v2.wup.KiwiWupProtocol;
import com.duowan.live.upgrade.NewUpgradeModule;
import com.duowan.live.upgrade.downloadservice.DownloadService;
import com.duowan.live.upgrade.widget.NewUpgradeDialog;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.DefaultHttpTransporter;
import app.core.MobileUpdateState;
import app.core.UpgradeProperties;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpgradeServiceTest {

    @Test
    public void aPendingUpgradeShowsTheDialogAndClearsTheFlag() {
        GetMobileUpdateInfoRsp rsp = new GetMobileUpdateInfoRsp();
        rsp.sNewVersion = "9.9.9";
        rsp.sAppUrl = "http://127.0.0.1:9/none.apk";
        rsp.sInfo = "notes";
        UpgradeProperties.mobileUpdateInfo.set(rsp);
        Ark.startModule(NewUpgradeModule.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        UpgradeService service = new UpgradeService();
        service.setShowNewUpgradeDialog(true);
        assertTrue(service.isShowNewUpgradeDialog());

        service.showUpgradeDialog(activity, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(NewUpgradeDialog.TAG));
        assertFalse(service.isShowNewUpgradeDialog());
    }

    @Test
    public void aShowingUpgradeDialogTakesTheNewUpdateInfo() {
        GetMobileUpdateInfoRsp rsp = new GetMobileUpdateInfoRsp();
        rsp.sNewVersion = "9.9.9";
        rsp.sAppUrl = "http://127.0.0.1:9/none.apk";
        rsp.sInfo = "notes";
        UpgradeProperties.mobileUpdateInfo.set(rsp);
        Ark.startModule(NewUpgradeModule.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpgradeService service = new UpgradeService();
        service.showUpgradeDialog(activity, null);
        shadowOf(Looper.getMainLooper()).idle();

        GetMobileUpdateInfoRsp newer = new GetMobileUpdateInfoRsp();
        newer.sNewVersion = "9.9.10";
        newer.sAppUrl = "http://127.0.0.1:9/newer.apk";
        newer.sInfo = "newer notes";
        UpgradeProperties.mobileUpdateInfo.set(newer);
        service.showUpgradeDialog(activity, null);
        shadowOf(Looper.getMainLooper()).idle();

        NewUpgradeDialog dialog = (NewUpgradeDialog) activity.getSupportFragmentManager().findFragmentByTag(NewUpgradeDialog.TAG);
        assertEquals("newer notes", dialog.mUpgradeView.mUpgradeInfoPrompts.getText().toString());
        assertTrue(dialog.mUpgradeView.mTvVersionName.getText().toString().endsWith("9.9.10"));
    }

    @Test
    public void aFailedUpgradeDownloadEndsAsFailed() throws Exception {
        UpgradeProperties.apkUrl.set("http://127.0.0.1:9/none.apk");
        UpgradeProperties.apkVersion.set("9.9.9");
        // the module reports the result to a server that cannot be reached either
        System.setProperty(WupProtocol.SERVER_PROPERTY, "http://127.0.0.1:9/");
        NS.initProtocol(KiwiWupProtocol.class, new KiwiWupProtocol() {
            {
                setTransporter(new DefaultHttpTransporter());
            }
        });
        Ark.startModule(NewUpgradeModule.class);

        new UpgradeService().downUpgrade();
        shadowOf(Looper.getMainLooper()).idle();
        // the download service the module asked for; the server cannot be reached
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(intent);
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);

        long end = System.currentTimeMillis() + 10000;
        while (!(UpgradeProperties.upgradeStatus.get() instanceof MobileUpdateState.Finished)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.clearProperty(WupProtocol.SERVER_PROPERTY);
        MobileUpdateState status = UpgradeProperties.upgradeStatus.get();
        assertTrue(status instanceof MobileUpdateState.Finished);
        assertFalse(((MobileUpdateState.Finished) status).success);
    }
}
