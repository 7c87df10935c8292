/*
 * Builds the styled chat-board line for a user entering the room, from either a server
 * SpecialUserEnterMsg or a ready-made BaseBanner. The message constructor copies the nickname,
 * noble level, mount fields and decoration prefix and suffix lists into mUserData, and the render
 * methods then read both mMessage and mUserData. getShowText picks one of the super-fan, share,
 * plain or noble/guard builders, while getMessageCharSequence builds a simpler line from mUserData
 * alone. Every builder appends pieces to one SpannableStringBuilder in order: an optional icon,
 * then the bold nickname, then a tip or nearby text, then the mount image. contentViews.hasPrefix
 * switches icons to BaseMessageItem.SMALL_SIZE, and contentViews.hasSuffix switches colors to
 * their 0xCC-alpha variants.
 */
package com.dallevex.messageboard.item;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.DecorationInfoRsp;
import com.duowan.HUYA.SpecialUserEnterMsg;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.helper.MessageBindHelper;
import com.dallevex.messageboard.pendant.IPendant;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.noble.AppResourceHelper;

import java.util.ArrayList;
import java.util.Locale;

import app.core.BaseBanner;
import app.core.BaseMessageItem;
import app.core.BitmapPendant;
import app.core.DecorationHelper;
import app.core.ImageSpanWithOffset;
import app.core.MapUtils2;
import app.core.NobleResources;
import app.core.ParseUtil2;
import app.core.StyleUtil;
import app.core.UserClickEvent;

public class EnterMessage extends BaseTextMessage<SpecialUserEnterMsg> {

    public static final String TAG = "EnterMessage";
    /**
     * Paired colors: each _TRANSPARENT constant keeps the same RGB with alpha 0xCC instead of
     * 0xFF; the NORMAL pair is picked by contentViews.hasSuffix for the non-noble tip in
     * getMessageCharSequence.
     */
    public static final int NORMAL_COLOR = 0xFF5FCCF8;
    public static final int NOBLE_COLOR = 0xFFD1BCFF;
    public static final int NOBLE_COLOR_TRANSPARENT = 0xCCD1BCFF;
    public static final int NORMAL_COLOR_TRANSPARENT = 0xCC5FCCF8;

    /**
     * Mount and noble icon edge lengths in pixels, converted from 24dp and 22dp once when the
     * class initializes, using ArkValue.gContext; used only when contentViews.hasPrefix is false.
     */
    public static final int PET_NORMAL_SIZE = DensityUtil.dip2px(ArkValue.gContext, 24);
    public static final int NOBLE_NORMAL_SIZE = DensityUtil.dip2px(ArkValue.gContext, 22);
    /**
     * Display data read by every render path; filled from the server message by one constructor,
     * or taken as the caller's own object by the other.
     */
    public BaseBanner mUserData;

