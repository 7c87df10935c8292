package com.duowan.kiwi.accompany.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.pitaya.R;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.ui.widget.MasterLevelDialogFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The accompany component as the app registers it: a master's level badge opens the level dialog,
 * lit when the level is lit up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccompanyComponentTest {

    @Test
    public void litLevelOpensLevelDialogLit() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceCenter2.getService(IAccompanyComponent.class)
                .showMasterLevelDialog(host.getSupportFragmentManager(), 1001L, 12, true);
        ShadowLooper.idleMainLooper();

        Fragment shown = host.getSupportFragmentManager().findFragmentByTag(MasterLevelDialogFragment.TAG);
        assertTrue(shown instanceof MasterLevelDialogFragment);
        assertTrue(((MasterLevelDialogFragment) shown).getDialog().isShowing());
        View root = shown.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_container_light).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_container_dark).getVisibility());
    }
}
