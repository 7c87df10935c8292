package com.duowan.kiwi.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.fragment.CommonRechargeFragment;
import com.duowan.kiwi.pay.entity.CommonRechargeParam;
import com.duowan.kiwi.pay.ui.IPayDialogHelper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The pay dialog service as the gift panel asks for it: the common exchange dialog opens over the activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayDialogHelperTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        HuyaUIConstant.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @Test
    public void commonExchangeDialogOpens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IPayDialogHelper helper = ServiceCenter2.getService(IPayDialogHelper.class);
        assertTrue(helper instanceof PayDialogHelper);

        helper.showCommonExchangeDialog(activity, 1, 10, 1.0F, 10.0F, "gift", false, false);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(CommonRechargeFragment.TAG);
        assertNotNull(shown);
        assertNotNull(shown.getView());
    }
}
