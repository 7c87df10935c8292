/*
 * Applies spans to one Spannable on the main thread and pushes it into a TextView held weakly.
 * Once the view has been collected, queued span updates are dropped.
 */
package app.core;

import android.text.Spannable;
import android.widget.TextView;

import com.duowan.auk.util.L;
import com.duowan.ark.util.thread.ThreadUtils;

import java.lang.ref.WeakReference;

public class SpanSetter {

    public final WeakReference<TextView> viewRef;
    public final Spannable text;
    /**
     * Length captured at construction; setRelativeSpan offsets from it.
     */
    public final int textLength;

    public SpanSetter(TextView view, Spannable text) {
        this.viewRef = new WeakReference<>(view);
        this.text = text;
        this.textLength = text.length();
    }

    public void setAbsoluteSpan(final Object what, final int start, final int end, final int flags) {
        ThreadUtils.runOnMainThread(() -> {
            TextView view = viewRef.get();
            // The view may already have been collected before the posted task runs.
            if (view == null) {
                return;
            }
            try {
                text.setSpan(what, start, end, flags);
                view.setText(text, TextView.BufferType.SPANNABLE);
            } catch (IndexOutOfBoundsException e) {
                L.error("setAbsoluteSpan error");
            }
        });
    }

    public void setRelativeSpan(final Object what, final int start, final int end, final int flags) {
        // Positions are shifted by the stored length. For example, with a length of 10, start 2
        // and end 5 become 12 and 15.
        int offset = textLength;
        setAbsoluteSpan(what, offset + start, offset + end, flags);
    }
}
