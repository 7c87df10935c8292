/*
 * A clickable span that draws link text without an underline and, on tap, passes its stored href
 * to the parser delegate.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.text.htmlparser.IHtmlParserDelegate;

public class LZClickableSpan extends ClickableSpan {

    public IHtmlParserDelegate mParserDelegate;
    public String mHref;

    public LZClickableSpan(IHtmlParserDelegate delegate, String href) {
        mParserDelegate = delegate;
        mHref = href;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        //不加下划线
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View view) {
        // The delegate is only used here, so a null delegate given at construction causes a
        // NullPointerException only when the span is clicked.
        mParserDelegate.handleHref(mHref);
    }
}
