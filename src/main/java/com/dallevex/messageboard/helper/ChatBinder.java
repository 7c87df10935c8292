/*
 * Fills a ComnTextView with the rich text of a chat-board message by testing the message's type in
 * a fixed instanceof chain. Each branch casts the message and asks it to build its own char
 * sequence from the view holder. The chat and TV-barrage branches first store the view in
 * holder.titleView, and the emoticon branch also passes the view to the builder. A message of any
 * type not listed leaves the view unchanged.
 */
package com.dallevex.messageboard.helper;

import com.dallevex.messageboard.item.ChatMessage;
import com.dallevex.messageboard.item.ContributionChangeMessage;
import com.dallevex.messageboard.item.EnterMessage;
import com.dallevex.messageboard.item.NoblePromotionMessage;
import com.dallevex.messageboard.item.PropMessage;
import com.dallevex.messageboard.item.ShareEnterMessage;
import com.dallevex.messageboard.item.ShareMessage;
import com.dallevex.messageboard.item.SystemMessage;
import com.dallevex.messageboard.item.TVBarrageMessage;
import com.dallevex.messageboard.item.WebpEmoticonMessage;
import com.dallevex.messageboard.item.mount.DIYMountMessage;
import com.dallevex.messageboard.widget.ComnTextView;

import app.core.BaseMessageItem;
import app.core.TipMessage;

/**
 * 聊天绑定类
 */
public class ChatBinder {

    /**
     * The holder is passed to each message's text builder; a message's own builder decides how the
     * holder is used.
     */
    public static void bindMessage(final BaseMessageItem message, final ComnTextView view, final BaseMessageItem.MessageContentViews holder) {

        // The first matching branch wins, so a message that is an instance of several listed types
        // is rendered by the earliest one.
        if (message instanceof SystemMessage) {
            view.setComnText(((SystemMessage) message).getMessageCharSequence(holder));
        } else if (message instanceof PropMessage) {
            view.setComnText(((PropMessage) message).getMessageCharSequence(holder));
        } else if (message instanceof NoblePromotionMessage) {
            view.setComnText(((NoblePromotionMessage) message).getMessageCharSequence(holder));
        } else if (message instanceof ContributionChangeMessage) {
            view.setComnText(((ContributionChangeMessage) message).getMessageCharSequence(holder));
        } else if (message instanceof ChatMessage) {
            // titleView is set before the text is built so that the message's builder can reach
            // the target view.
            holder.titleView = view;
            view.setComnText(((ChatMessage) message).getMessageCharSequence(holder));
            // Only chat messages turn off clicking on the view.
            view.setClickable(false);
        } else if (message instanceof EnterMessage) {
            view.setComnText(((EnterMessage) message).getMessageCharSequence(holder));
        } else if (message instanceof ShareEnterMessage) {
            view.setComnText(((ShareEnterMessage) message).getMessageCharSequence(holder));
        } else if (message instanceof TVBarrageMessage) {
            holder.titleView = view;
            view.setComnText(((TVBarrageMessage) message).getMessageCharSequence(holder));
        } else if (message instanceof TipMessage) {
            view.setComnText(((TipMessage) message).getMessageCharSequence(holder));
        } else if (message instanceof ShareMessage) {
            // 分享消息
            view.setComnText(((ShareMessage) message).getMessageCharSequence(holder));
        } else if (message instanceof WebpEmoticonMessage) {
            // Emoticon messages use a different builder that also takes the target view.
            view.setComnText(((WebpEmoticonMessage) message).buildStemText(holder, view));
        } else if (message instanceof DIYMountMessage) {
            view.setComnText(((DIYMountMessage) message).getMessageCharSequence(holder));
        }
    }

    /**
     * Reports whether new-message state should be shown, along with the count of hidden messages.
     */
    public interface ChatListNewMessgeCallBack {
        void onNewMessage(boolean isShow, int hiddenMsgNumber);
    }

}
