package com.dallevex.messageboard.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dallevex.messageboard.helper.ChatBinder;

import app.core.BaseMessageItem;
import app.core.SafeArrays;

/**
 * 显示单条消息的 TextView，支持消息中的点击事件
 */

public class ChatSigTextView extends ComnTextView {

    public BaseMessageItem.MessageContentViews mOptions;
    public BaseMessageItem                     mMsg;
    /**
     * 父布局不可见时不插入消息
     */
    public        boolean                       isParentVisible = true;

    public ChatSigTextView(Context context) {
        super(context);
        init();
    }

    public ChatSigTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatSigTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {

        mOptions = new BaseMessageItem.MessageContentViews();
        mOptions.hasPrefix = true;
    }

    public void insertMessage(BaseMessageItem msg) {
        // While the parent is hidden, the incoming message is dropped and not queued, and mMsg
        // keeps its old value.
        if (!isParentVisible) {
            return;
        }
        //去重，同一条消息不重复绑定
        if (mMsg == msg) {
            return;
        }
        mMsg = msg;
        ChatBinder.bindMessage(msg, this, mOptions);
        setMovementMethod(ClickSpanMovement.getInstance());
    }

    public void setBgTransparent(boolean bgTransparent) {
        mOptions.hasSuffix = bgTransparent;
        if (mMsg != null) { //重新绑定当前消息
            // mMsg is cleared first so the same-message check does not skip the rebind after
            // hasSuffix changes.
            BaseMessageItem msg = mMsg;
            mMsg = null;
            insertMessage(msg);
        }
    }

    /**
     * 设置父类布局是否可见
     *
     * @param parentVisible 父类布局是否可见
     */
    public void setParentVisible(boolean parentVisible) {
        this.isParentVisible = parentVisible;
    }

    public static class ClickSpanMovement extends BaseMovementMethod {


        public static ClickSpanMovement instance;

        /**
         * The synchronized lazy getter hands every view the same stateless instance.
         */
        public static synchronized ClickSpanMovement getInstance() {

            if (instance == null) {
                instance = new ClickSpanMovement();
            }

            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {

                int x = (int) event.getX();
                int y = (int) event.getY();

                // Touch coordinates are turned into layout coordinates by removing the padding and
                // adding the scroll offset.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

                if (links.length != 0 && action == MotionEvent.ACTION_UP) {
                    // A click fires only on ACTION_UP and only for the first span at the touch
                    // offset; ACTION_DOWN is still consumed so the gesture continues.
                    SafeArrays.get(links, 0, null).onClick(widget);
                }

            }
            // Every touch is reported as handled, including moves and cancels that land outside
            // any span.
            return true;
        }
    }
}
