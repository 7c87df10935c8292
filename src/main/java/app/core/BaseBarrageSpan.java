package app.core;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.duowan.kiwi.ui.span.WebpImageSpan;
import com.duowan.pubscreen.api.IAsyncSpanDecoration;
import com.duowan.pubscreen.api.util.ChatListHelper;

/**
 * Icon decoration of a chat line whose image comes from a url: an empty span holds the place,
 * then the icon is loaded and put over the same text.
 */
public abstract class BaseBarrageSpan implements IAsyncSpanDecoration {

    public abstract String getIconUrl();

    /**
     * Key of the icon in the pub-text module's decoration bitmaps: its url.
     */
    public String getDecorationKey() {
        return getIconUrl();
    }

    @Override
    public ImageSpan createSpan(Context context) {
        return new EmptyImageSpan();
    }

    @Override
    public void loadAsyncSpan(Context context, AnimationContext animationContext, int start, int end) {
        String url = getIconUrl();
        // No url, nothing to load: the placeholder stays.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebpImageSpan span = DraweeHelper.getWebpImageSpan(url, ChatListHelper.ItemIconSize);
        span.setStartPadding(getLeftMargin());
        span.setEndPadding(getRightMargin());
        animationContext.applySpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
