/*
 * Builds and binds the styled text of a chat message in one of three layouts: a single text line,
 * a bubble, or an avatar row with separate nick and message views. setViewType picks the layout,
 * then bindView fills the holder. In the avatar layout, the truncated nick and its badges go to
 * the name view and the message body goes to the message view; the other layouts get one combined
 * line from getShowText. Badges are appended as placeholder strings covered by image or animated
 * spans read from memory caches, so an icon that is not yet cached is simply left out.
 * contentViews.titleView and subtitleView are set before building because clickable, animated and
 * smiley spans attach to them.
 */
package com.dallevex.messageboard.item;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ContentBubbleInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.base.smile.DefaultSmile;
import com.duowan.live.common.utils.IconBitmapCache;
import com.duowan.live.webp.WebpUtils;
import com.duowan.live.webp.bean.DrawableFrame;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.animator.AnimateFrameCache;
import com.dallevex.live.animator.AnimatorSpan;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.adapter.ViewHolder;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.constants.MessageViewType;
import com.dallevex.messageboard.helper.MessageBindHelper;
import com.dallevex.messageboard.pendant.IPendant;
import com.dallevex.messageboard.widget.BubbleTextView;
import com.dallevex.mtp.utils.BitmapUtils;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.BaseMessageItem;
import app.core.BaseMessageItem.MessageContentViews;
import app.core.CrashSafeListUtil;
import app.core.FallbackValues;
import app.core.FansBadgeFactory;
import app.core.ImageLoader2;
import app.core.MediaModel;
import app.core.NobleResources;
import app.core.SelfAvatarClickEvent;
import app.core.SpanSetter;
import app.core.SpannablePendant;
import app.core.StyleUtil;
import app.core.TextUtil;
import app.core.UserClickEvent;

public class ChatMessage extends BaseTextMessage<ChatMessage.ChatMessageParams> {

    public static final class ChatMessageParams {

        public ChatMessageParams(MediaModel model) {

        }
    }

    public static final String TAG = ChatMessage.class.getSimpleName();
    public static final int NICK_NAME_COUNT = 8;
    /**
     * Badge sizes are converted from dp to pixels once, when the class is first loaded, using the
     * global context; showFans chooses among the 26, 20 and 15 dp sizes.
     */
    public static final int ICON_BIG_SIZE = DensityUtil.dip2px(ArkValue.gContext, 26);
    public static final int ICON_NORMAL_SIZE = DensityUtil.dip2px(ArkValue.gContext, 20);
    public static final int ICON_SMALL_SIZE = DensityUtil.dip2px(ArkValue.gContext, 15);
    /**
     * Noble badge size in the combined line, used unless the message has a prefix.
     */
    public static final int NOBLE_ICON_SIZE = DensityUtil.dip2px(ArkValue.gContext, 22);

    /**
     * -1 is the int value of opaque white (0xFFFFFFFF), and it also serves as the "no custom
     * colour" marker for nickColor and textColor.
     */
    public static final int MESSAGE_COLOR = -1;
    public MediaModel mChatText;

    public ChatMessage(MediaModel text) {
        super(false, new ChatMessageParams(text));
        // The item starts non-clickable, and the non-avatar path passes this flag on to its text
        // view.
        setClickable(false);
        mChatText = text;
    }

    @Override
    public void setViewType(MessageViewType messageViewType) {
        // Avatar and bubble types have their own layouts; every other view type falls back to the
        // single-line layout.
        super.setViewType(messageViewType);
        int layoutId = R.layout.im_message_item_single;
        switch (messageViewType) {
            case AVATAR_MESSAGE:
                layoutId = R.layout.im_message_item_avatar_nick;
                break;
            case BUBBLE_MESSAGE:
                layoutId = R.layout.im_message_item_bubble;
                break;
            default:
                break;
        }
        itemLayoutId = layoutId;
    }

