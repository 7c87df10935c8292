package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.dallevex.huyaui.widget.HuyaText;
import com.duowan.kiwi.ui.emoticonapi.IEmoticonModuleForUI;

import app.core.ServiceCenter2;

/**
 * 文字里的 ClickableSpan 可以点击, 点在其余文字上时仍按整个控件的点击处理 (不用 LinkMovementMethod, 不会吞掉父控件的点击)。
 */
public class ClickableSpanTextView extends HuyaText {

    @Nullable
    private ClickableSpan pressedSpan;

    public ClickableSpanTextView(Context context) {
        super(context);
    }

    public ClickableSpanTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableSpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 把文字里的表情代码换成表情图片后显示。
     */
    public void setTextToMatchEmoticon(SpannableStringBuilder builder) {
        IEmoticonModuleForUI emoticon = ServiceCenter2.getService(IEmoticonModuleForUI.class);
        if (emoticon != null && builder != null) {
            emoticon.matchText(getContext(), null, builder);
        }
        setText(builder);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (text instanceof Spanned) {
            int action = event.getActionMasked();
            ClickableSpan span = spanAt((Spanned) text, event);
            if (action == MotionEvent.ACTION_DOWN && span != null) {
                pressedSpan = span;
                return true;
            }
            if (pressedSpan != null) {
                if (action == MotionEvent.ACTION_UP && span == pressedSpan) {
                    pressedSpan = null;
                    span.onClick(this);
                    return true;
                }
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    pressedSpan = null;
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Nullable
    private ClickableSpan spanAt(Spanned text, MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = text.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
