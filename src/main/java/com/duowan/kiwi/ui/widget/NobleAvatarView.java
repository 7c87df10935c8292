/*
 * Frame layout holding a circular avatar and a badge image pinned to the frame's bottom-right
 * corner. Construction reads sizes, margins, border width and a show-border flag from styled
 * attributes, then creates both children with those values. Subclasses may read further entries
 * through readExtraAttributes before the array is recycled. setNobleLevel shows the matching badge
 * and a per-level border color for levels 1 to 6. Any other value hides the badge and applies
 * either a default border or none. The badge starts invisible until a valid level is set.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.safe.SafeImageView;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ArrayUtils2;
import app.core.ColorUtils3;

/**
 * Avatar view for noble
 * 贵族等级在头像右下角的封装，返回CircleImageView对象接口，供外部设置头像URL或ResID，
 * 贵族边框颜色以及等级标签设置接口。
 */
public class NobleAvatarView extends FrameLayout {
    /**
     * One dip in pixels, computed from the app context at class load; used when no border width
     * attribute is given.
     */
    public static final int NOBLE_BORDER_WIDTH = DensityUtil.dip2px(BaseApp.gContext, 1);
    /**
     * Six badge drawables, indexed by level minus one in setNobleLevel.
     */
    public static final int[] BADGE_RES_ID = new int[] {
            2131235123, 2131235126,
            2131235125, 2131235122,
            2131235124, 2131235121
    };
    public static final String[] BADGE_RES_NAME = new String[] { "jianshi", "qishi",
            "lingzhu", "gongjue", "junwang", "dadi" };

    public int mAvatarHeight;
    public int mAvatarWidth;
    public int mAvatarRightMargin;
    public int mAvatarBottomMargin;
    public int mBadgeWidth;
    public int mBadgeHeight;
    public int mBorderWidth;
    public boolean mShowBorder = true;
    public CircleImageView mAvatarView;
    public ImageView mBadgeView;

    /**
     * Border colors indexed by level minus one. Its length of six is the bound setNobleLevel
     * checks.
     */
    public int[] mColor = new int[] { -1283505361, -1290299082, -1290699065, -1277413838, -1278455041, -1275077120 };

    public NobleAvatarView(Context context) {
        super(context);

        initView(context, null);
    }

