package com.duowan.kiwi.im.messagelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.pitaya.AppStart;
import com.dallevex.pitaya.R;
import com.dallevex.pitaya.TinkerApp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.ui.widgets.AIIMRichTextView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The IM message list opens on a session: its fragment is shown with the emoji input bar, whose
 * emoticon pager reads the emoticon service's keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMMessageListActivityTest {

    private void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @Test
    public void opensMessageListWithEmojiBar() {
        setUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMMessageListActivity.class);
        intent.putExtra("session_id", 4001L);
        intent.putExtra("session_from", "im");
        ActivityController<IMMessageListActivity> controller = Robolectric.buildActivity(IMMessageListActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentByTag("IM_UI");
        assertTrue(fragment instanceof IMMessageListFragment);
        assertNotNull(((IMMessageListFragment) fragment).mInputBar);
    }

    /**
     * In the started app, a finger on 发送 after typing shows the user's own message as its row: the
     * self-message bubble holding the text (the send itself fails here, as the server answers 503).
     */
    @Test
    @Config(application = TinkerApp.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void sendShowsTheOwnMessageRow() {
        // Nothing answers on this port, so each request to the servers fails at once.
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        AppStart app = new AppStart();
        app.launch();
        app.tap("同意并继续");
        app.follow();
        // Signed in by phone, as the chat asks: the code is the one the sign-in stand-in logs.
        assertTrue(app.tap("手机号"));
        app.follow();
        ((EditText) app.top().findViewById(R.id.input_edit_phone_number)).setText("13800138000");
        assertTrue(app.tap("发送验证码"));
        app.follow();
        assertTrue(app.tap("同意并登录"));
        app.follow();
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("sms code for ")) {
                code = item.msg.substring(item.msg.length() - 6);
            }
        }
        ((EditText) app.top().findViewById(R.id.input_edit_verify_code)).setText(code);
        app.follow();
        // Signed in, the login page is gone: Android takes its 登录中… window with it, the start here keeps it.
        ShadowDialog.getLatestDialog().dismiss();
        app.open("kiwi://im/im_message_list_activity");
        Activity chat = app.follow();
        ((EditText) chat.findViewById(R.id.et_input)).setText("你好");
        assertTrue(app.tap("发送"));
        app.follow();

        ListView list = ((IMMessageListFragment) ((FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("IM_UI")).mPullView.get().getRefreshableView();
        AIIMRichTextView own = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View bubble = list.getChildAt(i).findViewById(R.id.im_self_msg_container);
            if (bubble != null && bubble.isShown()) {
                own = bubble.findViewById(R.id.im_content_text);
            }
        }
        assertEquals("你好", own.getCurrentFocusTextView().getText().toString());
    }
}
