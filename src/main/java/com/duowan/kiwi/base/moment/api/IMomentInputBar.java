/*
 * Drives an emoticon panel held in a LinearLayout. createSmilePagerContainer builds the container
 * for a context, and each other method takes that container to load the emoticon package, query or
 * set visibility, or attach an EmojiListener.
 */
package com.duowan.kiwi.base.moment.api;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.duowan.HUYA.ExpressionEmoticon;

public interface IMomentInputBar {

    LinearLayout createSmilePagerContainer(Context context);

    void setEmoticonPackage(LinearLayout containerView);

    boolean isVisible(LinearLayout containerView);

    void setVisible(LinearLayout containerView, boolean visible);

    void setEmojiListener(LinearLayout containerView, EmojiListener listener);

    /**
     * Static and dynamic clicks deliver an ExpressionEmoticon (static ones also pass the clicked
     * view); local clicks deliver only text.
     */
    interface EmojiListener {
        void onStaticSmileClick(ExpressionEmoticon expressionEmoticon, View view);

        void onDynamicSmileClick(ExpressionEmoticon expressionEmoticon);

        void onLocalSmileClick(String text);
    }
}
