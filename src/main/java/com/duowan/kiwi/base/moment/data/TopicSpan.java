/*
 * Clickable text span that draws the linked text in the app's primary color without an underline
 * and keeps a url string.
 */
package com.duowan.kiwi.base.moment.data;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.core.ColorUtils3;

public class TopicSpan extends ClickableSpan {


    public String mUrl;
    public TopicSpan(String url) {
        this.mUrl = url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The span's own color replaces the default link color that super.updateDrawState applied.
        ds.setColor(ColorUtils3.getColor(R.color.v2_app_main_primary));
        // 去掉下划线
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
    }
}
