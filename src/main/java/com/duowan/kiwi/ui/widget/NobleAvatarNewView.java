/*
 * Avatar variant that marks the noble level with a framed background drawn behind a padded avatar,
 * rather than a colored border. setNobleLevel maps levels 1 to 6 onto indexes 0 to 5 of
 * BACKGROUND_RES_ID and BADGE_RES_ID, and one level/name pair gets its own background and icon.
 * Outside that range the badge is hidden and a plain border is set through setBorder. setBorder
 * can first strip the padding and background the frame relies on.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.core.ArrayUtils2;
import app.core.ColorUtils3;

/**
 * 新贵族头像
 */
public class NobleAvatarNewView extends NobleAvatarView {
    public boolean mResetPaddingAndBackGround = true;
    public static final int CHAO_SHEN_BG = 2131231321;
    public static final int CHAO_SHEN_ICON = 2131235120;
    public static final int[] BACKGROUND_RES_ID = new int[] {
            2131231324, 2131231328,
            2131231326, 2131231323,
            2131231325, 2131231322 };

    public static final String CHAO_SHEN_NAME = "chaoshen";

    /**
     * Padding per side as a fraction of avatar width. For example, a 200 px wide avatar gets 10 px
     * on each side.
     */
    public static final float FRAME_WIDTH_RATIO = 0.05050505F;

    public NobleAvatarNewView(Context context) {
        super(context);
    }

    public NobleAvatarNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NobleAvatarNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * read attributes
     * @param typedArray
     */
    @Override
    public void readExtraAttributes(TypedArray typedArray) {
        super.readExtraAttributes(typedArray);
        // Index 7 is the eighth entry of the attribute array built in
        // NobleAvatarView.readAttributes, read before that array is recycled.
        mResetPaddingAndBackGround = typedArray.getBoolean(7, true);
    }

    @Override
    public void setBorder(int width, int color) {
        // When the flag is set, the padding and framed background from setupBorderResPadding are
        // removed so only the drawn border shows.
        if (mResetPaddingAndBackGround) {
        mAvatarView.setPadding(0, 0, 0, 0);
        mAvatarView.setBackground(null);
        }
        mAvatarView.setBorderWidth(width);
        mAvatarView.setBorderColor(color);
    }

    @Override
    public void setNobleLevel(int level, int nobleNameID, boolean defaultBorder) {
        // Level 1 maps to index 0. For example, level 0 gives index -1, hides the badge, and falls
        // back to a border.
        int resource_index = level - 1;
        if ((resource_index >= 0) && (resource_index < BACKGROUND_RES_ID.length)) {
            mBadgeView.setVisibility(VISIBLE);
            // Clears the drawn border and pads the avatar so the background set below shows as a
            // frame in the padding.
            setupBorderResPadding();
            // Only level 6 with name id 66 takes this branch. Level 6 with any other id uses index
            // 5 of both arrays.
            if ((6 == level) && (66 == nobleNameID)) {//超神显示超神图标
                mAvatarView.setBackgroundResource(CHAO_SHEN_BG);
                mBadgeView.setImageResource(CHAO_SHEN_ICON);
            }
            else {//根据贵族等级显示对应图标
                mAvatarView.setBackgroundResource(ArrayUtils2.getInt(BACKGROUND_RES_ID, resource_index, 0));
                mBadgeView.setImageResource(ArrayUtils2.getInt(BADGE_RES_ID, resource_index, 0));
            }
        }
        else {
            mBadgeView.setVisibility(INVISIBLE);
            if (mShowBorder && defaultBorder) {
                // Both fallback paths go through this class's setBorder, so they also clear
                // padding and background when the reset flag is set.
                setBorder(mBorderWidth, ColorUtils3.getColor(2131101013));
            }
            else {
                setBorder(0, ColorUtils3.getColor(2131101069));
            }
        }
    }

    /**
     * Zeroes the border, then pads all four sides by mAvatarWidth times FRAME_WIDTH_RATIO,
     * truncated to int.
     */
    public void setupBorderResPadding(){
         mAvatarView.setBorderColor(0);
        mAvatarView.setBorderWidth(0);
        int padding = (int) (mAvatarWidth * FRAME_WIDTH_RATIO);
        mAvatarView.setPadding(padding, padding, padding, padding);
    }
}
