/*
 * Abstract banner view on top of BaseBannerView that formats the pieces of a banner message as
 * styled text. Subclasses decide the colors for each data item through getNickColor and
 * getNumberColor, and the builders here apply those colors. Number pieces also get a fixed 14sp
 * text size converted to pixels for the current context, while nicknames keep the default size.
 */
package com.duowan.kiwi.props.impl.banner;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.duowan.kiwi.channel.effect.api.banner.BaseBannerView;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ListItemBase;

public abstract class BaseBannerItem extends BaseBannerView {
    public BaseBannerItem(Context context, ListItemBase data) {
        super(context, data);
    }

    public SpannableString buildMultiplierText(int unitPrice, int multiple, ListItemBase data) {
        // For unitPrice 10 and multiple 3 the text is "10*3", and both spans cover all four
        // characters.
        SpannableString multipleString = new SpannableString(String.valueOf(unitPrice) + "*" + String.valueOf(multiple));
        // SPAN_INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not at its
        // end, so text appended after this piece stays unstyled.
        multipleString.setSpan(new ForegroundColorSpan(getNumberColor(data)), 0, multipleString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        multipleString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 14)), 0, multipleString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return multipleString;
    }

    public SpannableString buildCountText(int count, ListItemBase data) {
        SpannableString countString = new SpannableString(String.valueOf(count));
        countString.setSpan(new ForegroundColorSpan(getNumberColor(data)), 0, countString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        countString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 14)), 0, countString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return countString;
    }

    public SpannableString buildNicknameText(String nickname, ListItemBase data) {
        SpannableString nicknameString = new SpannableString(nickname);
        nicknameString.setSpan(new ForegroundColorSpan(getNickColor(data)), 0, nicknameString.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return nicknameString;
    }

    abstract public int getNickColor(ListItemBase data);

    abstract public int getNumberColor(ListItemBase data);
}
