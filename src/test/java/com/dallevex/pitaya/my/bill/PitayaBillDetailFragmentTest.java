package com.dallevex.pitaya.my.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import android.widget.LinearLayout;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The receipt page as its route builds it: picking the other filter relabels the filter tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaBillDetailFragmentTest {

    @Test
    public void filterPickRelabelsTheTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Class<?> cls = KRouterCore.getInstance().getPageClass("mypitaya/receiptDetail");
        assertEquals(PitayaBillDetailFragment.class, cls);
        Fragment page = activity.getSupportFragmentManager().getFragmentFactory().instantiate(cls.getClassLoader(), cls.getName());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        TextView filter = page.requireView().findViewById(com.dallevex.pitaya.R.id.bill_tab_filter);
        filter.performClick();
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertTrue(window.isShowing());
        ((LinearLayout) window.getContentView()).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("收入", filter.getText().toString());
    }
}
