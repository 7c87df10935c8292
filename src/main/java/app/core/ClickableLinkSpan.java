/*
 * Clickable text span that passes its stored href to the delegate's handleHref when tapped, and
 * draws the spanned text without an underline.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.hybrid.common.biz.react.htmlparser.IHtmlParserDelegate;

public class ClickableLinkSpan extends ClickableSpan {
    public IHtmlParserDelegate delegate;
    public String href;

    public ClickableLinkSpan(IHtmlParserDelegate delegate, String href) {
        this.delegate = delegate;
        this.href = href;
    }

    @Override
    public void onClick(@NonNull View widget) {
        delegate.handleHref(href);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so the paint colour is also left as is rather than set to the link
        // colour.
        ds.setUnderlineText(false);
    }
}
