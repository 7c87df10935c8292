/*
 * Renders a marquee entry for a noble promotion: a description from NobleTextUtils, the ellipsized
 * nickname, the noble icon for the level and attribute type, and a background chosen by level. The
 * colors and the description's right margin depend on whether the notice is active at level 6 and
 * whether isSuperGod holds. When enableForJump allows it, the entry shows the change-channel view,
 * and tapping it calls changeChannel with the user's uid and time window.
 */
package com.duowan.kiwi.livecommonbiz.impl.marquee;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.channel.effect.api.marquee.NormalMarqueeItem;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;

import app.core.NobleTextUtils;
import app.core.NoblePromotionInfo;
import app.core.ServiceCenter2;
import app.core.TextSpanUtils;

public class NoblePromoteItemView extends NormalMarqueeItem<NoblePromotionInfo> {

    public View mChangeChannelView;

    public NoblePromoteItemView(Context context) {
        super(context);
    }

    public NoblePromoteItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoblePromoteItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return 2131493225;
    }

    @Override
    public boolean hasIcon() {
        return true;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        mChangeChannelView = findViewById(2131299852);
    }

    @Override
    public void onSetupData(NoblePromotionInfo data) {
        init(data);
    }

    private void init(final NoblePromotionInfo info) {
        // For example, an active notice at level 6 makes this true; level 5 or an inactive notice
        // leaves it false, which switches the default color instead.
        final boolean is6DaysCountDown = info.isActive() && info.nobleLevel == 6;
        int defaultColor = 2131101191;
        int highLightColor = 2131101193;
        // This stays 0 unless the active level-6 notice passes isSuperGod, so a margin from an
        // earlier setup is reset.
        int colorMargin = 0;
        if (is6DaysCountDown) {
            boolean isSupperGuard = ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(info.nobleLevel, info.nobleAttrType);
            if (isSupperGuard) {
                highLightColor = 2131101190;
                colorMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165482);
            }

        } else {
            defaultColor = 2131101192;
        }
        Context context = getContext();
        // Both color variables hold resource ids until this point and are then reused for the
        // resolved color values.
        highLightColor = ContextCompat.getColor(context, highLightColor);

        defaultColor = ContextCompat.getColor(context, defaultColor);

        LinearLayout.LayoutParams desParam = (LinearLayout.LayoutParams) mDesc.getLayoutParams();
        desParam.setMargins(0, 0, colorMargin, 0);
        mDesc.setLayoutParams(desParam);

        // defaultColor fills two of the color arguments, followed by the highlight color and the
        // renewal flag.
        final SpannableStringBuilder text = NobleTextUtils.getNoblePromoteText(context, info, defaultColor, defaultColor,
                highLightColor, info.isRenewal);
        mDesc.setText(text);

        mName.setTextColor(defaultColor);
        mName.setText(TextSpanUtils.ellipsizeDefault(info.nickName));

        mIcon.setImageResource(ServiceCenter2.getService(INobleComponent.class).getModule().getNobleIconResId(info.nobleLevel, info.nobleAttrType));

        setBackground(info);
        if (enableForJump(info)) {

            mChangeChannelView.setVisibility(VISIBLE);
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceCenter2.getService(ISPringBoardHelper.class).changeChannel(getContext(), info.uid, info.startTime, info.endTime, info.sortOrder);
                }
            });
        } else {
            mChangeChannelView.setVisibility(GONE);
            // Clearing the listener stops a jump set by an earlier call on this view from
            // remaining when the current data does not allow one.
            setOnClickListener(null);
        }
    }

    public void setBackground(final NoblePromotionInfo info) {
        int bg = 2131231132;
        // Only active high-level nobles get a level background, with levels 4, 5 and 6 each mapped
        // to one and isSuperGod choosing between two at level 6. Any other case keeps the default,
        // for example an inactive level-6 notice.
        if (info.isActive() && ServiceCenter2.getService(INobleComponent.class).getModule().isHighLevelNoble(info.nobleLevel)) {
            switch (info.nobleLevel) {
                case 4:
                    bg = 2131231127;
                    break;
                case 5:
                    bg = 2131231128;
                    break;
                case 6:
                    boolean isSuperNoble = ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(info.nobleLevel, info.nobleAttrType);
                    bg = isSuperNoble ? 2131231130 : 2131231129;
                    break;
            }
        }
        setBackgroundResource(bg);
    }

    private boolean enableForJump(NoblePromotionInfo info) {
        // A jump needs an active notice that passes isSuperGod, inChannel false, and non-zero
        // start and end times; for example, startTime 0 disables it.
        return info.isActive() && ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(info.nobleLevel, info.nobleAttrType)
                && !info.inChannel && info.startTime != 0L && info.endTime != 0L;
    }
}
