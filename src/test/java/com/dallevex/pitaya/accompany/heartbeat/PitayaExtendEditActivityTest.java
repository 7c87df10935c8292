package com.dallevex.pitaya.accompany.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The heartbeat page's edit button opens accompanyPitaya/extend_edit: the declaration editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaExtendEditActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    private PitayaExtendEditActivity openFromRoute() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KRouterCore.builderFromString("accompanyPitaya/extend_edit").start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaExtendEditActivity.class.getName(), intent.getComponent().getClassName());
        PitayaExtendEditActivity page = Robolectric.buildActivity(PitayaExtendEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void routeOpensEditorThatCountsTheDeclaration() {
        PitayaExtendEditActivity page = openFromRoute();

        ((EditText) page.findViewById(R.id.et_extend_content)).setText("你好呀");

        assertEquals("扩列宣言 3/50", ((TextView) page.findViewById(R.id.tv_extend_limit)).getText().toString());
        // no voice yet, so the preview stays covered
        assertEquals(View.VISIBLE, page.findViewById(R.id.v_mask).getVisibility());
    }

    @Test
    public void publishWithoutVoiceAsksForTheVoice() {
        PitayaExtendEditActivity page = openFromRoute();

        ((EditText) page.findViewById(R.id.et_extend_content)).setText("你好呀");
        page.findViewById(R.id.extend_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("需要上传语音哦~", latestToast());
    }

    @Test
    public void backgroundButtonOpensTheBackgroundPicker() {
        PitayaExtendEditActivity page = openFromRoute();

        page.findViewById(R.id.bg_upload_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BgSelectDialogFragment dialog = (BgSelectDialogFragment) page.getSupportFragmentManager().findFragmentByTag("BgSelectDialogFragment");
        assertNotNull(dialog);
        assertNotNull(dialog.requireView().findViewById(R.id.bg_image_list));
    }
}
