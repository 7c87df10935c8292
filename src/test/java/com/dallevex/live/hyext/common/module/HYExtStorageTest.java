package com.dallevex.live.hyext.common.module;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.ark.app.BaseApp;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ExtLocalStorage;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYExtStorageTest {

    private final List<Object> resolved = new ArrayList<>();

    private PromiseImpl promise() {
        return new PromiseImpl(new Callback() {
            @Override
            public void invoke(Object... args) {
                resolved.add(args.length > 0 ? args[0] : null);
            }
        }, null);
    }

    private Application saved;

    @Before
    public void setUp() {
        saved = BaseApp.gContext;
        BaseApp.gContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        ExtLocalStorage.getInstance().setDebugging(false);
        BaseApp.gContext = saved;
    }

    @Test
    public void whileDebuggingItemsAreKeptLocally() {
        // the mini-app debug page turns the local mock on while it is open
        ExtLocalStorage.getInstance().setDebugging(true);
        HYExtStorage storage = new HYExtStorage(new ReactApplicationContext(RuntimeEnvironment.getApplication()), null);

        storage.setItem("score", "42", promise());
        storage.getItem("score", promise());
        storage.removeItem("score", promise());
        storage.getItem("score", promise());

        assertEquals(true, resolved.get(0));
        assertEquals("42", resolved.get(1));
        assertEquals(true, resolved.get(2));
        // a missing key answers an empty string
        assertEquals("", resolved.get(3));
    }
}
