/*
 * Renders one marquee entry that announces an accompany order. onSetupData hands the notice to
 * init, which sets the description's margin and colors, builds the description from the order data
 * with a nickname highlighted, and shows the ellipsized name, a fixed icon and a background chosen
 * by notice type. getLayoutRes supplies the layout, and initViews looks up a change-channel view
 * that is kept in a public field.
 */
package com.duowan.kiwi.livecommonbiz.impl.marquee;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.HUYA.ACOrderMarqueeNotic;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.channel.effect.api.marquee.NormalMarqueeItem;
import com.duowan.kiwi.livecommonbiz.api.GameCallback;

import app.core.TextSpanUtils;

public class AccompanyMarqueeItemView extends NormalMarqueeItem<GameCallback.AccompanyMarqueeNotice> {

    public View mChangeChannelView;

    public AccompanyMarqueeItemView(Context context) {
        super(context);
    }

    public AccompanyMarqueeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AccompanyMarqueeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return 2131493224;
    }



    @Override
    public void initViews(Context context) {
        super.initViews(context);
        mChangeChannelView = findViewById(2131299852);
    }

    @Override
    public void onSetupData(GameCallback.AccompanyMarqueeNotice data) {
        init(data);
    }

    private void init(final GameCallback.AccompanyMarqueeNotice info) {
        int defaultColor = ContextCompat.getColor(getContext(), 2131101193);
        int highLightColor = ContextCompat.getColor(getContext(), 2131101192);
        // getDimensionPixelOffset converts this to pixels; it is applied as the description's
        // right margin on every setup and replaces any earlier margin.
        int colorMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165482);

        LinearLayout.LayoutParams desParam = (LinearLayout.LayoutParams) mDesc.getLayoutParams();
        desParam.setMargins(0, 0, colorMargin, 0);
        mDesc.setLayoutParams(desParam);

        final ACOrderMarqueeNotic data = info.marqueeNotic;
        mDesc.setTextColor(defaultColor);
        final SpannableStringBuilder text = getAccompanyColorText(getContext(), data, highLightColor);
        mDesc.setText(text);
        mName.setTextColor(highLightColor);
        // The name view shows sCTNick, while the highlighted part of the description uses
        // sPidNick, so the two can differ.
        mName.setText(TextSpanUtils.ellipsizeDefault(data.sCTNick));
        mIcon.setImageResource(2131234724);
        setBackground(info);
    }

    public SpannableStringBuilder getAccompanyColorText(Context context, ACOrderMarqueeNotic data, int color) {
        String text = context.getString(2131820651);
        String name = data.sPidNick;
        String orderSkill = data.sSkillName;
        int orderNum = data.iNum;
        // The template receives the nickname, the skill name and the count as its first, second
        // and third arguments.
        String result = String.format(text, name, orderSkill, orderNum);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(result);
        // Only the first occurrence of the nickname is highlighted. For example, nickname "ab" in
        // "ab orders x" gives start 0 and end 2, and an empty nickname gives a zero-length span at
        // 0.
        int start = result.indexOf(name);
        int end = start + name.length();
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spanBuilder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    public void setBackground(final GameCallback.AccompanyMarqueeNotice info) {
        int bg = 2131231124;
        // Only type 6338 keeps the first drawable; every other type uses the second.
        if (info.type != 6338) {
            bg = 2131231132;
        }
        setBackgroundResource(bg);
    }

    @Override
    public boolean hasIcon() {
        return true;
    }
}
