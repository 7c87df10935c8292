package com.dallevex.messageboard.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.duowan.ark.ArkValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.BaseMessageItem;

/** The share prompt on the board: its text carries the tappable share button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ArkValue.gContext = app;
    }

    @Test
    public void boardTextKeepsTheTappableShareButton() {
        CharSequence text = new ShareMessage("", true).getMessageCharSequence(new BaseMessageItem.MessageContentViews());
        assertTrue(text instanceof Spanned);
        assertEquals(1, ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length);
    }
}
