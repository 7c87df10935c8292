package com.duowan.live.upgrade.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.Ark;
import com.duowan.live.upgrade.NewUpgradeModule;
import com.duowan.live.upgrade.widget.NewUpgradeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
}
