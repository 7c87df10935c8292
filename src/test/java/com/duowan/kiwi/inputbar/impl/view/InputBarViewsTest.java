package com.duowan.kiwi.inputbar.impl.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.bar.IChatInputBar;
import com.duowan.kiwi.inputbar.api.view.IImmerseInputBar;
import com.duowan.kiwi.inputbar.impl.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The room's chat and immersive input bars as a room adds them through the input bar component's
 * UI.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputBarViewsTest {

    private FragmentActivity mActivity;
    private FrameLayout mParent;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        HuyaUIConstant.init(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mParent = new FrameLayout(mActivity);
        mActivity.setContentView(mParent);
    }

    @Test
    public void chatInputBarHandsOnOnlyASendableHint() {
        IChatInputBar bar = ServiceCenter2.getService(IInputBarComponent.class).getUI().addChatInputBar(mActivity, mParent);

        assertSame(bar, mParent.getChildAt(0));
        bar.setHint("聊点什么", true);
        assertEquals("聊点什么", bar.getHintToEdit().toString());
        bar.setHint("聊点什么", false);
        assertEquals("", bar.getHintToEdit().toString());
    }

    @Test
    public void immerseInputBarTellsItsListenerOfInputClicks() {
        IImmerseInputBar bar = ServiceCenter2.getService(IInputBarComponent.class).getUI().attachImmerseInputBar(mActivity, mParent, true);
        final int[] inputClicks = {0};
        bar.setOnButtonClickListener(new IImmerseInputBar.OnButtonClickListener() {
            @Override
            public void onInputViewClick() {
                inputClicks[0]++;
            }

            @Override
            public void onSettingClick() {
            }

            @Override
            public void onShareClick() {
            }
        });

        assertSame(bar, mParent.getChildAt(0));
        assertTrue(((ImmerseInputBar) bar).mInputEdit.performClick());
        assertEquals(1, inputClicks[0]);
    }
}
