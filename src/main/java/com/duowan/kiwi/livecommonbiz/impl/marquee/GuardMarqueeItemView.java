/*
 * Renders a marquee entry for guard notices: a guard icon, the ellipsized user nickname and a
 * two-color description built from string resources. initViews sizes the icon to a fixed square
 * and centers the children vertically, and getViewHeight supplies a height from a dimension.
 * setupText loads the icon from a guard resource path, falling back to a bundled drawable. It then
 * picks a color pair and a template by notice kind, and isOpType takes precedence over
 * isLevelRaised.
 */
package com.duowan.kiwi.livecommonbiz.impl.marquee;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.kiwi.channel.effect.api.marquee.NormalMarqueeItem;
import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;

import app.core.DensityUtil2;
import app.core.GuardNotice;
import app.core.ServiceCenter2;
import app.core.TextSpanUtils;

public class GuardMarqueeItemView extends NormalMarqueeItem<GuardNotice> {
    public GuardMarqueeItemView(Context context) {
        super(context);
    }

    public GuardMarqueeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuardMarqueeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSetupData(GuardNotice data) {
        setupText(getContext(), data);
    }

    @Override
    public int getViewHeight(Context context) {
        // The height comes from a dimension resource converted to pixels, not from measuring the
        // content.
        return context.getResources().getDimensionPixelSize(2131165882);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIcon.getLayoutParams();
        // 24dp is converted to pixels, for example 72px at density 3, so the icon keeps the same
        // physical size on different screens.
        params.width = DensityUtil2.dpToPx(24);
        params.height = DensityUtil2.dpToPx(24);
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mIcon.setLayoutParams(params);

        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public boolean hasIcon() {
        return true;
    }

    private void setupText(@Nullable Context context, GuardNotice info) {
        INobleInfo nobleInfo = ServiceCenter2.getService(INobleInfo.class);
        String path = nobleInfo.getGuardResPath("guard.png");
        // createFromPath returns null when the file is missing or cannot be decoded, and that case
        // selects the bundled drawable.
        Drawable drawable = Drawable.createFromPath(path);
        if (null == drawable) {
            mIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131232977));
        } else {
            mIcon.setImageDrawable(drawable);
        }

        int mainColor;
        int secondaryColor;
        // Op-type notices use a different pair of color resources; mainColor paints the template
        // text, and secondaryColor paints the nickname and the guard level.
        if (info.isOpType()) {
            mainColor = 2131100499;
            secondaryColor = 2131101099;
        } else {
            mainColor = 2131101056;
            secondaryColor = 2131100500;
        }

        String tempName = info.nickName;
        tempName = TextSpanUtils.ellipsizeDefault(tempName);
        StyleSpanBuilder nameBuilder = new StyleSpanBuilder(context);
        nameBuilder.addColorResText(tempName, secondaryColor);
        mName.setText(nameBuilder.build());

        String anchorName = info.anchorName;
        anchorName = TextSpanUtils.ellipsizeDefault(anchorName);
        StyleSpanBuilder styleSpanBuilder = new StyleSpanBuilder(context);
        if (info.isOpType()) {
            // Each branch formats the anchor name, guard name and month into its own template,
            // then appends the same guard-level string in the secondary color; only the template
            // differs.
            String nobleMarqueeResType = context.getString(2131824421, anchorName,
                    info.guardName, info.month);
            styleSpanBuilder.addColorResText(nobleMarqueeResType, mainColor);
            String nobleMarqueeResName = context.getString(2131824246, info.guardLevel);
            styleSpanBuilder.addColorResText(nobleMarqueeResName, secondaryColor);
        } else if (info.isLevelRaised()) {
            String nobleMarqueeResType = context.getString(2131824423, anchorName,
                    info.guardName, info.month);
            styleSpanBuilder.addColorResText(nobleMarqueeResType, mainColor);
            String nobleMarqueeResName = context.getString(2131824246, info.guardLevel);
            styleSpanBuilder.addColorResText(nobleMarqueeResName, secondaryColor);
        } else {
            String nobleMarqueeResType = context.getString(2131824422, anchorName,
                    info.guardName, info.month);
            styleSpanBuilder.addColorResText(nobleMarqueeResType, mainColor);
            String nobleMarqueeResName = context.getString(2131824246, info.guardLevel);
            styleSpanBuilder.addColorResText(nobleMarqueeResName, secondaryColor);
        }
        mDesc.setText(styleSpanBuilder.build());
        // Only op-type notices set a background here; other kinds keep whatever background the
        // view already has.
        if (info.isOpType()) {
            setBackgroundResource(2131231126);
        }
    }
}
