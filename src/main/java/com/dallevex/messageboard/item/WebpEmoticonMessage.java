/*
 * Shows a user's emoticon in the message list in one of two forms. When status is 2 and keepAlive
 * is false, the item uses a stem layout in which the nickname and a still image decoded from
 * emoticon.uri share one text line. Otherwise it uses an avatar row whose container hosts a view
 * from EmoticonManager, or, for status 2 with keepAlive, shows the decoded image in a separate
 * stem text. The constructor's layout choice, createViewHolder and getViewType all test the same
 * condition, so a change to one must be made in all three.
 */
package com.dallevex.messageboard.item;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.adapter.ViewHolder;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.constants.MessageViewType;
import com.dallevex.messageboard.helper.MessageBindHelper;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.BaseBanner;
import app.core.BaseMessageItem;
import app.core.EmoticonManager;
import app.core.EmoticonMessageInfo;
import app.core.ImageLoader2;
import app.core.SelfAvatarClickEvent;
import app.core.StyleUtil;
import app.core.UserClickEvent;

public class WebpEmoticonMessage extends BaseMessageItem {
    public EmoticonMessageInfo emoticon;
    /**
     * Taken from emoticon.body at construction, it supplies the uid, nickname, avatar URL and
     * noble level for the row.
     */
    public final BaseBanner user;

    public WebpEmoticonMessage(EmoticonMessageInfo emoticon) {
        // The chosen layout is stored by the base class and returned by getItemLayoutId.
        super(emoticon.status == 2 && !emoticon.keepAlive ? R.layout.view_message_item_dynamic_emoticon : R.layout.view_message_item_webp_dynamic_emoticon);
        this.emoticon = emoticon;
        this.user = emoticon.body;
    }

    public SpannableStringBuilder buildStemText(MessageContentViews cache, TextView textView) {

        SpannableStringBuilder stemText = new SpannableStringBuilder();
        stemText.append(StyleUtil.buildNickText(user, textView));
        stemText.append(" ");

        // If the file cannot be decoded, the whole line comes back empty, including the nickname
        // already built.
        Bitmap bitmap = BitmapFactory.decodeFile(emoticon.uri);

        if (bitmap == null) {
            return new SpannableStringBuilder("");
        } else {
            SpannableString emoticon = new SpannableString("[stem]");
            int height = DensityUtil.dip2px(ArkValue.gContext, 24);

            // The span covers the six characters of "[stem]", with a height of 24dp and the
            // bitmap's own pixel width.
            MessageBindHelper.setBitmapSpan(emoticon, bitmap, 0, 6, bitmap.getWidth(), height);

            // 将emoticon append到Nick后面
            stemText.append(emoticon);
        }
        return stemText;
    }

    /**
     * Delegates showing the emoticon inside dynamicView to EmoticonManager.
     */
    public void showEmoticon(EmoticonMessageInfo emoticon, View dynamicView) {
        EmoticonManager.getInstance().show(emoticon, dynamicView);
    }

