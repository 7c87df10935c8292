package com.dallevex.live.hyext.common.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.signal.SignalCenterApi;
import com.dallevex.live.rn.ui.inputbar.MiniAppInputBar;
import com.dallevex.live.rn.ui.inputbar.MiniAppInputBarDialog;
import com.duowan.auk.asignal.SignalCenterApiImpl;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYExtInputBarTest {

    private SignalCenterApi saved;

    @Before
    public void setUp() {
        // as the sdk sets it up at start: the live dialogs register with the signal center
        saved = BaseApi.getSignalCenterApi();
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());
    }

    @After
    public void tearDown() {
        BaseApi.setSignalCenterApi(saved);
    }

    @Test
    public void showInputBarOpensTheBarAndResolvesWithTheTypedText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(activity.getApplication());
        // the mini-app's activity, as react hands it to its modules
        reactContext.onHostResume(activity);
        final List<Object> resolved = new ArrayList<>();
        PromiseImpl promise = new PromiseImpl(new Callback() {
            @Override
            public void invoke(Object... args) {
                resolved.add(args[0]);
            }
        }, null);

        new HYExtInputBar(reactContext, null).showInputBar(JavaOnlyMap.of("text", "hi", "placeholder", "say"), promise);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag(MiniAppInputBarDialog.FRAGMENT_TAG + activity.getClass().getSimpleName());
        MiniAppInputBar bar = (MiniAppInputBar) fragment.getView();
        EditText edit = bar.mEditText;
        assertEquals("hi", edit.getText().toString());
        assertEquals("say", edit.getHint().toString());

        edit.setText("hello");
        bar.mSendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, resolved.size());
        assertEquals("hello", resolved.get(0));
    }
}
