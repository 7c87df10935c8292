package com.dallevex.hybrid.flutter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.dallevex.hybrid.flutter.R;
import com.dallevex.hybrid.flutter.page.invoke.FlutterPageController;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeArgument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYFlutterActivityTest {

    private HYFlutterActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HYFlutterActivity.class);
        intent.putExtra("fl_title", "Flutter page");
        return Robolectric.buildActivity(HYFlutterActivity.class, intent).setup().get();
    }

    /**
     * Opened without a parked fragment, the page stays with the intent's title and says that it
     * could not load.
     */
    @Test
    public void launchWithoutParkedFragmentTellsTheLoadFailed() {
        HYFlutterActivity activity = launch();

        assertFalse(activity.isFinishing());
        assertEquals("Flutter page", ((TextView) activity.findViewById(R.id.actionbar_title)).getText().toString());
        assertEquals("页面加载失败，请退出重试", ShadowToast.getTextOfLatestToast());
    }

    /** A Flutter page's NavigationBar.setupTitle call reaches the host's action bar. */
    @Test
    public void pageCallSetsTheTitle() {
        HYFlutterActivity activity = launch();
        Map<String, Object> params = new HashMap<>();
        params.put("text", "New title");
        params.put("color", "#FFFF0000");

        assertTrue(FlutterPageController.invokeMethod(activity, new PageInvokeArgument("NavigationBar", "setupTitle", params, null)));

        TextView title = activity.findViewById(R.id.actionbar_title);
        assertEquals("New title", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertFalse(FlutterPageController.invokeMethod(activity, new PageInvokeArgument("NavigationBar", "noSuchCall", params, null)));
    }

    /** A setupBar call without a colour paints the bar in the default white. */
    @Test
    public void setupBarWithoutColorUsesTheDefault() {
        HYFlutterActivity activity = launch();

        assertTrue(FlutterPageController.invokeMethod(activity, new PageInvokeArgument("NavigationBar", "setupBar", new HashMap<>(), null)));
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.actionbar_background).getBackground()).getColor());
    }
}
