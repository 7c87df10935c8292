/*
 * Turns a user's DIY mount update into one chat message line. The constructor copies the update
 * into a BaseBanner, and both text getters build the same spannable. That spannable is a noble
 * icon, a clickable bold nickname and then a coloured sentence chosen by iChangedType. bindView
 * gives the content view a blue background when diyMountsType is 2 and the default background
 * otherwise.
 */
package com.dallevex.messageboard.item.mount;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.duowan.HUYA.UserDIYMountsChanged;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.adapter.ViewHolder;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.constants.MessageViewType;
import com.dallevex.messageboard.helper.MessageBindHelper;
import com.dallevex.messageboard.item.BaseTextMessage;
import com.dallevex.messageboard.item.EnterMessage;

import app.core.BaseBanner;
import app.core.BaseMessageItem;
import app.core.ImageSpanWithOffset;
import app.core.NobleResources;
import app.core.UserClickEvent;

public class DIYMountMessage extends BaseTextMessage<UserDIYMountsChanged> {

    public BaseBanner mUserData;
    public UserDIYMountsChanged mMountInfo;

    public DIYMountMessage(boolean isNoble, UserDIYMountsChanged data) {
        super(isNoble, data);
        mUserData = new BaseBanner();
        mUserData.uid = data.lUid;
        mUserData.nickName = data.sUserNickName;
        mUserData.nobleLevel = data.tNobleLevel.iNobleLevel;
        // An iAttrType of 66 replaces the noble level read just above with 7, so the icon and name
        // colour use level 7.
        if (data.tNobleLevel.iAttrType == 66) {
            mUserData.nobleLevel = 7;
        }
        // The long ids and scores are narrowed to int here, which keeps only their low 32 bits.
        mUserData.mountsId = (int) data.lMountsId;
        // Instances built by this constructor have mountsType 2.
        mUserData.mountsType = 2;
        mUserData.scoreChanged = (int) data.lScoreChanged;
        mUserData.mountsName = data.sMountsName;
        mUserData.diyMountsType = data.iDIYMountsType;
        mMountInfo = data;
    }

    @Override
    public void bindView(ViewHolder holder, BaseMessageItem.MessageContentViews messageContentViews) {
        super.bindView(holder, messageContentViews);

        // A ThisViewHolder only takes this branch for avatar messages. Every other holder is cast
        // to SingleViewHolder, so it must be one or the cast throws ClassCastException.
        if (holder instanceof BaseTextMessage.ThisViewHolder && mViewType == MessageViewType.AVATAR_MESSAGE) {
            BaseTextMessage.ThisViewHolder thisv = (ThisViewHolder) holder;
            boolean isBlueMount = mUserData.diyMountsType == 2;
            thisv.contentView.setBackground(isBlueMount ? ArkValue.gContext.getDrawable(R.drawable.cj_sign_in_blue_bg) : ArkValue.gContext.getDrawable(R.drawable.cj_sign_in_bg));
        } else {
            BaseTextMessage.SingleViewHolder singleViewHolder = (BaseTextMessage.SingleViewHolder) holder;
            boolean isBlueMount = mUserData.diyMountsType == 2;
            singleViewHolder.contentView.setBackground(isBlueMount ? ArkValue.gContext.getDrawable(R.drawable.cj_sign_in_blue_bg) : ArkValue.gContext.getDrawable(R.drawable.cj_sign_in_bg));
        }
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_DIY_MOUNT;
    }

    @Override
    public SpannableStringBuilder getMessageCharSequence(BaseMessageItem.MessageContentViews messageContentViews) {
        return getDIYMountChangeMessage(messageContentViews);
    }

    @Override
    public SpannableStringBuilder getShowText(BaseMessageItem.MessageContentViews messageContentViews) {
        return getDIYMountChangeMessage(messageContentViews);
    }

    private SpannableStringBuilder getDIYMountChangeMessage(BaseMessageItem.MessageContentViews messageContentViews) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        /*构建贵族图标*/
        buildNobleIcon(builder, messageContentViews);

        /*构建贵族昵称*/
        buildNobleNickName(builder, messageContentViews, mUserData.nickName);

