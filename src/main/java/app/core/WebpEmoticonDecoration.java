/*
 * Span decoration for an emoticon named by text: createSpan returns an EmptyImageSpan at once, and
 * loadAsyncSpan applies a WebP image span over the range from start to end, padded by the stored
 * left and right margins.
 */
package app.core;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.duowan.kiwi.ui.span.IRefreshableSpan;
import com.duowan.kiwi.ui.span.WebpImageSpan;
import com.duowan.pubscreen.api.IAsyncSpanDecoration;
import com.duowan.pubscreen.api.util.ChatListHelper;

public class WebpEmoticonDecoration implements IAsyncSpanDecoration {

    public final String text;
    public int leftMargin;
    public int rightMargin;

    public WebpEmoticonDecoration(String text, int leftMargin, int rightMargin) {
        this.text = text;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    public IRefreshableSpan createWebpSpan(String name) {
        // The text serves as the image name and the icon is sized by ChatListHelper.ItemIconSize;
        // the margins become start and end padding.
        WebpImageSpan span = DraweeHelper.getWebpImageSpan(name, ChatListHelper.ItemIconSize);
        span.setEndPadding(rightMargin);
        span.setStartPadding(leftMargin);
        return span;
    }

    @Override
    public ImageSpan createSpan(Context context) {
        return new EmptyImageSpan();
    }

    @Override
    public int getLeftMargin() {
        return leftMargin;
    }

    @Override
    public int getRightMargin() {
        return rightMargin;
    }

    @Override
    public void loadAsyncSpan(Context context, AnimationContext animationContext, int start, int end) {
        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at start fall inside the span and text
        // inserted at end fall outside it.
        animationContext.applySpan(createWebpSpan(text), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
