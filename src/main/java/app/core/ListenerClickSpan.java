/*
 * Clickable text span that forwards clicks to the listener it holds, ignores them when that
 * listener is null, and leaves the text's paint unchanged.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ListenerClickSpan extends ClickableSpan {
    public final View.OnClickListener listener;

    public ListenerClickSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onClick(v);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // 不给颜色
    }
}
