package com.dallevex.unity.diypet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.pitaya.R;
import com.dallevex.unity.diypet.api.IDIYPetService;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.ui.widget.KiwiAlert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.UnityManager;

/**
 * The Unity module's pet-mount service as the registry answers it: a buy that the balance can't
 * pay opens the recharge prompt, titled for a buy, on the screen Unity runs over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DIYPetServiceTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void unpaidBuyOpensTheRechargePrompt() {
        IDIYPetService service = ServiceCenter2.getService(IDIYPetService.class);
        assertTrue(service instanceof DIYPetService);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityManager.getInstance().setActivity(activity);

        ((DIYPetService) service).showPayNotEnoughDialog(DIYPetService.BUY_PET_MOUNT);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof KiwiAlert && dialog.isShowing());
        assertEquals(activity.getString(R.string.buy_pet_mount), ((KiwiAlert) dialog).mTitle.getText().toString());
    }
}
