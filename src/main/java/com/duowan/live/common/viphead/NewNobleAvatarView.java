/*
 * Builds a level-marked avatar as a FrameLayout of three stacked children: a circular avatar
 * image, a ring image with the same size and margins over it, and a badge pinned to the bottom
 * right. Sizes and margins come from styled attributes, which are read before the children are
 * created. Ring and badge start invisible until a level is set. setNobleLevel shows both for
 * levels 1 to 7, while setNobleLevelWidthoutBorder shows only the badge, for levels 1 to 6, and
 * sets a border color from mColor.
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
import com.duowan.auk.util.L;
import com.duowan.kiwi.ui.widget.CircleImageView;

import app.core.DisplayUtil;
import app.core.ImageLoader2;
import app.core.SafeArrays;

public class NewNobleAvatarView extends FrameLayout {

    public static final String TAG = "NewNobleAvatarView";
    public static final int TRANSPORT_COLOR = 0x0000000;
    /**
     * One dp in pixels, computed from the application context when the class loads.
     */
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

    /**
     * Six entries, one per level from 1 to 6; the array's length caps the levels that
     * setNobleLevelWidthoutBorder accepts.
     */
    public int[] mColor = {0xb37f432f, 0xb3179936, 0xb3117ec7,
            0xb3ef2874, 0xb38000bb, 0xb3f99018,
    };
    /**
     * Seven entries indexed by level - 1, in step with mAvatarOuterResId.
     */
    public int[] mBadgeResId = {
            2131233794, 2131233797,
            2131233796, 2131233793,
            2131233795, 2131233792,
            2131233791,
    };

    //贵族的外圈
    public int[] mAvatarOuterResId = {
            2131233789, 2131233799,
            2131233798, 2131233788,
            2131233790, 2131233787,
            2131233786,
    };


    public NewNobleAvatarView(Context context) {
        super(context);
        initViews(context, null);
    }

    public NewNobleAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);

    }

    public NewNobleAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        // In the layout editor no children are created and every view field stays null.
        if (isInEditMode()) {
            return;
        }

        // Must run first, because the sizes and margins used below come from it.
        readAttributes(context, attrs);

        // init avatar

        mAvatarView = new CircleImageView(context, attrs);

        // init badge
        mBadgeView = new ImageView(context);
        mBadgeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // set layout params
        LayoutParams avatarParams = new LayoutParams(mAvatarWidth, mAvatarHeight);
        avatarParams.setMargins(0, 0, mAvatarRightMargin, mAvatarBottomMargin);

        mAvatarView.setLayoutParams(avatarParams);

        LayoutParams badgeParams = new LayoutParams(mBadgeWidth, mBadgeHeight);
        badgeParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mBadgeView.setLayoutParams(badgeParams);

        //贵族的外圈
        mOuterAvatarCircleView = new ImageView(context);
        // The ring reuses the avatar's params object, so it always matches the avatar's size and
        // margins.
        mOuterAvatarCircleView.setLayoutParams(avatarParams);
        mOuterAvatarCircleView.setScaleType(ImageView.ScaleType.CENTER_CROP);


        // Add order sets drawing order: the ring over the avatar and the badge on top.
        addView(mAvatarView);
        //贵族的外圈
        addView(mOuterAvatarCircleView);
        addView(mBadgeView);
        // INVISIBLE rather than GONE keeps their layout space while no level is set.
        mBadgeView.setVisibility(View.INVISIBLE);
        mOuterAvatarCircleView.setVisibility(View.INVISIBLE);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Values are read by position in this array: 3 width, 1 height, 2 right margin, 0 bottom
        // margin, 5 badge width, 4 badge height. Badge sizes fall back to WRAP_CONTENT and the
        // rest to 0.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025});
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

        // The TypedArray goes back to its pool here and must not be read afterwards.
        a.recycle();
    }

    public CircleImageView getAvatarImageView() {
        return mAvatarView;
    }

    public void setBorder(int width, int color) {
        mAvatarView.setBorderWidth(width);
        mAvatarView.setBorderColor(color);
    }

    public void setImage(int resId) {
        mAvatarView.setImageResource(resId);
    }

    public void setNobleLevel(int level) {
        // Accepts levels 1 to 7, the length of mBadgeResId; level 3 uses index 2 of both arrays.
        // Out-of-range levels hide both images and clear the border, while the valid branch leaves
        // the border as it is.
        if (level >= 1 && level - 1 < mBadgeResId.length) {
            mBadgeView.setVisibility(View.VISIBLE);

            int resId = SafeArrays.getInt(mBadgeResId, level - 1, 0);
            mBadgeView.setImageResource(resId);

            //贵族的外圈
            mOuterAvatarCircleView.setVisibility(View.VISIBLE);
            mOuterAvatarCircleView.setImageResource(SafeArrays.getInt(mAvatarOuterResId, level - 1, 0));
        } else {
            mBadgeView.setVisibility(View.INVISIBLE);
            mAvatarView.setBorderWidth(0);
            mAvatarView.setBorderColor(TRANSPORT_COLOR);

            //贵族的外圈
            mOuterAvatarCircleView.setVisibility(View.INVISIBLE);
        }
    }

    public void setNobleLevelWidthoutBorder(int level) {
        // Bounded by mColor, so level 7 takes the else branch here even though a badge exists for
        // it. Border width is forced to 0 after the color is set, and the ring view is not
        // touched.
        if (level >= 1 && level - 1 < mColor.length) {
            mBadgeView.setVisibility(View.VISIBLE);
            mAvatarView.setBorderColor(SafeArrays.getInt(mColor, level - 1, 0));
            mBadgeView.setImageResource(SafeArrays.getInt(mBadgeResId, level - 1, 0));
            mAvatarView.setBorderWidth(0);
        } else {
            mBadgeView.setVisibility(View.INVISIBLE);
            mAvatarView.setBorderWidth(0);
            mAvatarView.setBorderColor(TRANSPORT_COLOR);
        }
    }

    /**
     * Loader exceptions are logged with their message instead of propagating.
     */
    public void setImage(String url) {
        try {
            ImageLoader2.loadImage(mAvatarView, url);
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
    }
}
