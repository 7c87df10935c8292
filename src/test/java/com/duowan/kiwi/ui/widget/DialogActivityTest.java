package com.duowan.kiwi.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.duowan.ark.ArkValue;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.springboard.impl.to.basic.LaunchWeixinMiniProgramAction;
import com.duowan.kiwi.ui.utils.NewActivityDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.OpenWeixinTipsListener;

/** A NewActivityDialog shown from the app context opens the blank host page, which shows the creator's dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogActivityTest {

    @Test
    public void hostPageShowsTheCreatedDialog() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        HuyaUIConstant.init(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        NewActivityDialog.Companion.create(new OpenWeixinTipsListener(new LaunchWeixinMiniProgramAction(), null)).show(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), intent.getComponent().getClassName());

        DialogActivity host = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("NewActivityDialog#dialog");
        assertNotNull(dialog);
        assertTrue(dialog.isAdded());
    }
}
