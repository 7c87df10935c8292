package com.dallevex.kiwi.hyext.impl.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.kiwi.hyext.impl.dialog.MiniAppInputBarDialog;
import com.dallevex.live.rn.ui.inputbar.MiniAppInputBar;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.core.MtpSetup;
import app.core.RNExtensionPackage;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The mini app's input bar as the extension package hands it to React: the bar opens over the
 * mini app's activity with its text and hint, and the sent text settles the call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYExtInputBarTest {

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
    public void showInputBarResolvesWithTheSentText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(activity.getApplication());
        reactContext.onHostResume(activity);
        HYExtInputBar module = null;
        for (NativeModule m : new RNExtensionPackage().createNativeModules(reactContext)) {
            if ("HYExtInputBar".equals(m.getName())) {
                module = (HYExtInputBar) m;
            }
        }
        assertNotNull(module);
        final List<Object> resolved = new ArrayList<>();
        PromiseImpl promise = new PromiseImpl(new Callback() {
            @Override
            public void invoke(Object... args) {
                resolved.add(args[0]);
            }
        }, null);

        module.showInputBar(JavaOnlyMap.of("text", "hi", "placeholder", "say"), promise);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = activity.getSupportFragmentManager()
                .findFragmentByTag(MiniAppInputBarDialog.FRAGMENT_TAG + activity.getClass().getSimpleName());
        MiniAppInputBar bar = (MiniAppInputBar) dialog.getView();
        EditText edit = bar.mEditText;
        assertEquals("hi", edit.getText().toString());
        assertEquals("say", edit.getHint().toString());

        edit.setText("hello");
        bar.mSendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, resolved.size());
        assertEquals("hello", resolved.get(0));
    }

    @Test
    public void closingTheBarWithBackRejectsTheCall() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(activity.getApplication());
        reactContext.onHostResume(activity);
        HYExtInputBar module = null;
        for (NativeModule m : new RNExtensionPackage().createNativeModules(reactContext)) {
            if ("HYExtInputBar".equals(m.getName())) {
                module = (HYExtInputBar) m;
            }
        }
        final List<Object> rejected = new ArrayList<>();
        PromiseImpl promise = new PromiseImpl(null, new Callback() {
            @Override
            public void invoke(Object... args) {
                rejected.add(args[0]);
            }
        });

        module.showInputBar(JavaOnlyMap.of("text", "hi", "placeholder", "say"), promise);
        shadowOf(Looper.getMainLooper()).idle();
        MiniAppInputBarDialog dialog = (MiniAppInputBarDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(MiniAppInputBarDialog.FRAGMENT_TAG + activity.getClass().getSimpleName());

        // the back key cancels the dialog
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rejected.size());
    }

    @Test
    public void showingAfterTheActivityStoppedRejectsTheCall() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        ReactApplicationContext reactContext = new ReactApplicationContext(activity.getApplication());
        reactContext.onHostResume(activity);
        HYExtInputBar module = null;
        for (NativeModule m : new RNExtensionPackage().createNativeModules(reactContext)) {
            if ("HYExtInputBar".equals(m.getName())) {
                module = (HYExtInputBar) m;
            }
        }
        final List<Object> rejected = new ArrayList<>();
        PromiseImpl promise = new PromiseImpl(null, new Callback() {
            @Override
            public void invoke(Object... args) {
                rejected.add(args[0]);
            }
        });
        // the activity has saved its state, so the dialog cannot be added
        controller.pause().stop();

        module.showInputBar(JavaOnlyMap.of("text", "hi", "placeholder", "say"), promise);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rejected.size());
    }
}
