package com.duowan.kiwi.inputbar.impl.punchline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.SharedStringCache;

/**
 * A locked emoticon opens the unlock dialog through the input bar component's UI: one dialog at a
 * time, marked as showing while it is up, closed when the page pauses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmoticonUnlockDialogFragmentTest {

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
    }

    @Test
    public void unlockDialogShowsOnceAndClosesOnPause() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();

        boolean shown = ServiceCenter2.getService(IInputBarComponent.class).getUI().showEmotionUnLockFragment(activity, 42L, "emo-1", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown);
        Fragment first = activity.getSupportFragmentManager().findFragmentByTag(EmoticonUnlockDialogFragment.TAG);
        assertNotNull(first);
        assertEquals("1", SharedStringCache.getValue(EmoticonUnlockDialogFragment.REC_CONTAINER_EMOTICON_UNLOCK, ""));

        ServiceCenter2.getService(IInputBarComponent.class).getUI().showEmotionUnLockFragment(activity, 43L, "emo-2", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(42L, first.getArguments().getLong(EmoticonUnlockDialogFragment.KEY_PACKAGE_ID));

        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(EmoticonUnlockDialogFragment.TAG));
        assertEquals("0", SharedStringCache.getValue(EmoticonUnlockDialogFragment.REC_CONTAINER_EMOTICON_UNLOCK, ""));
    }
}
