/*
 * Frame for gift effects whose bottom margin is picked from a table indexed by a two-bit flag: one
 * bit for an expanded combo panel and one for a special room. Every change of flags, table or mode
 * goes through applyFlag. That method reads the table entry and, in full-screen mode, either pins
 * the frame to the bottom or subtracts the full style's gift offset plus a fixed title height.
 * Both styles are only stored for callers, and only the full style's offset is read here.
 */
package com.duowan.kiwi.channel.effect.api.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.channel.effect.api.widget.style.BaseEffectStyle;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ArrayUtils2;

/**
 * Description: 礼物特效飘屏区域
 */
public class GiftEffectArea extends FrameLayout {
    public static final String TAG = "GiftEffectArea";
    public static final int MODE_NORMAL = 1;
    public static final int MODE_FULL_SCREEN = 2;

    /**
     * 是否展开了连击面板的标记
     */
    public static final int FLAG_EXPAND = 0x1;
    /**
     * 是否是特殊房间的标记
     */
    public static final int FLAG_SPECIAL = 0x2;

    public int mMode = MODE_NORMAL;
    public int mFlag = 0;

    /**
     * Indexed by the flag value 0 to 3, which is why setBottoms requires at least four entries.
     */
    public int[] mBottoms = new int[4];

    public static final int GIFT_TITLE_HEIGHT = DensityUtil.dip2px(BaseApp.gContext, 35f);

    public BaseEffectStyle mFullStyle;
    public BaseEffectStyle mNormalStyle;

    public GiftEffectArea(Context context) {
        this(context, null);
    }

    public GiftEffectArea(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftEffectArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStyleParam(@NonNull BaseEffectStyle fullStyle, @NonNull BaseEffectStyle normalStyle) {
        mFullStyle = fullStyle;
        mNormalStyle = normalStyle;
    }

    /**
     * 设置每种 flag 组合对应的 bottom
     */
    public void setBottoms(int... bottoms) {
        // A null or short array is rejected and the old table kept. A valid array is stored as is,
        // not copied, and applied right away, so the view must already have layout params.
        if (bottoms == null || bottoms.length < 4) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("illegal arrays size"));
            return;
        }
        mBottoms = bottoms;
        applyFlag(mFlag);
    }

    /**
     * 设置连击面板是否展开
     */
    public void setExpand(boolean isExpand) {
        int oldFlag = mFlag;
        updateFlag(FLAG_EXPAND, isExpand);
        int newFlag = mFlag;
        if (oldFlag != newFlag) {
            applyFlag(newFlag);
        }
    }

    /**
     * @param isSpecial 是否是特殊房间
     */
    public void setSpecial(boolean isSpecial) {
        int oldFlag = mFlag;
        updateFlag(FLAG_SPECIAL, isSpecial);
        int newFlag = mFlag;
        if (oldFlag != newFlag) {
            applyFlag(newFlag);
        }
    }

    /**
     * Any value other than MODE_FULL_SCREEN behaves like normal mode in applyFlag.
     */
    public void changeMode(int mode) {
        if (mode != mMode) {
            mMode = mode;
            applyFlag(mFlag);
        }
    }

    public BaseEffectStyle getFullStyle() {
        return mFullStyle;
    }

    public BaseEffectStyle getNormalStyle() {
        return mNormalStyle;
    }

    private void updateFlag(int flag, boolean set) {
        if (set) {
            mFlag |= flag;
        } else {
            mFlag &= (~flag);
        }
    }

    private void applyFlag(int flag) {
        KLog.info(TAG, "setFlag = %s", Integer.toBinaryString(flag));
        // Example in full screen: flag 3 with a table entry of 300, a gift offset of 20 and a
        // title height of 100 gives a margin of 180. In normal mode the entry 300 is used
        // directly.
        int bottom = ArrayUtils2.getInt(mBottoms, flag, 0);
        if (mMode == MODE_FULL_SCREEN) {
            if (flag != 0) {
                if ((flag & FLAG_SPECIAL) == FLAG_SPECIAL
                        || (flag & FLAG_EXPAND) == FLAG_EXPAND) {
                    bottom -= ((mFullStyle != null ? mFullStyle.getGiftUpDiff() : 0) + GIFT_TITLE_HEIGHT);
                }
            } else {
                // 全屏且没有任何标记时贴底
                bottom = 0;
            }
        }
        // The cast assumes the parent supplies margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.bottomMargin = bottom;
        setLayoutParams(layoutParams);
    }
}