        // buildNobleNickName already appended two spaces, so the sentence starts three spaces
        // after the name.
        builder.append(" ");
        if (mMountInfo == null) {
            return builder;
        }
        /*构建信息字符串*/
        if (mMountInfo.iChangedType == 2) {
            // Case 2 reports a level count together with a signed score change.
            String level = String.valueOf(mMountInfo.iCount);
            // The sign is written explicitly. For example, 5 becomes "+5", -3 becomes "-3" via
            // Math.abs, and 0 becomes "+0".
            String upOrDown = mMountInfo.lScoreChanged >= 0 ? ("+" + mMountInfo.lScoreChanged) : ("-" + Math.abs(mMountInfo.lScoreChanged));
            boolean isBlue = mUserData.diyMountsType == 2;
            String timesHit = ArkValue.gContext.getString(isBlue ? R.string.times_blue : R.string.times_white);
            // The format arguments are, in order, the blue or white times word, the module name, a
            // one-char marker standing where the count goes, and the signed change.
            String marked = ArkValue.gContext.getString(R.string.diy_mount_level_change, timesHit, mMountInfo.sModuleName, "\uFFFF", upOrDown);
            int levelStart = marked.indexOf('\uFFFF');
            String text = marked.substring(0, levelStart) + level + marked.substring(levelStart + 1);
            SpannableString color = new SpannableString(text);
            // The whole sentence is white first, or 0xCCFFFFFF (white with alpha 0xCC) when the
            // row has a suffix. The later spans then recolour their ranges over it.
            color.setSpan(new ForegroundColorSpan(messageContentViews.hasSuffix ? 0xCCFFFFFF : Color.WHITE), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The count's position is taken from a placeholder formatted in its place, so digits
            // in the times string or module name are not highlighted. If the format has no slot
            // for the count, the start becomes -1 and substring throws.
            color.setSpan(new ForegroundColorSpan(messageContentViews.hasSuffix ? MessageBindHelper.COLOR_PEACH_TRANSLUCENT : MessageBindHelper.COLOR_PEACH), levelStart, levelStart + level.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // lastIndexOf picks the final match of the signed change. If the change is formatted
            // last, an equal substring earlier in the module name stays white.
            color.setSpan(new ForegroundColorSpan(messageContentViews.hasSuffix ? MessageBindHelper.COLOR_PEACH_TRANSLUCENT : MessageBindHelper.COLOR_PEACH), text.lastIndexOf(upOrDown), text.lastIndexOf(upOrDown) + upOrDown.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(color);
        } else if (mMountInfo.iChangedType == 3) {
            boolean isBlue = mUserData.diyMountsType == 2;
            String timesHit = ArkValue.gContext.getString(isBlue ? R.string.times_blue : R.string.times_white);
            // Case 3 is a level-up sentence, coloured blue throughout.
            String text = ArkValue.gContext.getString(R.string.diy_mount_level_up_message, timesHit, mMountInfo.sModuleName, mMountInfo.sLevel);
            SpannableString color = new SpannableString(text);
            color.setSpan(new ForegroundColorSpan(messageContentViews.hasSuffix ? MessageBindHelper.COLOR_BLUE_TRANSLUCENT : MessageBindHelper.COLOR_BLUE), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(color);
        } else if (mMountInfo.iChangedType == 1) {
            // Case 1 names the old mount, the level and the new mount, all in blue.
            String message = ArkValue.gContext.getString(R.string.diy_mount_changed, mMountInfo.sOldMountsName, mMountInfo.sLevel, mMountInfo.sMountsName);
            SpannableString color = new SpannableString(message);
            color.setSpan(new ForegroundColorSpan(messageContentViews.hasSuffix ? MessageBindHelper.COLOR_BLUE_TRANSLUCENT : MessageBindHelper.COLOR_BLUE), 0, message.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(color);
        } else if (mMountInfo.iChangedType == 0) {
            // Case 0 announces the first mount. The sentence is blue, and the mount name inside it
            // is then recoloured yellow.
            String text = ArkValue.gContext.getString(R.string.diy_mount_first_message, mMountInfo.sMountsName);
            SpannableString color = new SpannableString(text);
            color.setSpan(new ForegroundColorSpan(messageContentViews.hasSuffix ? MessageBindHelper.COLOR_BLUE_TRANSLUCENT : MessageBindHelper.COLOR_BLUE), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // lastIndexOf locates the name's last occurrence. An empty name gives a zero-length
            // span at the end of the text.
            color.setSpan(new ForegroundColorSpan(messageContentViews.hasSuffix ? MessageBindHelper.COLOR_YELLOW_TRANSLUCENT : MessageBindHelper.COLOR_YELLOW), text.lastIndexOf(mMountInfo.sMountsName), text.lastIndexOf(mMountInfo.sMountsName) + mMountInfo.sMountsName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(color);
        }

        // Any other iChangedType appends no sentence, leaving only the icon, the name and the
        // spaces.
        return builder;
    }

    private void buildNobleIcon(SpannableStringBuilder builder, BaseMessageItem.MessageContentViews messageContentViews) {
        // Rows with a prefix use the smaller icon size, and the bounds are square.
        int iconSize = messageContentViews.hasPrefix ? BaseMessageItem.SMALL_SIZE : EnterMessage.NOBLE_NORMAL_SIZE;
        // With no drawable for this noble level, neither the icon nor its trailing space is added.
        Drawable drawable = MessageBindHelper.getNobleIconDrawable(mUserData.nobleLevel);
        if (drawable != null) {
            MessageBindHelper.setDrawableBounds(drawable, iconSize, iconSize);
            // The four placeholder characters exist only to carry the ImageSpan, which draws the
            // icon in their place.
            SpannableString nobleString = new SpannableString("icon");
            ImageSpanWithOffset buffImageSpan = new ImageSpanWithOffset(drawable, 0);
            nobleString.setSpan(buffImageSpan, 0, "icon".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(nobleString);
            builder.append(" ");
        }
    }

    /**
     * Shortens the nickname and makes it clickable, coloured by whether the noble level uses light
     * text, and bold. Two spaces follow it.
     */
    private void buildNobleNickName(SpannableStringBuilder builder, BaseMessageItem.MessageContentViews messageContentViews, String nickName) {
        boolean isLightText = NobleResources.isLightText(mUserData.nobleLevel);
        nickName = MessageBindHelper.shortenText(nickName);
        SpannableString nickNameString = new SpannableString(nickName);
        ClickableSpan textClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The click event carries the full nickname from mUserData, not the shortened text
                // shown.
                ArkUtils.call(new UserClickEvent(mMessage.lUid, mUserData.nickName, "", mUserData.nobleLevel));
            }

            @Override
            public void updateDrawState(TextPaint ds) {

            }
        };
        // Span ends use the shortened length because that is the text actually in the string.
        nickNameString.setSpan(textClickSpan, 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        nickNameString.setSpan(new ForegroundColorSpan(getNickNameColor(isLightText, messageContentViews.hasSuffix)), 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        nickNameString.setSpan(new StyleSpan(Typeface.BOLD), 0, nickName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.append(nickNameString);
        builder.append("  ");
    }

    /**
     * Built from an existing banner. mMountInfo stays null, so this instance shows only the icon
     * and the name.
     */
    public DIYMountMessage(BaseBanner userData, String content) {
        super(userData);
        this.mUserData = userData;
    }
}