    public NobleAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public NobleAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context, attrs);
    }

    /**
     * Attributes are read first because the layout params below use the sizes and margins they
     * set. The same AttributeSet is also handed to the CircleImageView constructor.
     */
    public final void initView(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        /* 头像 */
        mAvatarView = new CircleImageView(context, attrs);

        /* 贵族等级标签 */
        mBadgeView = new SafeImageView(context);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mAvatarWidth, mAvatarHeight);
        // The right and bottom margins pull the avatar in from the corner where the badge is
        // anchored, so the badge extends past the avatar's edge by those amounts.
        lp.setMargins(0, 0, mAvatarRightMargin, mAvatarBottomMargin);
        mAvatarView.setLayoutParams(lp);

        lp = new FrameLayout.LayoutParams(mBadgeWidth, mBadgeHeight);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mBadgeView.setLayoutParams(lp);

        // The avatar is added first so the badge draws over it.
        addView(mAvatarView);
        addView(mBadgeView);
        mBadgeView.setVisibility(INVISIBLE);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[] { 2130968692, 2130968693, 2130968695, 2130968696, 2130968716, 2130968719, 2130968944,
                        2130970269, 2130970441 });

        // Indexes are positions in the array above, not attribute ids. Missing sizes and margins
        // become 0, and a missing badge size becomes -2, which is WRAP_CONTENT for layout params.
        mAvatarWidth = typedArray.getDimensionPixelOffset(3, 0);
        mAvatarHeight = typedArray.getDimensionPixelOffset(1, 0);
        mAvatarRightMargin = typedArray.getDimensionPixelOffset(2, 0);
        mAvatarBottomMargin = typedArray.getDimensionPixelOffset(0, 0);
        mBadgeWidth = typedArray.getDimensionPixelOffset(5, -2);
        mBadgeHeight = typedArray.getDimensionPixelOffset(4, -2);
        mBorderWidth = typedArray.getDimensionPixelOffset(6, NOBLE_BORDER_WIDTH);
        mShowBorder = typedArray.getBoolean(8, true);
        // This subclass hook runs while the array is still open. Recycling follows, so overrides
        // must not keep the array.
        readExtraAttributes(typedArray);
        typedArray.recycle();
    }

    public void readExtraAttributes(TypedArray typedArray) {
    }

    /**
     * 获取头像的高度
     *
     * @return 头像的高度，单位为像素
     */
    public int getAvatarHeight() {
        return mAvatarHeight;
    }

    /**
     * 返回保存头像图片的实际ImageView对象，通过此接口设置头像图片
     *
     * @return 保存头像图片的ImageView对象
     */
    public CircleImageView getAvatarImageView() {
        return mAvatarView;
    }

    /**
     * 获取头像的宽度
     *
     * @return 头像的宽度，单位为像素
     */
    public int getAvatarWidth() {
        return mAvatarWidth;
    }

    /**
     * 设置头像的尺寸
     *
     * @param w 头像的宽度，单位为像素
     * @param h 头像的高度，单位为像素
     */
    public void setAvatarSize(int w, int h) {
        // Unlike updateAvatarSize, this also updates the stored size that getters and subclass
        // padding use. The layout params change only once the avatar exists.
        mAvatarHeight = h;
        mAvatarWidth = w;
        if (null != mAvatarView) {
            ViewGroup.LayoutParams params = mAvatarView.getLayoutParams();
            params.width = w;
            params.height = h;
            mAvatarView.setLayoutParams(params);
        }
    }

    /**
     * 设置头像的边框
     *
     * @param width 边框宽度，单位为像素
     * @param color 边框颜色
     */
    public void setBorder(int width, int color) {
        mAvatarView.setBorderWidth(width);
        mAvatarView.setBorderColor(color);
    }

    /**
     * 直接设置头像为指定的图片
     *
     * @param resID 图片资源ID
     */
    public void setImage(int resID) {
        mAvatarView.setImageResource(resID);
    }

    /**
     * 设置贵族等级
     *
     * @param level 贵族等级，0为不设置任何标识
     */
    public void setNobleLevel(int level, int nobleNameID) {
        // This form never requests the default border, so an out-of-range level ends with a
        // zero-width border.
        setNobleLevel(level, nobleNameID, false);
    }

    /**
     * Changes only the layout params. mAvatarWidth and mAvatarHeight keep their old values.
     */
    public void updateAvatarSize(int width, int height) {
        LayoutParams fl = (LayoutParams) mAvatarView.getLayoutParams();
        fl.width = width;
        fl.height = height;
        mAvatarView.setLayoutParams(fl);
    }

    public void setNobleLevel(int level, int nobleNameID, boolean defaultBorder) {
        int resource_index = level - 1;
        // The bound is mColor's length. When mShowBorder is false the badge still appears, but the
        // border is left as it was.
        if ((resource_index >= 0) && (resource_index < mColor.length)) {
            mBadgeView.setVisibility(VISIBLE);
            mBadgeView.setImageResource(ArrayUtils2.getInt(BADGE_RES_ID, resource_index, 0));
            if (mShowBorder) {
                mAvatarView.setBorderColor(ArrayUtils2.getInt(mColor, resource_index,
                        ColorUtils3.getColor(2131101069)));
                mAvatarView.setBorderWidth(mBorderWidth);
            }
        }
        else {
            mBadgeView.setVisibility(INVISIBLE);
            // The default border appears only when both the flag and the caller allow it.
            // Otherwise width and color are reset to 0.
            if (mShowBorder && defaultBorder) {
                mAvatarView.setBorderColor(ColorUtils3.getColor(2131100898));
                mAvatarView.setBorderWidth(mBorderWidth);
            }
            else {
                mAvatarView.setBorderColor(0);
                mAvatarView.setBorderWidth(0);
            }
        }
    }
}
