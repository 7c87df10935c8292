/*
 * Styles @ text as a clickable span drawn in the app's at-text color with no underline; its
 * onClick does nothing.
 */
package com.duowan.kiwi.base.moment.data;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.core.ColorUtils3;

/**
 * @ 文本的点击 span
 */
public class AtSpan extends ClickableSpan {
    public String mUrl;

    public AtSpan(String url) {
        super();
        this.mUrl = url;
    }

    @Override
    public void onClick(View tv) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent sets link color and underline first, so both must be overridden after this
        // call.
        super.updateDrawState(ds);
        ds.setColor(ColorUtils3.getColor(R.color.color_at_text));
        ds.setUnderlineText(false); // 去掉下划线
    }
}
