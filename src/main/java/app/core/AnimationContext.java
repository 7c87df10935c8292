/*
 * Applies spans to a shared Spannable and shows it in an AnimatableTextView held only weakly. Each
 * span is set on the main thread, and the whole spannable is then set again as the view's text.
 * The offset defaults to the spannable's length at construction, so applySpanWithOffset addresses
 * text appended after that point.
 */
package app.core;

import android.text.Spannable;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.span.IRefreshableSpan;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;
import com.dallevex.mtp.logwrapper.KLog;

import java.lang.ref.WeakReference;

public class AnimationContext{
    /**
     * Once the view is collected, queued span applications return without touching the spannable.
     */
    public final WeakReference<AnimatableTextView> viewRef;
    public final Spannable spannable;
    public final int offset; // 偏移量
    public AnimationContext(AnimatableTextView textView, Spannable spannable) {
        viewRef = new WeakReference<>(textView);
        this.spannable = spannable;
        // Example: a spannable of length 5 gives offset 5, so applySpanWithOffset(span, 0, 3,
        // flags) sets the span on 5..8, and that range must exist when the posted task runs.
        offset = spannable.length(); // 初始偏移量
    }
    public void applySpan(final Object span, final int start, final int end, final int flags) {
        BaseApp.runOnMainThread(
                () -> {
                    AnimatableTextView textView = viewRef.get();
                    if (textView == null) {
                        return;
                    }

                    // Refreshable spans are bound to the view before they are attached.
                    if(span instanceof IRefreshableSpan){
                        ((IRefreshableSpan)span).bindView(textView);
                    }

                    try {
                        spannable.setSpan(span, start, end, flags);
                        textView.setText(spannable, TextView.BufferType.SPANNABLE);
                    } catch (IndexOutOfBoundsException e) {
                        KLog.error("AnimationContext", "setSpanIndex Exception");
                    }
                });
    }
    public void applySpanWithOffset(final Object span, final int start, final int end, int flags){
        applySpan(span, offset + start, offset + end, flags);
    }
    public AnimationContext(AnimatableTextView textView, Spannable spannable, int offset) {
        viewRef = new WeakReference<>(textView);
        this.spannable = spannable;
        this.offset = offset;
    }
}