    /**
     * Copies uid, nickname and noble level into a fresh banner, then mount fields when
     * tRidePetInfo is present, then the avatar and decoration lists; the raw message itself is
     * handed to the superclass.
     */
    public EnterMessage(Context context, SpecialUserEnterMsg message) {
        super(false, message);

        mUserData = new BaseBanner();
        mUserData.uid = message.lUid;
        mUserData.nickName = message.sNickName;
        mUserData.nobleLevel = message.iNobleLevel;
        // 尝试解析坐骑
        if (message.tRidePetInfo != null) {
            // The cast truncates the long id to int; a petId of 0 later makes buildPet append no
            // image.
            mUserData.petId = (int) message.tRidePetInfo.lPetId;
            mUserData.petType = message.tRidePetInfo.iPetType;

            // An absent or empty "score" entry becomes "0" before parsing, and 0 is also passed as
            // ParseUtil2's default.
            String debug = MapUtils2.get(message.tRidePetInfo.mPetDetail, "score", "");
            if (TextUtils.isEmpty(debug)) {
                debug = "0";
            }
            mUserData.petScore = ParseUtil2.parseInt(debug, 0);
            mUserData.petName = message.tRidePetInfo.sPetName;
            mUserData.petAction = message.tRidePetInfo.sPetAction;
            // The level stays a string, defaulting to "1"; buildPet passes it unchanged to the DIY
            // mount lookup.
            debug = MapUtils2.get(message.tRidePetInfo.mPetDetail, "level", "");
            if (TextUtils.isEmpty(debug)) {
                debug = "1";
            }
            mUserData.petLevel = debug;
        }
        // 尝试解析徽标
        DecorationInfoRsp decorationInfoRsp = message.tDecorationInfo;
        // Empty lists are the defaults, so DecorationHelper.setData receives lists even when the
        // message has no decoration info; the response's own vectors replace them otherwise.
        ArrayList<DecorationInfo> pres = new ArrayList<>();
        ArrayList<DecorationInfo> suffixes = new ArrayList<>();
        if (null != decorationInfoRsp) {
            if (null != decorationInfoRsp.tUserInfo) {
                mUserData.avatarUrl = decorationInfoRsp.tUserInfo.sAvatarUrl;
            }
            pres = decorationInfoRsp.vDecorationPrefix;
            suffixes = decorationInfoRsp.vDecorationSuffix;
        }
        // Runs whether or not decoration info was present, after all other banner fields are set.
        DecorationHelper.setData(context, pres, suffixes, mUserData);
    }

    /**
     * Wraps an existing banner: mUserData is the caller's object itself, so later changes to it
     * show up the next time text is built. When mMessage is null, the non-super-fan paths of
     * getShowText return an empty builder.
     */
    public EnterMessage(BaseBanner baseBanner) {
        super(baseBanner);
        this.mUserData = baseBanner;
    }

    /**
     * Builds from mUserData only. enterType 11 goes to the super-fan builder; otherwise it appends
     * the shortened bold nickname and a space, then the DIY-mount sentence (petType 2), the noble
     * tip or the plain entered tip, and finally the mount image.
     */
    @Override
    public CharSequence getMessageCharSequence(MessageContentViews contentViews) {
        if (mUserData.enterType == 11) {
            // 超粉开通
            return getSuperFansPlusMessage(contentViews);
        } else {
            String enterMessage = MessageBindHelper.shortenText(mUserData.nickName);
            SpannableString spannableString = new SpannableString(enterMessage);
            final boolean isNobleEnter = NobleResources.isNoble(this.mUserData.nobleLevel);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getNickNameColor(isNobleEnter, contentViews.hasSuffix));
            // The color span has an exclusive end so later appended text keeps its own color; the
            // bold span is INCLUSIVE_INCLUSIVE, so it can widen over text appended right at its
            // end.
            spannableString.setSpan(colorSpan, 0, enterMessage.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, 0, enterMessage.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
            spannableStringBuilder.append(" ");
            // petType 2 replaces both tips with the DIY-mount sentence, and buildPet then looks
            // its icon up through getDiyMountDrawable.
            if (mUserData.petType == 2) {
                buildDIYPetContent(spannableStringBuilder, contentViews);
            } else {
                if (isNobleEnter) {
                    buildNobleText(spannableStringBuilder, contentViews);
                } else {
                    int color = contentViews.hasSuffix ? NORMAL_COLOR_TRANSPARENT : NORMAL_COLOR;
                    spannableStringBuilder.append(StyleUtil.createStyledText(ArkValue.gContext.getString(R.string.msg_text_entered), color));
                }
            }
            buildPet(spannableStringBuilder, contentViews, mUserData.nobleLevel, mUserData.petId);
            return spannableStringBuilder;
        }
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_ENTER;
    }

    public BaseBanner getUserData() {
        return mUserData;
    }

