/*
 * Concrete tip bubble that supplies its layout, finds an extra right-side arrow and switches the
 * background image by box type. setBoxArrow pins the bottom arrow to the bottom edge, with a left
 * margin that depends on the ArrowType. setNeedRightArrow toggles between the two arrows so that
 * exactly one is visible.
 */
package com.duowan.kiwi.treasurebox.impl.view.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;

public class PortraitBoxTips extends BaseBoxTips {
    /**
     * Arrow dimensions in pixels, read once from the application resources when the class loads.
     */
    public static final int ARROW_WIDTH = BaseApp.gContext.getResources().getDimensionPixelSize(2131165337);
    public static final int ARROW_HEIGHT = BaseApp.gContext.getResources().getDimensionPixelSize(2131165336);

    /**
     * Assigned from onInitViews during the superclass constructor; because the field has no
     * initializer, the value survives this class's construction.
     */
    public ImageView mBoxArrowRight;

    public PortraitBoxTips(@NonNull Context context) {
        super(context);
    }

    public PortraitBoxTips(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitBoxTips(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return 2131495507;
    }

    @Override
    public void onInitViews(Context context) {
        mBoxArrowRight = findViewById(R.id.box_arrow_right);
    }

    @Override
    public void setBoxArrow(ArrowType type) {
        // Fresh params replace whatever the layout gave the arrow, so only bottom alignment and
        // the margin chosen below remain.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ARROW_HEIGHT, ARROW_WIDTH);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int marginId;
        // A null type throws here. The default branch is not reached by the three current
        // constants and reuses the First margin.
        switch (type) {
            case First: // 第一个
                marginId = 2131166027;
                break;
            case Second: // 第二个
                marginId = 2131166115;
                break;
            case Third: // 最后一个
                marginId = 2131165483;
                break;
            default:
                marginId = 2131166027;
                break;
        }
        layoutParams.leftMargin = BaseApp.gContext.getResources().getDimensionPixelSize(marginId);
        mArrow.setLayoutParams(layoutParams);
    }

    /**
     * 是否显示右边的箭头，显示时隐藏底部箭头
     * @param isNeed 是否需要右边的箭头
     */
    public void setNeedRightArrow(boolean isNeed) {
        // The two arrows always take opposite visibility, so exactly one of them shows.
        mBoxArrowRight.setVisibility(isNeed ? VISIBLE : GONE);
        mArrow.setVisibility(isNeed ? GONE : VISIBLE);
    }

    @Override
    public void setType(Type type) {
        // The superclass configures the button first; Gift then gets its own background, and every
        // other type, currently Bean, gets the other image.
        super.setType(type);
        switch (type) {
            case Gift: // 送礼
                mBackground.setImageResource(2131231742);
                break;
            default:
                mBackground.setImageResource(2131231741);
                break;
        }
    }
}
