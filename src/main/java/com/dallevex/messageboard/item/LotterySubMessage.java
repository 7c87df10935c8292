/*
 * Formats lottery-sub notices, which name a prop and a lottery prop with their counts. A message
 * can be built from an ItemLotterySubNotice or from a BannerItem2. getMessageCharSequence reads
 * its values from mLotteryData when that is set, and from the notice otherwise. getShowText reads
 * only the notice fields, and adds noble-aware nick coloring and holder-dependent icon sizing.
 * Both methods look up prop names and icons through the PropsMgr singleton, and append the icon
 * and lottery pieces only when those lookups succeed.
 */
package com.dallevex.messageboard.item;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.duowan.HUYA.ItemLotterySubNotice;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.helper.MessageBindHelper;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.Locale;

import app.core.BannerItem2;
import app.core.BaseMessageItem;
import app.core.BaseMessageItem.MessageContentViews;
import app.core.ImageSpanWithOffset;
import app.core.NobleResources;
import app.core.TextUtil;

public class LotterySubMessage extends BaseTextMessage<ItemLotterySubNotice> {

    public final static int COLOR_GIFT_TEXT = 0xffffabbe;
    public final static int COLOR_LOTTERY_GIFT_TEXT = 0xfffbe99d;
    public final static int COLOR_LOTTERY_GIFT_COUNT_TEXT = 0xffffccd8;
    public final static float DEFAULT_ICON_SIZE = 20f;

    public static final String TAG = "LotterySubMessage";

    public final static int NICK_NAME_COUNT = 7;

    /**
     * Non-null only when the message is built from a BannerItem2; getMessageCharSequence then uses
     * it as its data source instead of the notice.
     */
    public final BannerItem2 mLotteryData;

    public LotterySubMessage(ItemLotterySubNotice message) {
        super(false, message);
        // Null here marks the notice as the data source.
        mLotteryData = null;
    }

    public LotterySubMessage(BannerItem2 message) {
        super(message);
        mLotteryData = message;
    }