    /**
     * Checks run in a fixed order: enterType 11 first, which needs only mUserData; then a null
     * mMessage gives empty text; then iTraceSource 2 takes the share line before any noble or
     * guard check, so share lines show neither a guard icon nor a mount.
     */
    @Override
    public SpannableStringBuilder getShowText(final MessageContentViews contentViews) {
        if (mUserData.enterType == 11) {
            // 超粉大浪现场
            return getSuperFansPlusMessage(contentViews);
        } else {
            if (mMessage == null) {
                return new SpannableStringBuilder("");
            }

            if (mMessage.iTraceSource == 2) {
                // 显示转发来源
                return getShareEnterMessage(contentViews);
            }

            // Zero or negative noble levels take the plain path unless a guard level is set.
            // The guard icon is only built in getVipEnterMessage.
            if (mMessage.iNobleLevel <= 0 && mMessage.iGuardLevel <= 0) {
                return getNormalEnterMessage(contentViews);
            }

            return getVipEnterMessage(contentViews);
        }
    }

    /**
     * 没有开通贵族和守护，可能配的有坐骑
     */
    private SpannableStringBuilder getNormalEnterMessage(MessageContentViews contentViews) {
        // Appends the nickname, prefixed with the location when iTraceSource is 1 and sLocation is
        // non-empty, as a clickable bold span. Then it adds the DIY-mount sentence, the nearby
        // text or the enter-room tip, and finally the mount image; the noble level comes from
        // mMessage, while the mount type and id come from mUserData.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String name = MessageBindHelper.shortenText(mMessage.sNickName);
        final boolean hasLocation = mMessage.iTraceSource == 1;
        if (hasLocation && !TextUtils.isEmpty(mMessage.sLocation)) {
            // 来自省份
            name = ArkValue.gContext.getString(R.string.nearby_location_msg_format, mMessage.sLocation, name);
        }
        SpannableString spannableString = new SpannableString(name);
        final boolean isNobleEnter = NobleResources.isNoble(mMessage.iNobleLevel);
        // An empty updateDrawState stops the link styling (underline and link color) from being
        // applied, so the color and bold spans set next decide how the name looks; a tap posts
        // UserClickEvent with the full, unshortened nickname.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                ArkUtils.call(new UserClickEvent(mMessage.lUid, mMessage.sNickName, "", mMessage.iNobleLevel));
            }
        }, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getNickNameColor(isNobleEnter, contentViews.hasSuffix));
        spannableString.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(spannableString);
        if (mUserData.petType == 2) {
            buildDIYPetContent(spannableStringBuilder, contentViews);
        } else {
            if (hasLocation) {
                // 显示附近人
                String nearby = " " + ArkValue.gContext.getString(R.string.msg_text_nearby);
                double distance = mMessage.dDistance;
                // For example, a distance of 0.05 shows only the nearby label, while 0.1 or 2.5
                // appends the formatted distance.
                if (distance >= 0.1) {
                    // 不小于0.1才显示，否则就省略不显示
                    nearby += ArkValue.gContext.getString(R.string.msg_text_nearby_distance_format, distance);
                }
                SpannableString nearSpanStr = new SpannableString(nearby);
                // Same RGB either way; alpha 0xCC when a suffix is shown, 0xFF otherwise.
                int color = contentViews.hasSuffix ? 0xCCFEC9D1 : 0xFFFEC9D1;
                ForegroundColorSpan nearSpan = new ForegroundColorSpan(color);
                nearSpanStr.setSpan(nearSpan, 0, nearby.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                nearSpanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, nearby.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStringBuilder.append(nearSpanStr);
            } else {
                String tip = " " + ArkValue.gContext.getString(R.string.msg_text_enter_room);
                SpannableString tipSpanStr = new SpannableString(tip);
                int color = contentViews.hasSuffix ? 0xCCFEC9D1 : 0xFFFEC9D1;
                ForegroundColorSpan nearSpan = new ForegroundColorSpan(color);
                tipSpanStr.setSpan(nearSpan, 0, tip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tipSpanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, tip.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStringBuilder.append(tipSpanStr);
            }
        }
        // With the message constructor, mMessage and mUserData hold the same noble level and
        // mount, so mixing the two sources gives one consistent line.
        buildPet(spannableStringBuilder, contentViews, mMessage.iNobleLevel, mUserData.petId);
        return spannableStringBuilder;
    }

    /**
     * 开通贵族
     */
    private SpannableStringBuilder getVipEnterMessage(MessageContentViews contentViews) {
        // A noble user gets the full line from buildNobleEnterMessage, which starts its own
        // builder. Otherwise this is a guard-level user: guard icon, nickname, then nearby text or
        // the enter-room tip, and no mount image or DIY sentence on this branch.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The icon size is SMALL_SIZE when a prefix is shown and NORMAL_SIZE otherwise; here only
        // the guard icon uses it.
        int iconSize = contentViews.hasPrefix ? BaseMessageItem.SMALL_SIZE : BaseMessageItem.NORMAL_SIZE;
        final boolean hasLocation = mMessage.iTraceSource == 1;
        if (NobleResources.isNoble(mMessage.iNobleLevel)) {
            return buildNobleEnterMessage(mMessage.iNobleLevel, contentViews, mMessage.sNickName, mUserData.petId, hasLocation);
        } else {
            //guard icon
            if (mMessage.iGuardLevel > 0) {
                buildGuardIcon(spannableStringBuilder, iconSize);
            }
            buildNobleNickName(spannableStringBuilder, contentViews, mMessage.sNickName, hasLocation);
            if (hasLocation) {
                // 显示附近人
                String nearby = " " + ArkValue.gContext.getString(R.string.msg_text_nearby);
                double distance = mMessage.dDistance;
                if (distance >= 0.1) {
                    // 不小于0.1才显示，否则就省略不显示
                    nearby += ArkValue.gContext.getString(R.string.msg_text_nearby_distance_format, distance);
                }
                SpannableString nearSpanStr = new SpannableString(nearby);
                int color = contentViews.hasSuffix ? 0xCCFEC9D1 : 0xFFFEC9D1;
                ForegroundColorSpan nearSpan = new ForegroundColorSpan(color);
                nearSpanStr.setSpan(nearSpan, 0, nearby.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                nearSpanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, nearby.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStringBuilder.append(nearSpanStr);
            } else {
                String tip = " " + ArkValue.gContext.getString(R.string.msg_text_enter_room);
                SpannableString tipSpanStr = new SpannableString(tip);
                int color = contentViews.hasSuffix ? 0xCCFEC9D1 : 0xFFFEC9D1;
                ForegroundColorSpan nearSpan = new ForegroundColorSpan(color);
                tipSpanStr.setSpan(nearSpan, 0, tip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tipSpanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, tip.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStringBuilder.append(tipSpanStr);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 分享来源进场
     */
    private SpannableStringBuilder getShareEnterMessage(MessageContentViews contentViews) {
        // Builds an optional noble icon, the clickable bold nickname and the enter-sharer
        // sentence; location and mount are not shown on this path.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int iconSize = contentViews.hasPrefix ? BaseMessageItem.SMALL_SIZE : BaseMessageItem.NORMAL_SIZE;
        final boolean isNobleEnter = NobleResources.isNoble(mMessage.iNobleLevel);
        if (isNobleEnter) {
            Drawable nobleIcon = MessageBindHelper.getNobleIconDrawable(mMessage.iNobleLevel);
            if (null != nobleIcon) {
                MessageBindHelper.setDrawableBounds(nobleIcon, iconSize, iconSize);
            }
            // The four-character placeholder "icon" is wholly covered by the ImageSpan (0 to 4),
            // so the drawable takes the place of that text on screen.
            SpannableString nobleSpan = new SpannableString("icon");
            ImageSpan iconImageSpan = new ImageSpanWithOffset(nobleIcon, 0);
            nobleSpan.setSpan(iconImageSpan, 0, 4,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(nobleSpan);
        }
        String name = MessageBindHelper.shortenText(mMessage.sNickName);
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                ArkUtils.call(new UserClickEvent(mMessage.lUid, mMessage.sNickName, "", mMessage.iNobleLevel));
            }
        }, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getNickNameColor(isNobleEnter, contentViews.hasSuffix));
        spannableString.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(spannableString);

        // A null platform becomes an empty string before formatting; String.format uses the
        // default locale, and the leading space separates the sentence from the name.
        String enterMsg = " " + String.format(ArkValue.gContext.getString(R.string.msg_text_enter_sharer),
                mMessage.sSharePlatform==null?"":mMessage.sSharePlatform,
                mMessage.sExtraMsg
        );
        SpannableString tipSpanStr = new SpannableString(enterMsg);
        int color = contentViews.hasSuffix ? 0xCCFEC9D1 : 0xFFFEC9D1;
        ForegroundColorSpan nearSpan = new ForegroundColorSpan(color);
        tipSpanStr.setSpan(nearSpan, 0, enterMsg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipSpanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, enterMsg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(tipSpanStr);

        return spannableStringBuilder;
    }

    /**
     * 超粉开通
     */
    private SpannableStringBuilder getSuperFansPlusMessage(MessageContentViews contentViews) {
        // Reads only mUserData: a noble icon when nobleLevel > 0, then the nickname and enterText
        // joined by a space. Each part is colored from a string through Color.parseColor, which
        // throws IllegalArgumentException for a string it cannot parse.
        if (mUserData == null) {
            return null;
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (mUserData.nobleLevel > 0) {
                buildNobleIcon(spannableStringBuilder, contentViews);
            }
            String enterMessage = MessageBindHelper.shortenText(mUserData.nickName);
            String tip = " " + mUserData.enterText;
            String tips = enterMessage + tip;
            SpannableString spannableString = new SpannableString(tips);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(mUserData.nickNameColor)), 0,
                    enterMessage.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The tip color starts one past the name to skip the joining space. For example, name
            // "Ann" and tip " joined" give "Ann joined" (length 10): name color 0–3, tip color
            // 4–10, bold 0–10.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(mUserData.enterTextColor)), enterMessage.length() + 1,
                    tips.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, tips.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.append(spannableString);
            return spannableStringBuilder;
        }
    }

    /**
     * Order: noble icon, nickname (with a location prefix when nearby), then either the nearby
     * text or the DIY sentence or noble tip, and finally the mount image; the nearby text takes
     * priority over the DIY sentence.
     */
    private SpannableStringBuilder buildNobleEnterMessage(int nobleLevel, MessageContentViews contentViews, String nick,
                                                          int petId, boolean hasLocation) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        buildNobleIcon(spannableStringBuilder, contentViews);
        buildNobleNickName(spannableStringBuilder, contentViews, nick, hasLocation);

        if (hasLocation) {
            buildNearbyText(spannableStringBuilder, contentViews);
        } else {
            if (mUserData.petType == 2) {
                buildDIYPetContent(spannableStringBuilder, contentViews);
            } else {
                buildNobleText(spannableStringBuilder, contentViews);
            }
        }
        buildPet(spannableStringBuilder, contentViews, nobleLevel, petId);
        return spannableStringBuilder;
    }

    /**
     * The noble level comes from mMessage when it is present and from mUserData otherwise, so
     * banner-built items use the banner's level. The size is SMALL_SIZE with a prefix and
     * NOBLE_NORMAL_SIZE otherwise, and a trailing space separates the icon from the name.
     */
    private void buildNobleIcon(SpannableStringBuilder spannableStringBuilder, MessageContentViews contentViews) {
        Drawable rankDrawable;
        int rankIconNormalSize = contentViews.hasPrefix ? BaseMessageItem.SMALL_SIZE : NOBLE_NORMAL_SIZE;

        if (mMessage != null) {
            rankDrawable = MessageBindHelper.getNobleIconDrawable(mMessage.iNobleLevel);
        } else if (mUserData != null) {
            rankDrawable = MessageBindHelper.getNobleIconDrawable(mUserData.nobleLevel);
        } else {
            rankDrawable = null;
        }
        if (null != rankDrawable) {
            MessageBindHelper.setDrawableBounds(rankDrawable, rankIconNormalSize, rankIconNormalSize);
        }
        SpannableString nobleSpan = new SpannableString("icon");
        ImageSpan iconImageSpan = new ImageSpanWithOffset(rankDrawable, 0);
        nobleSpan.setSpan(iconImageSpan, 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(nobleSpan);
        spannableStringBuilder.append(" ");
    }

    /**
     * Returns without appending when petId is 0 or no drawable is found. DIY mounts (petType 2)
     * are looked up by mUserData's id and level string, and other mounts by petId.
     */
    private void buildPet(SpannableStringBuilder spannableStringBuilder, MessageContentViews contentViews,
                          int nobleLevel, int petId) {
        if (petId == 0) {
            return;
        }

        Drawable petDrawable = null;
        if (mUserData.petType == 2) {
            petDrawable = AppResourceHelper.getDiyMountDrawable(String.valueOf(mUserData.petId),
                    mUserData.petLevel, "noble");
        } else {
            petDrawable = AppResourceHelper.getNoblePetIcon2(petId);
        }

        if (petDrawable == null) {
            return;
        }

        // For example, level 3 gives "noble_enter_icon_3", which the image span covers entirely;
        // Locale.US keeps the digits ASCII on any device locale.
        String iconPet = String.format(Locale.US, "noble_enter_icon_%d", nobleLevel);
        SpannableString spannableString = new SpannableString(iconPet);

        int size = contentViews.hasPrefix ? BaseMessageItem.SMALL_SIZE : PET_NORMAL_SIZE;
        MessageBindHelper.setDrawableBounds(petDrawable, size, size);

        ImageSpan imageSpan = new ImageSpanWithOffset(petDrawable, 0);
        spannableString.setSpan(imageSpan, 0, iconPet.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
    }

    /**
     * Builds the same clickable, colored, bold span as the plain path, but from the nick argument;
     * noble status and location always come from mMessage, so this needs a non-null mMessage. It
     * ends with two spaces.
     */
    private void buildNobleNickName(SpannableStringBuilder spannableStringBuilder, MessageContentViews contentViews,
                                    String nickName, boolean isNearby) {
        final boolean isNobleEnter = NobleResources.isNoble(mMessage.iNobleLevel);
        String name = MessageBindHelper.shortenText(nickName);
        if (isNearby && !TextUtils.isEmpty(mMessage.sLocation)) {
            // 来自省份
            name = ArkValue.gContext.getString(R.string.nearby_location_msg_format, mMessage.sLocation, name);
        }
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                ArkUtils.call(new UserClickEvent(mMessage.lUid, mMessage.sNickName, "", mMessage.iNobleLevel));
            }
        }, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getNickNameColor(isNobleEnter, contentViews.hasSuffix));
        spannableString.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(spannableString);
        spannableStringBuilder.append("  ");
    }

    /**
     * Appends the localized noble tip in the tip color plus a trailing space; unlike the other tip
     * builders, it adds no leading space and no bold span of its own.
     */
    private void buildNobleText(SpannableStringBuilder spannableStringBuilder, MessageContentViews contentViews) {
        String nobleIcon = ArkValue.gContext.getString(R.string.msg_text_nb);
        SpannableString nbSpan = new SpannableString(nobleIcon);
        int color = contentViews.hasSuffix ? 0xCCFEC9D1 : 0xFFFEC9D1;
        ForegroundColorSpan forNb = new ForegroundColorSpan(color);
        nbSpan.setSpan(forNb, 0, nobleIcon.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(nbSpan);
        spannableStringBuilder.append(" ");
    }

    /**
     * Formats action, score and mount name into the DIY pattern and colors the whole sentence: the
     * tip color when nobleLevel > 0, white otherwise, each with alpha 0xCC when a suffix is shown.
     * It then recolors the score, found with lastIndexOf in the formatted text.
     */
    private void buildDIYPetContent(SpannableStringBuilder spannableStringBuilder, MessageContentViews contentViews) {
        String mound_text = String.valueOf(mUserData.petScore);
        String stringText = ArkValue.gContext.getString(R.string.diy_mound_txt_pattern, mUserData.petAction, mound_text, mUserData.petName);
        SpannableString spannableString = new SpannableString(stringText);
        int color;
        if (mUserData.nobleLevel > 0) {
            color = contentViews.hasSuffix ? 0xCCFEC9D1 : 0xFFFEC9D1;
        } else {
            color = contentViews.hasSuffix ? 0xCCFFFFFF : 0xFFFFFFFF;
        }
        ForegroundColorSpan contentSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(contentSpan, 0, stringText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        int mound_text_color = contentViews.hasSuffix ? MessageBindHelper.COLOR_PEACH_TRANSLUCENT : MessageBindHelper.COLOR_PEACH;
        spannableString.setSpan(new ForegroundColorSpan(mound_text_color),
                stringText.lastIndexOf(mound_text), stringText.lastIndexOf(mound_text) + mound_text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
    }

    /**
     * Searches only when the message carries guard info with a non-empty icon string. It uses the
     * bitmap of the first BitmapPendant in mUserData.pendants whose text is "guard", not sIcon
     * itself, and sets bounds only when one is found.
     */
    private void buildGuardIcon(SpannableStringBuilder spannableStringBuilder, int iconSize) {
        BitmapDrawable iconBitmapDrawable = null;
        if (mMessage.tGuardInfo != null
                && !TextUtils.isEmpty(mMessage.tGuardInfo.sIcon)) {
            if (mUserData.pendants != null) {
                for (IPendant pendant : mUserData.pendants) {
                    if (pendant instanceof BitmapPendant) {
                        BitmapPendant bitmapPendant = (BitmapPendant) pendant;
                        if ("guard".equals(bitmapPendant.text)) {
                            Resources resources = ArkValue.gContext.getResources();
                            iconBitmapDrawable = new BitmapDrawable(resources, bitmapPendant.icon);
                            break;
                        }
                    }
                }
            }
        }
        if (null != iconBitmapDrawable) {
            MessageBindHelper.setDrawableBounds(iconBitmapDrawable, iconSize, iconSize);
        }
        String guardSymbol = "icon";
        SpannableString guardSpan = new SpannableString(guardSymbol);
        ImageSpan guardImageSpan = new ImageSpanWithOffset(iconBitmapDrawable, 0);
        guardSpan.setSpan(guardImageSpan, 0,
                guardSymbol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(guardSpan);
        spannableStringBuilder.append(" ");
    }

    /**
     * Appends the leading-space nearby label, plus the formatted distance when the distance is at
     * least 0.1, in the tip color and bold.
     */
    private void buildNearbyText(SpannableStringBuilder spannableStringBuilder, MessageContentViews contentViews) {
        String nearby = " " + ArkValue.gContext.getString(R.string.msg_text_nearby);
        double distance = mMessage.dDistance;
        if (distance >= 0.1) {
            // 不小于0.1才显示，否则就省略不显示
            nearby += ArkValue.gContext.getString(R.string.msg_text_nearby_distance_format, distance);
        }
        SpannableString nearSpanStr = new SpannableString(nearby);
        int color = contentViews.hasSuffix ? 0xCCFEC9D1 : 0xFFFEC9D1;
        ForegroundColorSpan nearSpan = new ForegroundColorSpan(color);
        nearSpanStr.setSpan(nearSpan, 0, nearby.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nearSpanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, nearby.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(nearSpanStr);
    }

}
