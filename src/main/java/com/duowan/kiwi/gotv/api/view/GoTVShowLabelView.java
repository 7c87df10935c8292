/*
 * Shows a barrage level label: text plus a text colour, background and left icon chosen by a level
 * position from the tables in IGoTVInputType. When the module holds a DIY config with a non-empty
 * barrage icon, that URL is loaded instead, and a failed load falls back to the table icon. With
 * need_update set, attaching registers the view on the event bus and binds it to the module's DIY
 * flag and config, so the icon is redrawn for mCurrentPosition when either changes; detaching
 * undoes both. setTextInGiftMode is an alternative styling with a flat coloured background and no
 * icon.
 */
package com.duowan.kiwi.gotv.api.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.HUYA.OnTVCfgDiy;
import com.duowan.HUYA.OnTVCfgDiyBarrage;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.gotv.api.GoTVShowCallback;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.api.util.GoTVShowHelper;
import com.dallevex.mtp.utils.DensityUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ArrayUtils2;
import app.core.MathUtils2;
import app.core.ServiceCenter2;

public class GoTVShowLabelView extends AppCompatTextView implements IGoTVInputType {
    public static final String TAG = "GoTVShowLabelView";

    /**
     * Last position passed to setText or setTextInGiftMode, stored unclamped; the bind callbacks
     * redraw the icon for it, and -1 means no text has been set yet.
     */
    public int mCurrentPosition = INVALID_POSITION;
    public static final int INVALID_POSITION = -1;

    /**
     * Read from XML attributes in initView; mNeedUpdate enables the binding done on attach, and
     * mIsFirstWhite switches the styling used for position 0 and below.
     */
    public boolean mNeedUpdate = false;
    public boolean mIsFirstWhite = false;
    public boolean mIsImmerse = false;

    public GoTVShowLabelView(Context context) {
        super(context);
        initView(context, null);
    }

