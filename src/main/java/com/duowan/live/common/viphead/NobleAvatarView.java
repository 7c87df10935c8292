/*
 * Lays out the same stacked avatar, ring and badge in a FrameLayout, but here the badge is
 * optional. A boolean attribute, read together with the sizes, decides whether the badge view is
 * created at all. When it is off, mBadgeView stays null, so each badge access is guarded by
 * enableBadge or a null check. The resource arrays and their static getters are shared by all
 * instances; the getters take a zero-based index, while setNobleLevel takes a level starting at 1.
 */
package com.duowan.live.common.viphead;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.ark.ArkValue;
import com.duowan.kiwi.ui.widget.CircleImageView;

import app.core.DisplayUtil;
import app.core.SafeArrays;

public class NobleAvatarView extends FrameLayout {

    public static final int TRANSPORT_COLOR = 0x0000000;
    public static final int NOBLE_BORDER_WIDTH = DisplayUtil.dipToPx(ArkValue.gContext, 1.0F);

    public CircleImageView mAvatarView;
    public ImageView mOuterAvatarCircleView; //贵族的外圈
    public ImageView mBadgeView;

    public int mAvatarWidth;
    public int mAvatarHeight;
    public int mAvatarRightMargin;
    public int mAvatarBottomMargin;
    public int mBadgeWidth;
    public int mBadgeHeight;

    public boolean enableBadge;

    /**
     * Seven entries; setNobleLevel reads index level - 1.
     */
    public static final int[] mBadgeResId = {
            2131233794, 2131233797,
            2131233796, 2131233793,
            2131233795, 2131233792,
            2131233791,
    };

    //贵族的外圈
    public static final int[] mAvatarOuterResId = {
            2131233789, 2131233799,
            2131233798, 2131233788,
            2131233790, 2131233787,
            2131233786,
    };

    /**
     * Indexes by the argument directly, with 0 passed as the default, so callers pass a zero-based
     * index rather than a level.
     */
    public static int getAvatarOuterResId(int level) {
        return SafeArrays.getInt(mAvatarOuterResId, level, 0);
    }

    public static int getBadgeResId(int level) {
        return SafeArrays.getInt(mBadgeResId, level, 0);
    }

    public NobleAvatarView(Context context) {
        super(context);
        initViews(context, null);
    }

    public NobleAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);

    }

    public NobleAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    /**
     * Returns early in the layout editor, leaving every child null.
     */
    public final void initViews(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }

        readAttributes(context, attrs);

        // init avatar
        mAvatarView = new CircleImageView(context, attrs);
        mOuterAvatarCircleView = new ImageView(context);

        LayoutParams avatarParams = new LayoutParams(mAvatarWidth, mAvatarHeight);
        avatarParams.setMargins(0, 0, mAvatarRightMargin, mAvatarBottomMargin);

        mAvatarView.setLayoutParams(avatarParams);

        // init badge
        if (enableBadge) {
            mBadgeView = new ImageView(context);
            LayoutParams badgeParams = new LayoutParams(mBadgeWidth, mBadgeHeight);
            badgeParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            mBadgeView.setLayoutParams(badgeParams);
            mBadgeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        //贵族的外圈
        mOuterAvatarCircleView.setLayoutParams(avatarParams);
        mOuterAvatarCircleView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        addView(mAvatarView);
        //贵族的外圈
        addView(mOuterAvatarCircleView);
        if (enableBadge) {
            addView(mBadgeView);
            // The badge starts visible here, showing no image until setNobleLevel sets one.
            mBadgeView.setVisibility(View.VISIBLE);
        }
        mOuterAvatarCircleView.setVisibility(View.INVISIBLE);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Positions in this array: 3 width, 1 height, 2 right margin, 0 bottom margin, 5 badge
        // width, 4 badge height, and 6 the badge switch, which defaults to true.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{2130968692, 2130968693, 2130968695, 2130968696, 2130968716, 2130968719, 2130969333});
        //noinspection ResourceType
        mAvatarWidth = a.getDimensionPixelOffset(3, 0);
        //noinspection ResourceType
        mAvatarHeight = a.getDimensionPixelOffset(1, 0);
        //noinspection ResourceType
        mAvatarRightMargin = a.getDimensionPixelOffset(2, 0);
        //noinspection ResourceType
        mAvatarBottomMargin = a.getDimensionPixelOffset(0, 0);

        //noinspection ResourceType
        mBadgeWidth = a.getDimensionPixelOffset(5, ViewGroup.LayoutParams.WRAP_CONTENT);

        //noinspection ResourceType
        mBadgeHeight = a.getDimensionPixelOffset(4, ViewGroup.LayoutParams.WRAP_CONTENT);

        enableBadge = a.getBoolean(6, true);

        a.recycle();
    }

    public CircleImageView getAvatarImageView() {
        return mAvatarView;
    }

    public void setImage(int resId) {
        mAvatarView.setImageResource(resId);
    }


    public void setNobleLevel(int level) {
        // Levels 1 to 7 show the ring; the badge is updated only when enabled. Out-of-range levels
        // hide the ring and clear the avatar border, and the badge is null-checked because it may
        // never have been created.
        if (level >= 1 && level - 1 < mBadgeResId.length) {

            if (enableBadge) {
                mBadgeView.setVisibility(View.VISIBLE);
                int resId = SafeArrays.getInt(mBadgeResId, level - 1, 0);
                mBadgeView.setImageResource(resId);
            }

            //贵族的外圈
            mOuterAvatarCircleView.setVisibility(View.VISIBLE);
            mOuterAvatarCircleView.setImageResource(SafeArrays.getInt(mAvatarOuterResId, level - 1, 0));
        } else {

            if (mBadgeView != null) {
                mBadgeView.setVisibility(View.INVISIBLE);
            }
            mAvatarView.setBorderWidth(0);
            mAvatarView.setBorderColor(TRANSPORT_COLOR);

            //贵族的外圈
            mOuterAvatarCircleView.setVisibility(View.INVISIBLE);
        }
    }
}
