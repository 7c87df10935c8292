package com.dallevex.live.hyext.nmmodule;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NMExtAIModuleTest {

    @Test
    public void listenerCallsWithAnEmptyEventNameStillSettle() {
        final List<Object> settled = new ArrayList<>();
        Callback record = new Callback() {
            @Override
            public void invoke(Object... args) {
                settled.add(args.length > 0 ? args[0] : null);
            }
        };
        NMExtAIModule module = new NMExtAIModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()), null);

        module.addEventListener("", null, new PromiseImpl(record, record));
        module.removeEventListener("", null, new PromiseImpl(record, record));

        assertEquals(2, settled.size());
    }
}
