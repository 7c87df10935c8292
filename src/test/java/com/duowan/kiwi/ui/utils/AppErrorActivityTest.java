package com.duowan.kiwi.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.KiwiAlert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The low-storage start path opens the error screen, which shows its blocking alert with the type's text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppErrorActivityTest {

    @Test
    public void romSpaceErrorShowsItsAlert() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppErrorActivity.start(from, AppErrorActivity.ERR_TYPE_ROMSPACE);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(AppErrorActivity.class.getName(), intent.getComponent().getClassName());

        Robolectric.buildActivity(AppErrorActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof KiwiAlert);
        assertTrue(dialog.isShowing());
        TextView message = findText(dialog.getWindow().getDecorView(), app.getString(2131825662));
        assertTrue(message != null);
    }

    @Test
    public void highlightWithAbsentKeywordKeepsTheText() {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        HighLightSpanUtil.HighLightSpanBuilder builder = new HighLightSpanUtil.HighLightSpanBuilder()
                .setFullText("ab cd")
                .setKeyword("key");
        assertEquals("ab cd", HighLightSpanUtil.highlight(builder).toString());
    }

    private static TextView findText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
