package com.dallevex.pitaya.accompany.heartbeat;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.pitaya.accompany.R;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLogMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The report reason sheet of the heartbeat cards: tapping outside the reason list closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportOptionDlgFragmentTest {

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
        Properties.networkAvailable.set(false);
    }

    @After
    public void tearDown() {
        Properties.networkAvailable.set(true);
    }

    @Test
    public void tapOutsideTheReasonsClosesTheSheetWhileOffline() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReportOptionDlgFragment sheet = new ReportOptionDlgFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ReportOptionDlgFragment.KEY_REPORT_REASEON_LIST, new ArrayList<>(Arrays.asList("广告", "辱骂")));
        args.putLong(ReportOptionDlgFragment.KEY_REPORT_ID, 42L);
        sheet.setArguments(args);
        sheet.show(activity.getSupportFragmentManager(), ReportOptionDlgFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isAdded());

        sheet.requireView().findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ReportOptionDlgFragment.TAG));
    }
}
