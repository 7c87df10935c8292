package com.duowan.kiwi.inputbar.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.duowan.kiwi.inputbar.impl.dialog.SpeakLimitDialog;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.landscape.common.VideoLandScapeInputBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.ConfigStore2;
import app.core.InputTextEvent;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The input bar views as a host opens them through the component's UI: the landscape input bar
 * hands the typed text on when sent, and the speak rules dialog stops asking once agreed to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputBarUITest {

    private final List<String> mTexts = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onInputText(InputTextEvent event) {
        mTexts.add(event.text);
    }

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
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
    }

    @Test
    public void landscapeInputBarSendsTypedText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceCenter2.getService(IInputBarComponent.class).getUI().showVideoShareInputBarDialog(activity, "share-1");
        shadowOf(Looper.getMainLooper()).idle();
        VideoLandScapeInputBar bar = (VideoLandScapeInputBar) activity.getSupportFragmentManager().findFragmentByTag("share-1");
        assertNotNull(bar);
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);

        bar.mInputBar.setEditTextString("hello barrage");
        bar.mInputBar.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mTexts.size());
        assertEquals("hello barrage", mTexts.get(0));
        assertFalse(bar.mIsShow);
    }

    @Test
    public void agreeingToSpeakRulesStopsAsking() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfigStore2.setNeedShowSpeakLimit(true);
        final boolean[] agreed = {false};
        ServiceCenter2.getService(IInputBarComponent.class).getUI().showSpeakLimitDialog(activity, new IShowSpeakLimitListener.ISpeakLimitDialogListener() {
            @Override
            public void onUserAgree() {
                agreed[0] = true;
            }

            @Override
            public void onUserCancel() {
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SpeakLimitDialog);
        ((SpeakLimitDialog) dialog).mTvAgree.performClick();

        assertTrue(agreed[0]);
        assertFalse(dialog.isShowing());
        assertFalse(ConfigStore2.needShowSpeakLimit());
        ConfigStore2.setNeedShowSpeakLimit(true);
    }
}
