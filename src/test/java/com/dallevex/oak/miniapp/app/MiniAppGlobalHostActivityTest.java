package com.dallevex.oak.miniapp.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.hybrid.framework.ui.handler.StateViewCreator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * When a mini app page fails, the host fills the error container with an error view, not a
 * loading view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniAppGlobalHostActivityTest {

    private final StateViewCreator.IStateViewCallback mOriginal = StateViewCreator.getStateViewCallback();

    @After
    public void tearDown() {
        StateViewCreator.setStateViewCallback(mOriginal);
    }

    @Test
    public void errorContainerGetsErrorView() {
        final StringBuilder created = new StringBuilder();
        StateViewCreator.setStateViewCallback(new StateViewCreator.IStateViewCallback() {
            @Override
            public void createErrorView(ViewGroup container, Object data) {
                created.append("error");
            }

            @Override
            public void createLoadingView(ViewGroup container, Object data) {
                created.append("loading");
            }
        });

        new MiniAppGlobalHostActivity().createErrorView(new FrameLayout(RuntimeEnvironment.getApplication()));

        assertEquals("error", created.toString());
    }
}
