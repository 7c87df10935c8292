package com.dallevex.pitaya.videopage.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Per-character text measuring: a range of spanned text is measured with the spans that cover that range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextMeasureTest {

    @Test
    public void rangeFromNonzeroStartUsesItsOwnSpans() {
        SpannableString text = new SpannableString("abcdXY");
        // "XY" is drawn as one 50px replacement
        text.setSpan(new ReplacementSpan() {
            @Override
            public int getSize(Paint paint, CharSequence t, int start, int end, Paint.FontMetricsInt fm) {
                return 50;
            }

            @Override
            public void draw(Canvas canvas, CharSequence t, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            }
        }, 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextMeasure mt = TextMeasure.Companion.obtain();

        float width = TextMeasure.Companion.setPara(mt, new TextPaint(), text, 4, 6);

        assertEquals(50f, width, 0f);
    }
}