    public GoTVShowLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GoTVShowLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GoTVShowLabelView);
        mNeedUpdate = ta.getBoolean(R.styleable.GoTVShowLabelView_need_update, false);
        mIsFirstWhite = ta.getBoolean(R.styleable.GoTVShowLabelView_is_first_white, false);
        mIsImmerse = ta.getBoolean(R.styleable.GoTVShowLabelView_is_immerse, false);
        ta.recycle();
    }


    public void setText(int position, String mTextInfo) {
        mCurrentPosition = position;
        super.setText(mTextInfo);
        setGravity(Gravity.CENTER_VERTICAL);

        IGoTVShowModule goTVShowModule = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        String labelImg = getCfgGoTVLabelImg(goTVShowModule);

        // Only the default branch replaces position with the clamped index; in the DIY branch it
        // stays as given, so the colour and background lookups below can use different indices for
        // the same input.
        if (goTVShowModule.isTVCfgDiy() && !TextUtils.isEmpty(labelImg)) {
            setCfgDiyImg(position, labelImg);
        } else {
            position = setLabelDefaultImg(position);
        }

        int textColor;
        // Position 0 or below takes the landscape zero colour if mIsFirstWhite, else the portrait
        // one; 9 (the table length) or above takes the end colour; otherwise the table is looked
        // up. E.g. 12 on the DIY path gives the end colour, while on the default path it is
        // clamped to 8 and index 8 is looked up.
        int bLength = position <= 0 ? BaseApp.gContext.getResources().getColor(mIsFirstWhite ? sBarrageTypeLandscapeColorZeroResId : sBarrageTypePortraitColorZeroResId)
                : (position >= sBarrageTypeColorResIds.length ? BaseApp.gContext.getResources().getColor(sBarrageTypeColorEndResId)
                : BaseApp.gContext.getResources().getColor(ArrayUtils2.getInt(sBarrageTypeColorResIds, position, sBarrageTypeColorEndResId)));
        textColor = bLength;

        setTextColor(textColor);
        // First-white labels at position 0 or below use the white background; others look up
        // sBarrageTypeBgResIds with the last-level background passed as the fallback.
        if (mIsFirstWhite && position <= 0) {
            setBackgroundResource(sBarrageWhiteBgResId);
        } else {
            setBackgroundResource(ArrayUtils2.getInt(sBarrageTypeBgResIds, position, sBarrageTypeBgEndResIds));
        }

        applyPadding();
    }

    /**
     * Returns the barrage icon URL from the module's DIY config, or an empty string when the
     * config or its barrage part is null; callers use TextUtils.isEmpty, so an empty or null sIcon
     * both count as no custom icon.
     */
    private String getCfgGoTVLabelImg(IGoTVShowModule goTVShowModule) {
        OnTVCfgDiy onTVCfgDiy = goTVShowModule.getTVCfgDiy();

        if (null != onTVCfgDiy) {
            OnTVCfgDiyBarrage onTVCfgDiyBarrage = onTVCfgDiy.tBarrage;

            if (null != onTVCfgDiyBarrage) {
                return onTVCfgDiyBarrage.sIcon;
            }
        }
        return "";
    }

    /**
     * Clamps position into 0..8 so the table lookup stays in bounds, e.g. -2 becomes 0 and 15
     * becomes 8, and returns the clamped value for setText to reuse.
     */
    private int setLabelDefaultImg(int position) {
        // 兼容性处理 避免数组越界
        if (position < 0) {
            position = 0;
        } else if (position >= sResultDrawableResIds.length) {
            position = sResultDrawableResIds.length - 1;
        }

        // Position 0 on a first-white label uses sBarrageTypeLandscapeZeroResId instead of the
        // table's first icon.
        Drawable drawable = getResources().getDrawable(
                (position != 0 || !mIsFirstWhite) ? ArrayUtils2.getInt(sResultDrawableResIds, position, sBarrageTypeLandscapeZeroResId) : sBarrageTypeLandscapeZeroResId);

        int width = getResources().getDimensionPixelSize(R.dimen.audio_live_gift_sub_img_size);

        // Sets the height to the icon dimension and scales the width to keep the aspect ratio: a
        // 40x20 drawable with a 16 px dimension gets bounds 32x16. max(height, 1) avoids dividing
        // by zero when the drawable reports no minimum height.
        drawable.setBounds(0, 0, (int) (drawable.getMinimumWidth() * 1.0f / MathUtils2.max(drawable.getMinimumHeight(), 1) * width), width);
        setCompoundDrawables(drawable, null, null, null);

        return position;
    }

    /**
     * The URL is loaded after placeholder substitution, but the listener keeps the raw icon
     * string, which is the key later passed to setBarrageIconBitmap.
     */
    private void setCfgDiyImg(int position, String icon) {
        ImageLoader.getInstance().loaderImage(this, GoTVShowHelper.getGoTVShowTransformString(icon), GoTVShowHelper.OPTIONS_GO_TV_SHOW_LABEL,
                new LabelImaLoadListener(position, icon));
    }

    private void applyPadding() {
        int left = getResources().getDimensionPixelOffset(R.dimen.audio_live_chat_top_recharge_padding_left);
        int right = getResources().getDimensionPixelOffset(R.dimen.audio_live_chat_top_recharge_padding_right);
        setPadding(left, 0, right, 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mNeedUpdate) {
            bindValue();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mNeedUpdate) {
            unbindValue();
        }
    }

    /**
     * Registering on the event bus is what delivers GoTVShowLabelBitmapLoadSuccess to
     * onBitmapLoadSuccess; unbindValue on detach undoes this and both bindings.
     */
    private void bindValue() {
        ArkUtils.register(this);

        final IGoTVShowModule goTVShowModule = ServiceCenter2.getService(IGoTVComponent.class).getModule();

        // Both binders only refresh the left icon for mCurrentPosition; text colour and background
        // stay as the last setText left them.
        goTVShowModule.bindIsTVCfgDiy(this, new ViewBinder<GoTVShowLabelView, Boolean>() {
            @Override
            public boolean bindView(GoTVShowLabelView goTVShowLabelView, Boolean aBoolean) {
                if (aBoolean) {
                    String labelImg = getCfgGoTVLabelImg(goTVShowModule);
                    if (goTVShowModule.isTVCfgDiy() && !TextUtils.isEmpty(labelImg)) {
                        setCfgDiyImg(mCurrentPosition, labelImg);
                    } else {
                        setLabelDefaultImg(mCurrentPosition);
                    }

                } else {
                    setLabelDefaultImg(mCurrentPosition);
                }
                return false;
            }
        });

        // Same decision as the flag binder but driven by config changes: the icon URL is read
        // again each time, so a new URL starts a new load.
        goTVShowModule.bindTVCfgDiy(this, new ViewBinder<GoTVShowLabelView, OnTVCfgDiy>() {
            @Override
            public boolean bindView(GoTVShowLabelView goTVShowLabelView, OnTVCfgDiy onTVCfgDiy) {
                if (goTVShowModule.isTVCfgDiy()) {
                    String labelImg = getCfgGoTVLabelImg(goTVShowModule);

                    if (!TextUtils.isEmpty(labelImg)) {
                        setCfgDiyImg(mCurrentPosition, labelImg);
                    } else {
                        setLabelDefaultImg(mCurrentPosition);
                    }
                } else {
                    setLabelDefaultImg(mCurrentPosition);
                }
                return false;
            }
        });
    }

    private void unbindValue() {
        IGoTVShowModule goTVShowModule = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        goTVShowModule.unbindIsTVCfgDiy(this);
        goTVShowModule.unbindTVCfgDiy(this);

        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBitmapLoadSuccess(GoTVShowCallback.GoTVShowLabelBitmapLoadSuccess success) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onBitmapLoadSuccess");
        }
        Bitmap bitmap = success.bitmap;
        if (null == bitmap) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "bit map is null");
            }
            return;
        }
        setLabelFaceImg(bitmap);
    }

    private Drawable getDrawableByPosition(int strokeColor) {
        // 绘制边框
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0);
        drawable.setStroke(DensityUtil.dip2px(BaseApp.gContext, 1), strokeColor);
        return drawable;
    }

    /**
     * Gift-mode styling: centred white text on a fill colour chosen like setText's colour, but
     * with a fixed grey 0xffaaaaaa for position 0 and below; the icon and all padding are removed.
     */
    public void setTextInGiftMode(int position, String mTextInfo) {
        mCurrentPosition = position;
        super.setText(mTextInfo);
        setGravity(Gravity.CENTER);

        int bLength = position <= 0 ? 0xffaaaaaa
                : (position >= sBarrageTypeColorResIds.length ? BaseApp.gContext.getResources().getColor(sBarrageTypeColorEndResId)
                : BaseApp.gContext.getResources().getColor(ArrayUtils2.getInt(sBarrageTypeColorResIds, position, sBarrageTypeColorEndResId)));

        setTextColor(Color.WHITE);

        GradientDrawable gd = new GradientDrawable();

        int radius = DensityUtil.dip2px(BaseApp.gContext, 8);
        // GradientDrawable takes radii in pairs per corner in the order top-left, top-right,
        // bottom-right, bottom-left, so only the bottom corners are rounded, by 8 dp.
        gd.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        gd.setColor(bLength);
        setBackground(gd);
        setCompoundDrawablePadding(0);
        setCompoundDrawables(null, null, null, null);
        setPadding(0, 0, 0, 0);
    }

    /**
     * Forces square bounds of the avatar dimension, whatever the bitmap's aspect ratio.
     */
    private void setLabelFaceImg(Bitmap bitmap) {
        int width = getResources().getDimensionPixelSize(R.dimen.audio_live_gift_avatar_size);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, width, width);
        setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * An inner class, so its callbacks act on the enclosing view; it keeps the position from when
     * the load started rather than reading mCurrentPosition.
     */
    public class LabelImaLoadListener implements IImageLoaderStrategy.BitmapLoadListener {
        public final int mPosition;
        public final String mLabelIcon;

        public LabelImaLoadListener(int position, String labelIcon) {
            mPosition = position;
            mLabelIcon = labelIcon;
        }

        @Override
        public void onLoadingComplete(Bitmap bitmap) {
            setLabelFaceImg(bitmap);
            // Hands the loaded bitmap to the module, keyed by the untransformed icon string.
            ServiceCenter2.getService(IGoTVComponent.class).getModule().setBarrageIconBitmap(mLabelIcon, bitmap, 1);
        }

        @Override
        public void onLoadingFail(String reason) {
            // Falls back to the table icon unless the load was started with the -1 position.
            if (mPosition != INVALID_POSITION) {
                setLabelDefaultImg(mPosition);
            }
        }
    }
}
