/*
 * Frame layout stacking a NobleAvatarNewView beneath a larger badge loaded from a URL.
 * Construction reads a user-card flag and the badge's maximum size. The avatar is added first so
 * the badge draws over it, and it is pushed down by half the badge height unless the flag is set.
 * setBadge hides the badge, then loads the URL through the shared ImageLoader using RGB_565
 * decoding. On success it shows the bitmap and, in user-card mode, shifts margins. Border and
 * level calls are forwarded to the inner avatar view.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.safe.SafeSimpleDraweeView;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.utils.FP;

/**
 * Avatar view for noble with big badge
 * 贵族等级在头像上方的封装，返回CircleImageView对象接口，供外部设置头像URL或ResID，
 * 贵族边框颜色以及等级标签设置接口。
 */

public class NobleAvatarWithBadgeView extends FrameLayout {
    public static final String TAG = NobleAvatarWithBadgeView.class.getSimpleName();
    public NobleAvatarNewView mAvatarView;
    public SimpleDraweeView mBadgeView;
    public int mBadgeMaxHeight;
    public int mBadgeMaxWidth;
    public boolean fromUserCard = false;
    /**
     * Read from app resources at class load. It becomes the avatar's top margin in user-card mode
     * once a badge loads.
     */
    public static final int MARGIN_15 = BaseApp.gContext.getResources().getDimensionPixelOffset(2131169432);

    public NobleAvatarWithBadgeView(Context context) {
        super(context);

        initView(context, null);
    }

    public NobleAvatarWithBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public NobleAvatarWithBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        /* 贵族等级标签 */
        mBadgeView = new SafeSimpleDraweeView(context, attrs);

        // The badge box uses the maximum size from attributes, or WRAP_CONTENT (-2) when absent.
        // FIT_CENTER scales the image to fit inside that box.
        FrameLayout.LayoutParams lpBadge = new FrameLayout.LayoutParams(mBadgeMaxWidth, mBadgeMaxHeight);
        mBadgeView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        mBadgeView.setLayoutParams(lpBadge);

        /* 头像 */
        mAvatarView = new NobleAvatarNewView(context, attrs);

        // The avatar is built from this view's AttributeSet, so its size, border and reset-flag
        // attributes come from the same XML.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Half the badge height lets the badge at the frame's top overlap the avatar's upper half;
        // a 60 px badge gives a 30 px margin. The margin is skipped for WRAP_CONTENT or 0, and in
        // user-card mode.
        if (!fromUserCard) {
            if (mBadgeMaxHeight > 0) {
                lp.topMargin = mBadgeMaxHeight / 2;
            }
        }
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        mAvatarView.setLayoutParams(lp);

        addView(mAvatarView);
        addView(mBadgeView);
        mBadgeView.setVisibility(INVISIBLE);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Index 0 is the user-card flag; indexes 2 and 1 hold the badge width and height. Missing
        // sizes default to WRAP_CONTENT.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[] { 2130969440, 2130970903, 2130970904 });
        fromUserCard = ta.getBoolean(0, false);

        mBadgeMaxWidth = ta.getDimensionPixelOffset(2,
                LayoutParams.WRAP_CONTENT);
        mBadgeMaxHeight = ta.getDimensionPixelOffset(1,
                LayoutParams.WRAP_CONTENT);

        ta.recycle();
    }

    /**
     * 返回保存头像图片的实际ImageView对象，通过此接口设置头像图片
     *
     * @return 保存头像图片的ImageView对象
     */
    public CircleImageView getAvatarImageView() {
        return mAvatarView.getAvatarImageView();
    }

    public void setBadge(String url) {
        // Hiding first means an empty URL or a failed load leaves no earlier badge visible.
        mBadgeView.setVisibility(INVISIBLE);
        if (FP.empty(url)) {
            return;
        }

        ImageLoader.getInstance().loaderImage(mBadgeView, url, IMAGE_OPTIONS, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(final Bitmap bitmap) {
                // A null or recycled bitmap returns early, so the badge stays hidden.
                if(bitmap == null || bitmap.isRecycled()){
                    return;
                }
                if (ArkValue.debuggable()) {
                    KLog.debug(getLogTag(), "bitmap width=%d, height=%d", bitmap.getWidth(), bitmap.getHeight());
                }
                getBadgeView(NobleAvatarWithBadgeView.this).setImageBitmap(bitmap);
                getBadgeView(NobleAvatarWithBadgeView.this).setVisibility(VISIBLE);
                // In user-card mode a loaded badge moves the spacing: this view's own top margin
                // becomes 0 and the avatar's becomes MARGIN_15. The cast requires this view's
                // parent to be a RelativeLayout.
                if (isFromUserCard(NobleAvatarWithBadgeView.this)) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) NobleAvatarWithBadgeView.this.getLayoutParams();
                    lp.topMargin = 0;
                    FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) getAvatarView(NobleAvatarWithBadgeView.this).getLayoutParams();
                    flp.topMargin = NobleAvatarWithBadgeView.getMargin15();
                    getAvatarView(NobleAvatarWithBadgeView.this).setLayoutParams(flp);
                    NobleAvatarWithBadgeView.this.setLayoutParams(lp);
                }
            }

            @Override
            public void onLoadingFail(String failReason) {
                // On failure the badge is hidden again and the reason is logged.
                getBadgeView(NobleAvatarWithBadgeView.this).setVisibility(INVISIBLE);
                KLog.error(getLogTag(), failReason);
            }
        });
    }

    /**
     * 设置头像的边框
     *
     * @param width 边框宽度，单位为像素
     * @param color 边框颜色
     */
    public void setBorder(int width, int color) {
        // Goes to NobleAvatarNewView.setBorder, which may clear the frame padding and background
        // first.
        mAvatarView.setBorder(width, color);
    }

    /**
     * 设置贵族等级
     *
     * @param level 贵族等级，0为不设置任何标识
     */
    public void setNobleLevel(final int level, final int nobleNameID) {
        setNobleLevel(level, nobleNameID , false);
    }

    /**
     * 设置贵族等级
     *
     * @param level 贵族等级，0为不设置任何标识
     * @param defaultBorder 是否显示默认边框
     */
    public void setNobleLevel(final int level, final int nobleNameID , boolean defaultBorder) {
        mAvatarView.setNobleLevel(level, nobleNameID, defaultBorder);
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Static accessors through which the anonymous load listener reaches this instance's fields.
     */
    public static SimpleDraweeView getBadgeView(NobleAvatarWithBadgeView view) {
        return view.mBadgeView;
    }

    public static boolean isFromUserCard(NobleAvatarWithBadgeView view) {
        return view.fromUserCard;
    }

    public static NobleAvatarNewView getAvatarView(NobleAvatarWithBadgeView view) {
        return view.mAvatarView;
    }

    public static int getMargin15() {
        return MARGIN_15;
    }

    public static final IImageLoaderStrategy.ImageDisplayConfig IMAGE_OPTIONS;

    static {
        // Shared by all instances. Bitmaps decode as RGB_565 (2 bytes per pixel, no alpha) and
        // appear without a fade.
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)));
        builder.setNeedFadeAnimation(false);
        IMAGE_OPTIONS = builder.build();
    }
}