    @Override
    public void bindView(ViewHolder holder, MessageContentViews cache) {
        // Either holder type is accepted; any other holder is logged and left unbound.
        if (!(holder instanceof EmoticonViewHolder) && !(holder instanceof StemViewHolder)) {
            L.error("BaseDynamicEmoticonMess", "bindView, is not EmoticonViewHolder");
            return;
        }

        if (holder instanceof EmoticonViewHolder) {
            EmoticonViewHolder emoticonViewHolder = (EmoticonViewHolder) holder;
            emoticonViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping your own avatar sends SelfAvatarClickEvent. Tapping another user's
                    // avatar raises UserClickEvent, but only when that uid is positive.
                    if (user.uid == LoginApi.getUid()) {
                        ArkUtils.send(new SelfAvatarClickEvent());
                    } else {
                        if (user.uid > 0) {
                            ArkUtils.call(new UserClickEvent(user.uid, user.nickName, user.avatarUrl, user.nobleLevel));
                        }
                    }
                }
            });
            emoticonViewHolder.contentView.setText(StyleUtil.buildNickText(user, emoticonViewHolder.contentView));
            emoticonViewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            emoticonViewHolder.contentView.setLongClickable(false);
            // Without an avatar URL, a fixed image chosen by the main module name is shown;
            // otherwise ImageLoader2 loads the URL.
            if (TextUtils.isEmpty(user.avatarUrl)) {
                if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                    emoticonViewHolder.avatarView.getAvatarImageView().setImageResource(R.drawable.a_0_bb);
                } else {
                    emoticonViewHolder.avatarView.getAvatarImageView().setImageResource(R.drawable.default_icon);
                }
            } else {
                ImageLoader2.loadImage(emoticonViewHolder.avatarView.getAvatarImageView(), user.avatarUrl);
            }
            emoticonViewHolder.avatarView.setNobleLevel(user.nobleLevel);
            // This branch is reached only with keepAlive set, because status 2 without keepAlive
            // uses StemViewHolder. Here the still image goes to stemText instead of to a dynamic
            // view.
            if (emoticon.status == 2) {
                emoticonViewHolder.stemText.setVisibility(View.VISIBLE);
                SpannableStringBuilder stemText = new SpannableStringBuilder();
                Bitmap bitmap = BitmapFactory.decodeFile(emoticon.uri);
                // On a failed decode, the method returns before the stem text's size and content
                // are set.
                if (bitmap == null) {
                    return;
                } else {
                    SpannableString emoticon = new SpannableString("[stem]");
                    int height = DensityUtil.dip2px(ArkValue.gContext, 24);

                    MessageBindHelper.setBitmapSpan(emoticon, bitmap, 0, 6, bitmap.getWidth(), height);

                    // 将emoticon append到Nick后面
                    stemText.append(emoticon);
                }
                // The text size is 12 with a prefix, 17 with an icon and 14 otherwise; the stem
                // branch below applies the same rule.
                if (cache.hasPrefix) {
                    emoticonViewHolder.stemText.setTextSize(12);
                } else if (cache.hasIcon) {
                    emoticonViewHolder.stemText.setTextSize(17);
                } else {
                    emoticonViewHolder.stemText.setTextSize(14);
                }
                emoticonViewHolder.stemText.setText(stemText);
            } else {
                // A recycled holder may still carry the previous emoticon's view, and removing it
                // first keeps the container down to one dynamic view.
                if (emoticonViewHolder.dynamicView != null) {
                    emoticonViewHolder.container.removeView(emoticonViewHolder.dynamicView);
                }
                emoticonViewHolder.dynamicView = EmoticonManager.getInstance().createView();
                emoticonViewHolder.container.addView(emoticonViewHolder.dynamicView);
                showEmoticon(emoticon, emoticonViewHolder.dynamicView);
            }
        } else {
            StemViewHolder stemViewHolder = (StemViewHolder) holder;
            // buildStemText returns an empty builder when the image cannot be decoded, and setting
            // that text clears the line.
            SpannableStringBuilder stemText = buildStemText(cache, stemViewHolder.stemText);
            if (cache.hasPrefix) {
                stemViewHolder.stemText.setTextSize(12);
            } else if (cache.hasIcon) {
                stemViewHolder.stemText.setTextSize(17);
            } else {
                stemViewHolder.stemText.setTextSize(14);
            }
            stemViewHolder.stemText.setText(stemText);
            stemViewHolder.stemText.setMovementMethod(LinkMovementMethod.getInstance());
            stemViewHolder.stemText.setLongClickable(false);
        }
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        // The holder choice uses the same test as the layout choice in the constructor.
        if (emoticon.status == 2 && !emoticon.keepAlive) {
            return new StemViewHolder(convertView);
        } else {
            return new EmoticonViewHolder(convertView);
        }
    }

    @Override
    public int getItemLayoutId() {
        // This value is set through the super constructor from the same status and keepAlive test.
        return itemLayoutId;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_WEBP_DYNAMIC_EMOTION;
    }

    @Override
    public MessageViewType getViewType() {
        return emoticon.status == 2 && !emoticon.keepAlive ? MessageViewType.STEM_MESSAGE : MessageViewType.DYNAMIC_MOTION_MESSAGE;
    }

    /**
     * Holder for the stem layout: a single text view, found by content_text, carries both the
     * nickname and the image.
     */
    public static class StemViewHolder extends ViewHolder {
        public TextView stemText;

        public StemViewHolder(@NonNull View convertView) {
            super(convertView);
            stemText = convertView.findViewById(R.id.content_text);
        }
    }

    /**
     * Holder for the avatar layout. dynamicView is empty until bindView adds the first view from
     * EmoticonManager, and it is replaced on each later bind that shows a dynamic emoticon.
     */
    public static class EmoticonViewHolder extends ViewHolder {
        public LinearLayout container;
        public TextView contentView;
        public TextView stemText;
        public NobleAvatarView avatarView;
        public View dynamicView;

        public EmoticonViewHolder(@NonNull View convertView) {
            super(convertView);
            container = convertView.findViewById(R.id.dynamic_emoticon_container);
            avatarView = convertView.findViewById(R.id.user_avatar);
            contentView = convertView.findViewById(R.id.content_text);
            stemText = convertView.findViewById(R.id.stem_text);
        }
    }
}
