package app.core;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BaseFloatWindowTest {

    static class FloatWindow extends BaseFloatWindow {
        boolean shown;

        FloatWindow(Context ctx) {
            super(ctx, null);
        }

        @Override public void onShow() { shown = true; }
        @Override public void onDismiss() { }
        @Override public void initView() { }
        @Override public int getLayoutId() { return 0; }
    }

    @Test
    public void showRunsTheShowHook() {
        Context ctx = RuntimeEnvironment.getApplication();
        FloatWindow window = new FloatWindow(ctx);
        window.view = new View(ctx);
        window.show((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE));
        assertTrue(window.shown);
    }
}
