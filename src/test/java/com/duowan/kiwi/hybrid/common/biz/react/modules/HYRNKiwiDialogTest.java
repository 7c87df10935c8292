package com.duowan.kiwi.hybrid.common.biz.react.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.RNBizPackage;

/**
 * The dialog module as React Native pages get it from the app's biz package: its rich-text keys
 * are read as html, the tags styling their text and the closing paragraph's newline dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYRNKiwiDialogTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        KLogMgr.init(app);
    }

    @Test
    public void packageRegistersTheDialogAndRichTextIsParsed() {
        ReactApplicationContext reactContext = new ReactApplicationContext(app);
        HYRNKiwiDialog dialog = null;
        for (NativeModule m : new RNBizPackage().createNativeModules(reactContext)) {
            if ("HYRNKiwiDialog".equals(m.getName())) {
                dialog = (HYRNKiwiDialog) m;
            }
        }
        assertNotNull(dialog);

        CharSequence text = dialog.getRichText("<p>Hi <strong>you</strong></p>");
        assertEquals("Hi you", text.toString());
        StyleSpan[] spans = ((Spanned) text).getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(3, ((Spanned) text).getSpanStart(spans[0]));
        assertEquals(6, ((Spanned) text).getSpanEnd(spans[0]));
    }
}