    @Override
    public void bindView(ViewHolder viewHolder, MessageContentViews contentViews) {
        // Only an avatar-type message bound to a ThisViewHolder takes the two-view path; anything
        // else is handled as a BubbleViewHolder or cast to SingleViewHolder.
        if (viewHolder instanceof ThisViewHolder && mViewType == MessageViewType.AVATAR_MESSAGE) {
            final ThisViewHolder holder = (ThisViewHolder) viewHolder;
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on your own avatar sends the self event. Other users are reported only
                    // when their uid is positive, so a message with uid 0 or below ignores the
                    // tap.
                    if (mChatText.uid == LoginApi.getUid()) {
                        ArkUtils.send(new SelfAvatarClickEvent());
                    } else if (mChatText.uid > 0) {
                        ArkUtils.call(new UserClickEvent(mChatText.uid, mChatText.nickName, mChatText.avatarUrl, mChatText.nobleLevel, mChatText.text));
                    }
                }
            });
            // titleView must point at the name view before voiceChatNick runs, because that
            // builder attaches the nick click listener and the animated and fans spans to
            // contentViews.titleView.
            contentViews.titleView = holder.nameView;
            holder.nameView.setText(voiceChatNick(mChatText, contentViews, holder.nameView));
            // LinkMovementMethod is what lets ClickableSpans inside the text receive taps; long
            // presses are then disabled on the view.
            holder.nameView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.nameView.setLongClickable(false);
            // Without an avatar URL a built-in head image is shown; which image depends on the
            // main module the app runs as.
            if (TextUtils.isEmpty(mChatText.avatarUrl)) {//加载头像
                if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                    holder.avatarView.getAvatarImageView().setImageResource(R.drawable.ic_icon_chat_headframe_default);
                } else {
                    holder.avatarView.getAvatarImageView().setImageResource(R.drawable.ic_icon_head_staff);
                }
            } else {
                ImageLoader2.load(holder.avatarView.getAvatarImageView(), mChatText.avatarUrl);
            }
            int nobleLevel = mChatText.nobleLevel;
            holder.avatarView.setNobleLevel(nobleLevel);

            if (contentViews.hasPrefix) {
                // With a prefix the message text drops to 12, in sp, the default unit of
                // setTextSize.
                holder.messageView.setTextSize(12);
            }
            // subtitleView is set before building because voiceChatMsg hands it to SpanSetter for
            // smiley matching.
            contentViews.subtitleView = holder.messageView;
            SpannableStringBuilder builder = getMessageCharSequence(contentViews);
            holder.messageView.setText(builder);
            holder.messageView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.messageView.setLongClickable(false);
        } else {
            TextView tv;
            if (viewHolder instanceof BubbleViewHolder) {
                BubbleViewHolder holder = (BubbleViewHolder) viewHolder;
                tv = holder.messageView;
                ContentBubbleInfo bubbleInfo = mChatText.bubbleInfo;
                // With bubble info, the middle and four corner bitmaps come only from memory
                // caches, and the background is cleared so BubbleTextView draws the bubble.
                // Without it, the bubble bitmaps are reset to null and the plain background is
                // restored, so a holder bound earlier to a bubble message does not keep that
                // bubble.
                if (bubbleInfo != null) {
                    holder.messageView.setBubbleBitmaps(IconBitmapCache.getInstance().get(bubbleInfo.sAdrBaseMiddleUrl)
                            , AnimateFrameCache.getInstance().getBitmapFromMemCache(bubbleInfo.sAdrUpperLeftUrl)
                            , AnimateFrameCache.getInstance().getBitmapFromMemCache(bubbleInfo.sAdrLowerLeftUrl)
                            , AnimateFrameCache.getInstance().getBitmapFromMemCache(bubbleInfo.sAdrUpperRightUrl)
                            , AnimateFrameCache.getInstance().getBitmapFromMemCache(bubbleInfo.sAdrLowerRightUrl));
                    holder.messageView.setBackground(null);
                } else {
                    holder.messageView.setBubbleBitmaps(null, null, null, null, null);
                    holder.messageView.setBackgroundResource(R.drawable.im_chat_msg_bg);
                }
            } else {
                tv = ((SingleViewHolder) viewHolder).textView;
            }
            // The size is first set in sp from the item's configured size, then overridden to 12
            // when a prefix is shown.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSize(contentViews));
            if (contentViews.hasPrefix) {
                tv.setTextSize(12);
            }
            contentViews.titleView = tv;
            // Passing tv lets getShowText append pendant text; the public
            // getShowText(contentViews) passes null and so leaves pendants out.
            tv.setText(getShowText(mChatText, contentViews, tv));
            tv.setClickable(isClickable());
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setLongClickable(false);
        }
    }

    public MediaModel getChatData() {
        return mChatText;
    }

    /**
     * Builds the avatar layout's name line in this order: nick, pendants, room-manager badge,
     * prefix icons, fans badge, suffix icons.
     */
    private SpannableStringBuilder voiceChatNick(MediaModel mediaModel, MessageContentViews contentViews, TextView text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 取前8个文字做呢称
        String shortNick = TextUtil.truncate(mediaModel.nickName, NICK_NAME_COUNT);
        int nCount = shortNick.length();
        SpannableString nickString = new SpannableString(shortNick);
        // A nickColor of -1 maps to the light grey 0xFFE8E8E8; any other value is used as is.
        int color = mediaModel.nickColor == MESSAGE_COLOR ? 0xFFE8E8E8 : mChatText.nickColor;

        nickString.setSpan(new ForegroundColorSpan(color), 0, nCount, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.append(nickString);
        builder.append(" ");
        // Icons use the normal size, or the small size when a prefix is shown; the room-manager
        // badge ignores this and uses getIconSize instead.
        int iconSize = BaseMessageItem.NORMAL_SIZE;

        if (contentViews.hasPrefix){
            iconSize = BaseMessageItem.SMALL_SIZE;
        }
        showTextSuffix(text, builder);

        // 2. 显示房管身份
        showRoomManager(mediaModel, contentViews, builder);

        // 3. 显示前缀维度Id
        showIcons(mediaModel.prefixIcons, contentViews, builder, iconSize, "[prefixIcon", "]");

        // 4. 显示粉丝信息
        showFans(mediaModel, contentViews, builder, iconSize);

        // 5. 显示后缀维度Id
        showIcons(mediaModel.suffixIcons, contentViews, builder, iconSize, "[suffixIcon", "]");
        if (contentViews.titleView != null){

            // The listener covers the whole title view, so a tap anywhere on the name line, badges
            // included, reports the user; this listener does not look at the uid.
            contentViews.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArkUtils.call(new UserClickEvent(mChatText.uid, mChatText.nickName, mChatText.avatarUrl, mChatText.nobleLevel, mChatText.text));
                }
            });
        }

        return builder;
    }

    /**
     * Returns the avatar layout's message body. Empty text returns the model's prebuiltText
     * unchanged. Otherwise the text is styled in its colour and smileys are matched before the
     * styled text is appended to a fresh builder.
     */
    private SpannableStringBuilder voiceChatMsg(MessageContentViews contentViews) {
        if (android.text.TextUtils.isEmpty(mChatText.text)) {
            return mChatText.prebuiltText;
        }
        String text = mChatText.text;
        int textColor = mChatText.textColor;
        if (textColor == MESSAGE_COLOR) {
            textColor = MESSAGE_COLOR;
        } else {
            textColor = mChatText.textColor;
        }
        SpannableString messageSpannable = StyleUtil.createStyledText(text, textColor);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // SpanSetter receives both the subtitle view and the builder, and matching runs on
        // messageSpannable before it is appended.
        DefaultSmile.matchAllSmiles(ArkValue.gContext, messageSpannable, new SpanSetter(contentViews.subtitleView, builder));
        builder.append(messageSpannable);
        return builder;
    }

    /**
     * Appends the text of each SpannablePendant in the model's pendants and skips other pendant
     * kinds; nothing is added when there is no view to build for.
     */
    private void showTextSuffix(TextView tv, SpannableStringBuilder ssb) {
        if (tv == null || ssb == null) {
            return;
        }
        for (IPendant pendant : this.mChatText.pendants) {
            if (pendant instanceof SpannablePendant) {
                ssb.append(pendant.buildText(tv));
            }
        }
    }

    private void showRoomManager(MediaModel mediaModel, MessageContentViews contentViews, SpannableStringBuilder builder) {
        if (mediaModel.isRoomManager()) {
            // Owners get level 2 and other managers level 1, giving placeholders like "[room 2]"
            // that the bitmap span covers.
            int level = mediaModel.isRoomOwner() ? 2 : 1;
            String roomManageLevel = "[room " + level + "]";
            int roomResIds = mediaModel.isRoomOwner() ? R.drawable.im_icon_room_owner : R.drawable.im_icon_roommanage;
            int iconSize = getIconSize(contentViews);
            MessageBindHelper.appendBitmapText(builder, roomManageLevel, roomResIds, iconSize, iconSize);

            builder.append(" ");
        }
    }

    /**
     * Appends one badge per URL, each over a placeholder such as "[prefixIcon0]"; the index keeps
     * placeholders distinct. Images are read only from memory caches, so a URL whose frames or
     * bitmap are missing or recycled adds nothing, not even the trailing space.
     */
    private void showIcons(List<String> iconUrls, MessageContentViews contentViews, SpannableStringBuilder builder, int normalSize, String prefix, String suffix) {
        if (FP.empty(iconUrls)) {
            return;
        }


        int size = iconUrls.size();
        for (int i = 0; i < size; i++) {
            String url = CrashSafeListUtil.get(iconUrls, i, "");
            int iconSize;
            // Animated WebP badges: every frame drawable gets square bounds of getIconSize, and an
            // AnimatorSpan built with titleView plays the frames in place.
            if (WebpUtils.isWebpUrl(url)){
                List<DrawableFrame> drawableFrames = AnimateFrameCache.getInstance().getBitmapFromMemCache(url);
                iconSize = getIconSize(contentViews);
                if (drawableFrames != null) {
                    for (DrawableFrame drawableFrame : drawableFrames) {
                        MessageBindHelper.setDrawableBounds(drawableFrame.drawable, iconSize, iconSize);
                    }
                    AnimatorSpan animatorSpan = new AnimatorSpan(contentViews.titleView,drawableFrames ,true);
                    String placeHolder = prefix +i+ suffix;
                    SpannableString identifySpan = new SpannableString(placeHolder);
                    identifySpan.setSpan(animatorSpan, 0, placeHolder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(identifySpan);
                    builder.append(" ");
                }

            }else {
                Bitmap bitmap = IconBitmapCache.getInstance().get(url);
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Static badges are scaled to 20 dp high and keep their aspect ratio. For
                    // example, a 60x30 bitmap at density 2 gives iconSizeInt 40 and widthInt
                    // 60*40/30 = 80.
                    int iconSizeInt = DensityUtil.dip2px(ArkValue.gContext, 20);
                    int widthInt = bitmap.getWidth() * iconSizeInt / FallbackValues.orDefaultInt(bitmap.getHeight(),1);
                    {
                        // The scaled copy is cached under the URL plus its target height and
                        // width, so each size is scaled once and later messages reuse it.
                        String wUrlStr = url+"h="+iconSizeInt+"w="+widthInt;
                        Bitmap mapicon = IconBitmapCache.getInstance().get(wUrlStr);
                        if (mapicon == null || mapicon.isRecycled()){
                            L.debug(TAG,"showIcons: BitmapUtils.scale "+url);
                            mapicon = BitmapUtils.scale(bitmap,widthInt,iconSizeInt);
                            IconBitmapCache.getInstance().put(wUrlStr,mapicon);
                        }
                        String placeHolder = prefix +i+ suffix;
                        SpannableString identifySpan = new SpannableString(placeHolder);
                        // normalSize is passed as both span dimensions, whatever the scaled
                        // bitmap's width.
                        MessageBindHelper.setBitmapSpan(identifySpan, mapicon, 0, placeHolder.length(), normalSize, normalSize);
                        builder.append(identifySpan);
                        builder.append(" ");
                    }
                }
            }
        }

    }

    /**
     * Adds a fans badge when fansLevel is positive, or else a trial badge when trialFans is set.
     * The fans badge is 15 dp with a prefix and 20 dp without, but 26 dp whenever hasIcon is set,
     * which wins over the prefix; the trial badge never uses the big size.
     */
    private void showFans(MediaModel mediaModel, MessageContentViews contentViews, SpannableStringBuilder builder, int iconSize) {
        if (mediaModel.fansLevel > 0) {
            // The span covers the whole placeholder, including its trailing space, and another
            // space is appended after it.
            String fansLevelStr = "[fans" + mediaModel.fansLevel + "] ";
            SpannableString fansIdSpan = new SpannableString(fansLevelStr);
            int size = contentViews.hasPrefix ? ICON_SMALL_SIZE : ICON_NORMAL_SIZE;
            if (contentViews.hasIcon) {
                size = ICON_BIG_SIZE;
            }
            ImageSpan imageSpan = FansBadgeFactory.createFansSpan(contentViews.titleView, mediaModel.fansGroupName,
                    mediaModel.fansGroupId, mediaModel.fansLevel, mediaModel.fansBadgeBackground,
                    mediaModel.fansBadgeTextColor, mediaModel.fansIconUrl,
                    mediaModel.isFansActive(), size, size);
            // A null span from the factory drops the fans badge entirely.
            if (imageSpan != null) {
                fansIdSpan.setSpan(imageSpan, 0, fansLevelStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(fansIdSpan);
                builder.append(" ");
            }
        } else if (mediaModel.trialFans) {
            SpannableString trialSpan = new SpannableString("[trial_fans] ");
            int size = contentViews.hasPrefix ? ICON_SMALL_SIZE : ICON_NORMAL_SIZE;
            ImageSpan trialImageSpan = FansBadgeFactory.createTrialFansSpan(mediaModel.fansIconUrl, size, size);
            trialSpan.setSpan(trialImageSpan, 0, "[trial_fans] ".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(trialSpan);
            builder.append(" ");
        }
    }

    @Override
    public SpannableStringBuilder getMessageCharSequence(MessageContentViews contentViews) {
        // The avatar layout shows only the message body here, because the nick is bound to a
        // separate view; other layouts get the full line without pendants.
        if (mViewType == MessageViewType.AVATAR_MESSAGE) {
            return voiceChatMsg(contentViews);
        }
        return getShowText(mChatText, contentViews,null);
    }

    @Override
    public SpannableStringBuilder getShowText(MessageContentViews contentViews) {
        return getShowText(mChatText, contentViews,null);
    }

    /**
     * Builds the one-line form in this order: room-manager badge, noble badge, prefix icons, fans
     * badge, bold nick, pendants, suffix icons, ": ", then the message text with smileys.
     */
    private SpannableStringBuilder getShowText(MediaModel mediaModel, MessageContentViews contentViews, TextView tv) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 1. 显示房管身份
        showRoomManager(mediaModel, contentViews, builder);

        // 1.2. 显示贵族标识
        if (NobleResources.isNoble(mediaModel.nobleLevel)) {
            String nobleLevelStr = "[noble" + mediaModel.nobleLevel + "] ";
            int nobleIconResid = NobleResources.getNobleIconResId(mediaModel.nobleLevel);
            // The noble badge uses the fixed 22 dp noble size, or the shared small size when a
            // prefix is shown.
            int iconSize = NOBLE_ICON_SIZE;
            if (contentViews.hasPrefix){
                iconSize = BaseMessageItem.SMALL_SIZE;
            }
            MessageBindHelper.appendBitmapText(builder, nobleLevelStr, nobleIconResid, iconSize, iconSize);
            builder.append(" ");
        }

        // 2. 显示前缀维度Id
        showIcons(mediaModel.prefixIcons, contentViews, builder, getIconSize(contentViews), "[prefixIcon", "]");

        // 3. 显示粉丝信息
        showFans(mediaModel, contentViews, builder, getIconSize(contentViews));
        // 4. 显示用户昵称
        SpannableString nickNameSpan;
        String shorterNick = TextUtil.truncate(mediaModel.nickName, NICK_NAME_COUNT);
        nickNameSpan = new SpannableString(shorterNick);

        // set color and action
        int colorNickName = mediaModel.nickColor == -1 ? getNickNameColor(NobleResources.isNoble(mediaModel.nobleLevel), contentViews.hasSuffix) : mediaModel.nickColor;
        if (mediaModel.fansGroupId > 0) {
            colorNickName = MessageBindHelper.COLOR_RED;
        }
        // Tapping the nick reports the user. The empty updateDrawState keeps ClickableSpan from
        // applying its default link colour and underline, so the colour and bold spans below stay
        // visible.
        nickNameSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ArkUtils.call(new UserClickEvent(mediaModel.uid, mediaModel.nickName, mediaModel.avatarUrl, mediaModel.nobleLevel,mediaModel.text));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        }, 0, shorterNick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        nickNameSpan.setSpan(new ForegroundColorSpan(colorNickName), 0, shorterNick.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        nickNameSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, shorterNick.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.append(nickNameSpan);

        showTextSuffix(tv,builder);

        // 5. 显示后缀维度Id
        showIcons(mediaModel.suffixIcons, contentViews, builder, getIconSize(contentViews), "[suffixIcon", "]");
        // 6. 显示冒号
        SpannableString colon = new SpannableString(": ");
        builder.append(colon);
        // 遇到换行符，就替换为空格。
        String messageStr;
        SpannableString messageSpannable;
        // Line and paragraph separators become spaces so the message stays on one line; for
        // example "hi\nthere" shows as "hi there".
        if (mediaModel.text.contains("\u2029") || mediaModel.text.contains("\n")) {
            messageStr = mediaModel.text.replaceAll("(\\u2029|\\n)", " ");
        } else {
            messageStr = mediaModel.text;
        }
        messageSpannable = new SpannableString(messageStr);
        // Message text is white, or 0xCCFFFFFF (about 80% opaque) when hasSuffix is set.
        int messageColor = Color.WHITE;
            if (contentViews.hasSuffix) {
                messageColor = 0xCCFFFFFF;
            }
            // 设置文字颜色和消息长度
            MessageBindHelper.setColorAndBold(messageSpannable, messageColor, 0, messageSpannable.length());

        // 表情map表情匹配
        DefaultSmile.matchAllSmiles(ArkValue.gContext, messageSpannable, new SpanSetter(contentViews.titleView, builder));
        builder.append(messageSpannable);
        return builder;

    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_CHAT;
    }

    /**
     * Holder for the bubble layout; the view with id tv_msg must be a BubbleTextView, or the cast
     * fails.
     */
    public static class BubbleViewHolder extends ViewHolder {
        public BubbleTextView messageView;

        public BubbleViewHolder(@NonNull View view) {
            super(view);
            messageView = (BubbleTextView) view.findViewById(R.id.tv_msg);
        }
    }
}
