/*
 * Renders one chat-list row showing a user's guard level and guard details. The message object
 * holds the user and guard data, MyHolder inflates the row layout into a GameGuardHolder, and
 * bindView fills that holder each time the list shows the row. bindView builds one spannable line:
 * head icon, colored guard level, user name, then guard info. getUserName truncates the name to
 * the width the other parts leave. Tapping the name span or the separate name view both call
 * performClickName with the same arguments.
 */
package com.duowan.pitaya.game.chat.display.message;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.AnimationTextView;
import com.duowan.kiwi.ui.ColorAndClickSpan;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.util.ChatListHelper;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

import app.core.MessageHelper;
import app.core.ViewInflater;

public class GameGuardMessage implements IChatMessage<GameGuardMessage.GameGuardHolder> {
    /**
     * One space is the character that carries the head icon image span, and it also separates the
     * message parts.
     */
    public static final String BLANK_SPACE = " ";
    public final long mUid;
    public final String mNickName;
    public final String mAnchorName;
    /**
     * mGuardLevel is shown as plain decimal text. mLastLevel and mMonth only reach
     * appendGuardInfo, while the noble fields are only forwarded on name clicks.
     */
    public final int mGuardLevel;
    public final int mLastLevel;
    public final int mMonth;
    public final int mNobleLevel;
    public final int mNobleLevelAttrType;

    public static class GameGuardHolder extends RecyclerChatHolder {
        public AnimationTextView messageText;
        public View nameView;


        public GameGuardHolder(View view) {
            super(view);
            // The holder looks up the text view and name view once, so bindView can reuse them on
            // every rebind.
            messageText = (AnimationTextView) view.findViewById(R.id.guard_message_tv);
            nameView = view.findViewById(R.id.name_view);
        }
    }


    public static class MyHolder implements IDynamicItem.IHolderFactory<GameGuardHolder> {

        public MyHolder() {
        }

        @Override
        public GameGuardHolder createViewHolder(Context context, ViewGroup parent) {
            // attachToRoot is false because the list adds the returned item view to the parent
            // itself.
            return new GameGuardHolder(ViewInflater.inflate(context, R.layout.layout_game_guard_chat_item, parent, false));
        }

    }

    public GameGuardMessage(long uid, String nickName, int guardLevel, String anchorName, int month, int lastLevel, int nobleLevel, int nobleLevelAttrType) {
        mUid = uid;
        mNickName = nickName;
        mGuardLevel = guardLevel;
        mAnchorName = anchorName;
        mMonth = month;
        mLastLevel = lastLevel;
        mNobleLevel = nobleLevel;
        mNobleLevelAttrType = nobleLevelAttrType;
    }


    @Override
    public IDynamicItem.IHolderFactory<GameGuardHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView listView, GameGuardHolder holder, int position) {
        final int nameColor = ContextCompat.getColor(BaseApp.gContext, R.color.base_app_color_1);
        int guardColor = ContextCompat.getColor(BaseApp.gContext, R.color.game_chat_text_offline_color);
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        SpannableString headIcon = new SpannableString(BLANK_SPACE);
        // The span covers exactly the one space character, so the drawable takes that character's
        // place in the text.
        headIcon.setSpan(MessageHelper.createImageSpan(R.drawable.simple_chat_list_shousha_icon), 0, BLANK_SPACE.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        messageBuilder.append(headIcon);
        messageBuilder.append(BLANK_SPACE);
        CharSequence guard = ChatListHelper.getSpannableText(guardColor, String.valueOf(mGuardLevel));
        messageBuilder.append(guard);
        messageBuilder.append(BLANK_SPACE);
        // The builder length is taken before the guard info is appended. The name inserted here
        // later therefore lands between the guard level and the guard info.
        int nameIndex = messageBuilder.length();
        MessageHelper.appendGuardInfo(messageBuilder, mAnchorName, mLastLevel, mMonth);
        // This must run after appendGuardInfo, so the measured text includes the guard info and
        // only the width still free is given to the name.
        String subName = getUserName(holder, messageBuilder, mNickName);
        SpannableString userNameSpan = new SpannableString(subName);
        userNameSpan.setSpan(new ColorAndClickSpan(nameColor, view -> {
            holder.performClickName(mUid, mNickName, null, mNobleLevel, mNobleLevelAttrType, 0);
        }), 0, subName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Inserting at nameIndex shifts the guard info to the right of the name without
        // re-measuring it.
        messageBuilder.insert(nameIndex, userNameSpan);
        holder.messageText.setText(messageBuilder);
        // LinkMovementMethod routes touches on the text to its clickable spans, so the name span
        // reacts to taps.
        holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());

        // The name view gets a debouncing listener that makes the same performClickName call as
        // the span.
        holder.nameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.performClickName(mUid, mNickName, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });
    }

    // Truncates the user name to the width left over by the rest of the message
    private String getUserName(GameGuardHolder holder, SpannableStringBuilder messageBuilder, String userName) {
        TextPaint messagePaint = holder.messageText.getPaint();
        // The start padding dimension is doubled, which reserves padding for both sides of the
        // row.
        int leftPadding = (int) (BaseApp.gContext.getResources().getDimension(R.dimen.base_chat_item_default_padding_start) * 2.0f);
        // The name gets the content width minus padding, the measured message and the placeholder.
        // For example, 600 − 24 − 400 − 20 gives 156 px.
        int nameMaxWidth = (int) (MessageHelper.CONTENT_MAX_WIDTH - leftPadding - messagePaint.measureText(messageBuilder.toString()) - messagePaint.measureText(ChatListHelper.getPlaceHolder()));
        return MessageHelper.getTruncateName(userName, messagePaint, nameMaxWidth);
    }

}
