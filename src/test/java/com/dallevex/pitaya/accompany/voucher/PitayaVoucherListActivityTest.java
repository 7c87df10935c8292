package com.dallevex.pitaya.accompany.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.duowan.HUYA.ACCouponBase;
import com.duowan.HUYA.ACCouponInfo;
import com.duowan.HUYA.ACCouponStatuInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.ui.fragments.VouchersFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The voucher list opened to choose a voucher for an order: the vouchers that can pay it come first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaVoucherListActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
    }

    private static ACCouponInfo coupon(String id, int status, int threshold) {
        ACCouponInfo info = new ACCouponInfo();
        info.tCP = new ACCouponBase();
        info.tCP.sName = "union";
        info.tCP.iPrice = 500;
        info.tCP.iThreshold = threshold;
        info.tInfo = new ACCouponStatuInfo();
        info.tInfo.sId = id;
        info.tInfo.iStatus = status;
        return info;
    }

    @Test
    public void usableVouchersComeFirst() {
        ArrayList<ACCouponInfo> vouchers = new ArrayList<>();
        vouchers.add(coupon("used", 4, 0));
        vouchers.add(coupon("tooHigh", 2, 5000));
        vouchers.add(coupon("fits", 2, 1000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PitayaVoucherListActivity.class)
                .putExtra("voucher_price", 3000)
                .putExtra("choose_to_pay_order", true)
                .putParcelableArrayListExtra("voucher_list", vouchers);

        PitayaVoucherListActivity activity = Robolectric.buildActivity(PitayaVoucherListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        VouchersFragment fragment = (VouchersFragment) activity.getSupportFragmentManager().findFragmentByTag("VouchersFragment");
        assertNotNull(fragment);
        assertNotNull(fragment.mAdapter);
        assertEquals(3, fragment.mAdapter.getItemCount());
        assertEquals("fits", fragment.mAdapter.data.get(0).tInfo.sId);
        assertEquals("used", fragment.mAdapter.data.get(1).tInfo.sId);
        assertEquals("tooHigh", fragment.mAdapter.data.get(2).tInfo.sId);
    }

    @Test
    public void recreatedScreenShowsOneVoucherList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PitayaVoucherListActivity.class)
                .putExtra("voucher_price", 3000)
                .putParcelableArrayListExtra("voucher_list", new ArrayList<ACCouponInfo>());
        ActivityController<PitayaVoucherListActivity> controller = Robolectric.buildActivity(PitayaVoucherListActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        int lists = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof VouchersFragment) {
                lists++;
            }
        }
        assertEquals(1, lists);
    }
}
