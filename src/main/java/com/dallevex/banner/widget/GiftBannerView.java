/*
 * Builds a gift banner: a prop image plus one styled line of text naming the sender, the receiver,
 * the count and the gift. The constructor inflates the layout and renders the image and text from
 * a StreamInfo2. Colors come from the PropItem looked up by the config's prop id. The isFinal and
 * isHighLight flags select among the item's color strings. A level of 7 or more counts as
 * highlight, and an upgradeLevel of 1 or more counts as final. create returns null if construction
 * throws.
 */
package com.dallevex.banner.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.ViewInflater;
import com.duowan.auk.util.L;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.dallevex.banner.R;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.StreamInfo2;
import app.core.TextHelper;

public class GiftBannerView extends FrameLayout {

    public static final String TAG = "GiftBannerView";

    public static final String KSpacing = " ";

    public GiftBannerView(@NonNull Context context, StreamInfo2 config) {
        super(context);
        inflateView(context, config);
    }

    public static GiftBannerView create(@NonNull Context context, StreamInfo2 config) {
        try {
            return new GiftBannerView(context, config);
        } catch (Exception e) {
            L.error(TAG, "banner constructor crash");
        }
        return null;
    }

    /**
     * Renders count and combo as "count*combo", for example 5 and 3 give "5*3", colored with the
     * number color at 12sp.
     */
    public SpannableString buildComboText(int count, int combo, StreamInfo2 config, boolean isFinal, boolean isHighLight) {
        SpannableString countString = new SpannableString(String.valueOf(count) + "*" + String.valueOf(combo));
        countString.setSpan(new ForegroundColorSpan(getNumberColor(config, isFinal, isHighLight)), 0, countString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        countString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 12)), 0, countString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return countString;
    }

    public SpannableString buildCountText(int count, StreamInfo2 config, boolean isFinal, boolean isHighLight) {
        SpannableString countString = new SpannableString(String.valueOf(count));
        countString.setSpan(new ForegroundColorSpan(getNumberColor(config, isFinal, isHighLight)), 0, countString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        countString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 12)), 0, countString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return countString;
    }

    /**
     * Only colors the text; size is left to the TextView.
     */
    public SpannableString buildNickText(String nick, StreamInfo2 config, boolean isFinal, boolean isHighLight) {
        SpannableString nickName = new SpannableString(nick);
        nickName.setSpan(new ForegroundColorSpan(getNickColor(config, isFinal, isHighLight)), 0, nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return nickName;
    }

    /**
     * Returns white for a null config. For upgrade type 1 with isFinal, the high variant strings
     * are parsed. If that parse throws, or the item is null so the type call throws inside the
     * try, the error is logged and the method falls through. A null item then yields white;
     * otherwise the god nick color is used for highlight, or the item's banner nick color.
     */
    public int getNickColor(StreamInfo2 config, boolean isFinal, boolean isHighLight) {
        if (config == null) {
            return Color.WHITE;
        }
        PropItem item = PropsMgr.getInstance().getPropItem(config.propId);
        try {
            if (item.getPropsUpgradeType() == 1 && isFinal) {
                return isHighLight ? Color.parseColor(item.sGodNickColorHigh) : Color.parseColor(item.sNickColorHigh);
            }
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
        if (item != null) {
            return isHighLight ? Color.parseColor(item.sGodNickColor) : item.getBannerNickColor();
        }
        return Color.WHITE;
    }

    /**
     * Takes the PropItem directly and returns white only when it is null. The fallback parse of
     * sGodBasicColor runs outside the try, so a bad string there throws to the caller.
     */
    public final int getBasicColor(PropItem item, boolean isFinal, boolean isHighLight) {
        if (item == null) {
            return Color.WHITE;
        }
        try {
            if (item.getPropsUpgradeType() == 1 && isFinal) {
                return isHighLight ? Color.parseColor(item.sGodBasicColorHigh) : Color.parseColor(item.sBasicColorHigh);
            }
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
        return isHighLight ? Color.parseColor(item.sGodBasicColor) : item.getBannerBasicColor();
    }

    /**
     * Follows the same selection as getNickColor, but with the number color fields.
     */
    public int getNumberColor(StreamInfo2 config, boolean isFinal, boolean isHighLight) {
        if (config == null) {
            return Color.WHITE;
        }
        PropItem item = PropsMgr.getInstance().getPropItem(config.propId);
        try {
            if (item.getPropsUpgradeType() == 1 && isFinal) {
                return isHighLight ? Color.parseColor(item.sGodNumberColorHigh) : Color.parseColor(item.sNumberColorHigh);
            }
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
        if (item != null) {
            return isHighLight ? Color.parseColor(item.sGodNumberColor) : item.getBannerNumberColor();
        }
        return Color.WHITE;
    }


    /**
     * 加载内容
     *
     * @param config
     */

    public final void inflateView(Context context, StreamInfo2 config) {

        ViewInflater.inflate(context, 2131494114, this);

        ImageView bannerImage = findViewById(R.id.prop_banner_view);
        // The drawable choice uses the same two thresholds as the text: level 7 and upgradeLevel
        // 1.
        bannerImage.setImageDrawable(PropsMgr.getInstance().getPropDrawable(config.propId, config.level >= 7, config.upgradeLevel >= 1));

        TextView bannerText = findViewById(R.id.prop_banner_text);
        // Argument order matters: upgradeLevel drives isFinal and level drives isHighLight.
        renderText(bannerText, config, config.upgradeLevel >= 1, config.level >= 7);
    }

    public final void renderText(TextView tvContent, StreamInfo2 config, boolean isFinal, boolean isHighLight) {
        // Both nicks are truncated with a limit of 8 before styling, which keeps the line short.
        String senderNick = TextHelper.truncate(config.senderNick, 8);
        SpannableString nickString = buildNickText(senderNick, config, isFinal, isHighLight);

        String XXSends = KSpacing + getResources().getString(2131823600) + KSpacing;
        SpannableString midString = new SpannableString(XXSends);
        PropItem item = PropsMgr.getInstance().getPropItem(config.propId);
        midString.setSpan(new ForegroundColorSpan(getBasicColor(item, isFinal, isHighLight)), 0, midString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        String targetNick = TextHelper.truncate(config.targetNick, 8);
        SpannableString targetNickString = buildNickText(targetNick, config, isFinal, isHighLight);

        String sendToString = getResources().getString(2131823516);

        // A missing prop item leaves the gift name empty while the surrounding text is still
        // shown.
        String giftName = item == null ? "" : item.getName();
        String sendGiftName = getResources().getString(2131823793);

        // The sendTo and gift name strings are joined without spacing; only a leading space
        // separates them from the count.
        String newSendGiftName = KSpacing + sendToString + giftName + sendGiftName;
        SpannableString sendGiftNameString = new SpannableString(newSendGiftName);
        sendGiftNameString.setSpan(new ForegroundColorSpan(getBasicColor(item, isFinal, isHighLight)), 0, sendGiftNameString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder content = new SpannableStringBuilder(nickString);

        content.append(midString);
        //接收方
        content.append(targetNickString);

        content.append(KSpacing);

        // A combo greater than 1 shows "itemCount*comboCount"; otherwise the plain count field is
        // shown.
        if (config.comboCount > 1) {
            content.append(buildComboText(config.itemCount, config.comboCount, config, isFinal, isHighLight));
        } else {
            content.append(buildCountText(config.count, config, isFinal, isHighLight));
        }

        // Final order: sender, mid text, receiver, space, count, then the gift phrase.
        content.append(sendGiftNameString);
        tvContent.setText(content);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
