package com.duowan.kiwi.inputbar.impl.container.pubtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.IInputBarUI;
import com.duowan.kiwi.inputbar.api.view.IPubTextContainer;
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
 * The live room's text input as a room opens it through the input bar component's UI: the panel
 * over the room's keyboard area, whose send button follows the typed text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PubTextContainerTest {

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
    }

    @Test
    public void inputBarCreatesPubTextContainerWhoseSendFollowsText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        LayoutInflater.from(activity).inflate(R.layout.pub_text_keyboard_area, root, true);
        activity.setContentView(root);

        IInputBarUI ui = ServiceCenter2.getService(IInputBarComponent.class).getUI();
        IPubTextContainer container = ui.createPubTextContainer(activity, root, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(container instanceof PubTextContainer);
        assertSame(container, ui.getPubTextContainer());
        PubTextContainer pubText = (PubTextContainer) container;
        assertFalse(pubText.mSend.isEnabled());

        pubText.mInputEdit.setText("hello");
        assertTrue(pubText.mSend.isEnabled());
        assertEquals(View.VISIBLE, pubText.mClearButton.getVisibility());

        pubText.mInputEdit.setText("");
        assertFalse(pubText.mSend.isEnabled());
        assertEquals(View.GONE, pubText.mClearButton.getVisibility());
        ui.resetPubTextContainer();
    }
}