    @Override
    public CharSequence getMessageCharSequence(MessageContentViews holder) {
        int itemType;
        int itemCount;
        int lotteryItemType;
        int lotteryCount;
        String propNickName;


        if(mLotteryData != null) {
            // Maps BannerItem2's positional fields: left is the item type, top the item count,
            // bottom the lottery item type, right the lottery count, and text the nick.
            itemType = mLotteryData.left;
            itemCount = mLotteryData.top;
            lotteryItemType = mLotteryData.bottom;
            lotteryCount = mLotteryData.right;
            propNickName = mLotteryData.text;

        } else {
            itemType = mMessage.iItemType;
            itemCount = mMessage.iItemCount;
            lotteryItemType = mMessage.iLotteryItemType;
            lotteryCount = mMessage.iLotteryItemCount;
            propNickName = mMessage.sPidNick;
        }

        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        PropsMgr propsMgr = PropsMgr.getInstance();
        PropItem propItem = propsMgr.findAllPropItem(itemType);
        // A missing prop is only logged; its name is then replaced by an empty string rather than
        // stopping the build.
        if (propItem == null) {
            L.warn(TAG, "propItemWithoutRes is null");
        }
        // Joins TEXT_TWO, the nick and the prop name with spaces and a trailing space. For
        // example, nick X and prop Y give TEXT_TWO then " X Y ".
        ssb.append(MessageBindHelper.makeBoldColorText(COLOR_GIFT_TEXT,
                String.format(Locale.US, "%s %s %s ", MessageBindHelper.TEXT_TWO, propNickName, propItem == null ? "" : propItem.getName())));


        Drawable galleryIcon = propsMgr.getSizedDrawable(itemType,
                DensityUtil.dip2px(ArkValue.gContext, DEFAULT_ICON_SIZE));
        if (galleryIcon != null) {
            // The placeholder text differs per item type, and the image span covers all of it, so
            // only the icon is shown.
            String galleryFlag = String.format(Locale.US, "gift_icon_%d".intern(), itemType);
            SpannableString imageSpannableString = new SpannableString(galleryFlag);
            ImageSpanWithOffset imageSpan = new ImageSpanWithOffset(galleryIcon, ImageSpan.ALIGN_BOTTOM);
            imageSpannableString.setSpan(imageSpan, 0, galleryFlag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(imageSpannableString);
        }

        // A count of zero or below is left out here. getShowText, by contrast, appends the item
        // count unconditionally.
        if (itemCount > 0) {
            ssb.append(" ");
            ssb.append(MessageBindHelper.makeBoldColorText(COLOR_LOTTERY_GIFT_COUNT_TEXT, String.valueOf(itemCount)));
        }


        // If the lottery prop cannot be found, the whole TEXT_THREE section, name and count
        // included, is dropped.
        PropItem lotteryPropItem = propsMgr.getPropItem(lotteryItemType, true);

        if (lotteryPropItem != null) {
            ssb.append(MessageBindHelper.makeBoldColorText(COLOR_GIFT_TEXT, MessageBindHelper.TEXT_THREE));
            ssb.append(" ");
            ssb.append(MessageBindHelper.makeBoldColorText(COLOR_LOTTERY_GIFT_TEXT, lotteryPropItem.getName()));
            if (lotteryCount > 0) {
                ssb.append(" ");
                ssb.append(MessageBindHelper.makeBoldColorText(COLOR_LOTTERY_GIFT_COUNT_TEXT, String.valueOf(lotteryCount)));
            }

        }

        return ssb;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_LOTTERY_SUB;
    }

    @Override
    public SpannableStringBuilder getShowText(MessageContentViews holder) {
        // Noble coloring applies only when the notice carries a noble level that NobleResources
        // accepts; a null level object counts as non-noble.
        boolean isNobleShow = mMessage.tNobleLevel != null && NobleResources.isNoble(mMessage.tNobleLevel.iNobleLevel);

        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        PropsMgr propsMgr = PropsMgr.getInstance();
        PropItem propItem = propsMgr.findAllPropItem(mMessage.iItemType);
        if (propItem == null) {
            L.warn(TAG, "propItemWithoutRes is null");
        }
        ssb.append(MessageBindHelper.makeBoldColorText(
                getNickNameColor(isNobleShow, holder.hasSuffix),
                TextUtil.ellipsize(mMessage.sSenderNick, NICK_NAME_COUNT)));


        // When the holder has a suffix, the translucent peach color is used instead of the plain
        // peach.
        int textColor = holder.hasSuffix ? MessageBindHelper.COLOR_PEACH_TRANSLUCENT: MessageBindHelper.COLOR_PEACH;
        ssb.append(MessageBindHelper.makeBoldColorText(textColor,
                String.format(Locale.US, "%s%s", MessageBindHelper.TEXT_TWO, propItem != null ? propItem.getName() : "")));
        Drawable galleryIcon = propsMgr.getSizedDrawable(mMessage.iItemType,
                DensityUtil.dip2px(ArkValue.gContext, DEFAULT_ICON_SIZE));
        if (galleryIcon != null) {
            // Unlike getMessageCharSequence, this path resizes the icon by the holder's prefix
            // flag after loading it at the default dp size.
            int iconSize = holder.hasPrefix ? BaseMessageItem.SMALL_SIZE : BaseMessageItem.NORMAL_SIZE;
            MessageBindHelper.setDrawableBounds(galleryIcon, iconSize, iconSize);
            String galleryFlag = String.format(Locale.US, "gift_icon_%d".intern(), mMessage.iItemType);
            SpannableString imageSpannableString = new SpannableString(galleryFlag);
            ImageSpanWithOffset imageSpan = new ImageSpanWithOffset(galleryIcon,
                    ImageSpan.ALIGN_BOTTOM);
            imageSpannableString.setSpan(imageSpan, 0, galleryFlag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(imageSpannableString);
        }

        // Appended without styling, even when the count is zero.
        ssb.append(String.valueOf(mMessage.iItemCount));

        PropItem lotteryPropItem = propsMgr.getPropItem(mMessage.iLotteryItemType, true);

        if (lotteryPropItem != null) {
            textColor = holder.hasSuffix ? MessageBindHelper.COLOR_PEACH_TRANSLUCENT : MessageBindHelper.COLOR_PEACH;
            ssb.append(MessageBindHelper.makeBoldColorText(textColor, MessageBindHelper.TEXT_THREE));
            ssb.append(" ");
            ssb.append(MessageBindHelper.makeBoldColorText(getNickNameColor(isNobleShow, holder.hasSuffix), lotteryPropItem.getName()));
            ssb.append(" ");
            textColor = holder.hasSuffix ? MessageBindHelper.COLOR_PEACH_TRANSLUCENT : MessageBindHelper.COLOR_PEACH;
            // A zero lottery count appends an empty colored piece, so the line ends with the space
            // that comes before it.
            ssb.append(MessageBindHelper.makeBoldColorText(textColor,
                    mMessage.iLotteryItemCount != 0 ? String.valueOf(mMessage.iLotteryItemCount) : ""));

        }

        return ssb;
    }

}
