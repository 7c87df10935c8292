package com.dallevex.lizard.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.lizard.sdk.download.LZTplConfig;
import com.dallevex.lizard.sdk.manager.LZTplManager;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.LizardInitAction;

/** Once the start's Lizard task has run, a template look-up waits for the template store's set-up and answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LizardTemplateSetupTest {

    @Test
    public void templateLookUpAnswersAfterTheStartTask() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        new LizardInitAction().run();
        LizardInitAction.templateCache.put("user_sign", "https://cdn.example/user_sign.zip");

        LZTplConfig config = LZTplManager.instance().configWithName("user_sign");
        assertEquals("user_sign", config.name);
    }
}
