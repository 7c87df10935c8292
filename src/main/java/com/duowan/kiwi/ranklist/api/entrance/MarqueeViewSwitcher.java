/*
 * Cycles a ViewSwitcher through entrance texts, each shown in a TextView with optional left and
 * right icons. Callers set a key order with setDataKeys and a key-to-item map with setDataMap. The
 * map call measures the width once, in a posted runnable, and sends MSG_SHOW_NEXT; its handler
 * runs tryShowNext, which picks the next item with text, sizes the hidden child and calls
 * showNext. When the in-animation ends, an ObjectAnimator slides overflowing text left for 3
 * seconds and then queues the next item, or replays the slide for a lone item. reset, run on
 * detach, stops everything and puts both children back at the saved position.
 */
package com.duowan.kiwi.ranklist.api.entrance;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * The ViewSwitcher that shows the ranklist entrance texts one after another.
 */
public class MarqueeViewSwitcher extends ViewSwitcher {

    public static final String TAG = "MarqueeViewSwitcher";
    /**
     * Index used before any item has been shown; getNextData turns it into 0 because (-1 + 1) %
     * size is 0.
     */
    public static final int INITTIAL_INDEX = -1;
    public static final int MSG_SHOW_NEXT = 0;
    /**
     * Square size in pixels of a URL-loaded left icon, also reserved as an empty slot on any side
     * that has no icon.
     */
    public static final int WEB_ICON_SIZE = DensityUtil.dip2px(BaseApp.gContext, 14);
    /**
     * Items keyed by the strings in mKeys; setDataMap stores the caller's map reference here, and
     * its size decides whether the cycle advances.
     */
    public Map<String, SwitcherItemBean> mDatas = new HashMap<>();
    /**
     * Position in mKeys of the item on screen; getNextData and getCurrentData move it, and reset
     * returns it to INITTIAL_INDEX.
     */
    public int mCurrentIndex = INITTIAL_INDEX;
    public Animation mInAnimation;
    public Animation mOutAnimation;
    /**
     * Text of the item last picked, compared by checkIfNeedShowNext to notice a new text under the
     * same key.
     */
    public String mCurrentText = "";
    /**
     * Inner width available for text, set once the posted measure runnable runs; tryShowNext does
     * nothing until then.
     */
    public float mViewSwitcherMaxWidth;
    public boolean mHasMeasureDone = false;
    /**
     * True while the show cycle is active; setDataMap and the measure runnable send MSG_SHOW_NEXT
     * only when it is false, so the cycle is not started twice.
     */
    public boolean mIsRunning = false;
    /**
     * Pixels by which the incoming text overflows mViewSwitcherMaxWidth, computed in tryShowNext
     * and consumed in onInAnimationEnd; a negative value means the text fits.
     */
    public int mTranslationXDelta = 0;
    public Runnable mMeasureRunnable;
    public ObjectAnimator mAnimator;
    /**
     * Child moved by the last ObjectAnimator, put back at the saved position before the next
     * scroll.
     */
    public View mLastChild;
    /**
     * The Handler binds to the Looper of the constructing thread, so tryShowNext runs there; a
     * message arriving after the data map is emptied is dropped.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_NEXT && !FP.empty(mDatas)) {
                tryShowNext();
            }
        }
    };


    @NonNull
    public List<String> mKeys = new ArrayList<>();

    public MarqueeViewSwitcher(Context context) {
        this(context, null);
    }

    private void init() {
        // Clipping hides the part of a text wider than the switcher while it scrolls.
        setClipChildren(true);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                // Each of the two children is inflated from the same layout; attachToRoot is false
                // because ViewSwitcher adds the returned view itself.
                return (TextView) LayoutInflater.from(getContext()).
                        inflate(R.layout.hy_item_marquee_view_switcher, MarqueeViewSwitcher.this, false);
            }
        });
        initAnimation();
    }

    /**
     * Returns the content width (text plus icon slots and paddings from setDrawable) but lays the
     * TextView out at least as wide as the switcher; e.g. with max width 300, a width of 250 lays
     * out at 300 and returns 250, while 380 lays out at and returns 380.
     */
    private int adjustTextViewWidth(TextView textView, SwitcherItemBean bean) {
        // setDrawable also installs the icons and paddings on the view, so it must run before the
        // width is used.
        int width = (int) textView.getPaint().measureText(bean.mText) + setDrawable(textView, bean);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        if (width < mViewSwitcherMaxWidth) {
            layoutParams.width = (int) mViewSwitcherMaxWidth;
        } else {
            layoutParams.width = width;
        }

        textView.setLayoutParams(layoutParams);
        return width;
    }

    private void initAnimation() {
        // Loading again creates fresh Animation objects, which cancelAnimation relies on after
        // detaching the old listeners.
        mInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.marquee_in);
        mOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.marquee_out);

        mInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsRunning = true;
                // The resting position is taken once, from the incoming child at the first
                // in-animation start, and later used to put moved children back.
                if (!mHasSavedLayoutParams) {
                    View currentView = getChildAt(getDisplayedChild());
                    mLayoutX = currentView.getX();
                    mLayoutY = currentView.getY();
                    mHasSavedLayoutParams = true;
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[onAnimationEnd] mLayoutX = %s, mLayoutY = %s", mLayoutX, mLayoutY);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onInAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Once installed, each showNext plays the out animation on the old child and the in
        // animation on the new one.
        setInAnimation(mInAnimation);
        setOutAnimation(mOutAnimation);
    }

    private void cancelAnimation() {
        // Listeners are removed before cancel because cancel would call onAnimationEnd, which
        // queues another item or restarts the scroll.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }

        if (mInAnimation != null) {
            mInAnimation.setAnimationListener(null);
            mInAnimation.cancel();
            mInAnimation.reset();
        }

        if (mOutAnimation != null) {
            mOutAnimation.setAnimationListener(null);
            mOutAnimation.cancel();
            mOutAnimation.reset();
        }

        // Rebuilds and reinstalls the animations, since the old in-animation has lost its
        // listener.
        initAnimation();
    }

    private void onInAnimationEnd() {
        // The previous child may still carry the negative translationX from its scroll; moving it
        // back first means it is not off-position when reused as the next view.
        resetLastChildLocation();

        mLastChild = getChildAt(getDisplayedChild());
        if (mLastChild != null) {
            mLastChild.setTranslationY(0);
        }

        // Text that fits gives a negative delta; clamping to 0 turns the 3-second animation into a
        // still hold.
        mTranslationXDelta = mTranslationXDelta > 0 ? mTranslationXDelta : 0;

        // Slides the new child left by the overflow so the end of a long text comes into view;
        // with a delta of 84 the view ends at translationX -84.
        mAnimator = ObjectAnimator.ofFloat(mLastChild, "translationX", -mTranslationXDelta);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // More than one map entry, or a new text under the current key, advances;
                // otherwise the single item is put back at the start and scrolled again.
                if (mDatas.size() > 1 || checkIfNeedShowNext()) {
                    mIsRunning = true;
                    // 上个Text滚出界面后准备显示下一个Text
                    mHandler.sendEmptyMessage(MSG_SHOW_NEXT);
                } else {
                    // Runs from the animator callback rather than as direct recursion: each call
                    // starts a new 3-second animator, so a single item loops until reset.
                    onInAnimationEnd();
                }
            }
        });
        mAnimator.setDuration(3000);
        mAnimator.start();
    }

    private void resetLastChildLocation() {
        if (mLastChild != null) {
            mLastChild.setX(mLayoutX);
            mLastChild.setY(mLayoutY);
        }
    }

    /**
     * 校验currentText代表的预设文案是否存在
     *
     * @return 预设文案存在且变化时返回true
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean checkIfNeedShowNext() {
        // True only when the current key's item has non-empty text that differs from mCurrentText,
        // i.e. the map now holds a new text for the item on screen.
        if (mCurrentIndex >= 0 && mCurrentIndex < ListUtils.size(mKeys)) {
            String key = ListUtils.get(mKeys, mCurrentIndex, "");
            SwitcherItemBean switcherItemBean = MapUtils.get(mDatas, key, null);
            return switcherItemBean != null
                    && !FP.empty(switcherItemBean.mText)
                    && !switcherItemBean.mText.equals(mCurrentText);
        }

        return false;
    }

    /**
     * 从currentIndex的下一项开始查找有数据的文案
     *
     * @param currentIndex 当前文案索引
     * @return 有文案的SwitcherItemBean
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private SwitcherItemBean getNextData(int currentIndex) {
        // Starts one after currentIndex, wrapping; max with 1 avoids a modulo by zero when mKeys
        // is empty, in which case the loop does not run and null is returned.
        int nextIndex = (currentIndex + 1) % MathUtils2.max(mKeys.size(), 1);
        int n = mKeys.size();
        // Checks every key once, the current one last, skipping missing items and empty texts;
        // e.g. keys [a, b, c], index 0, b empty: b is skipped, c is returned and the index becomes
        // 2. With one usable key, that same item comes back.
        for (int i = 0; i < n; ++i) {
            String key = ListUtils.get(mKeys, nextIndex, "");
            SwitcherItemBean data = MapUtils.get(mDatas, key, null);
            if (null == data || FP.empty(data.mText)) {
                nextIndex++;
                nextIndex = nextIndex % mKeys.size();
                continue;
            }

            mCurrentIndex = nextIndex;
            mCurrentText = data.mText;
            return data;
        }
        return null;
    }

    /**
     * 设置非空的当前文案
     *
     * @return 设置好的文案
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public SwitcherItemBean getCurrentData() {
        // Same search as getNextData but starting at the current index itself, so the item on
        // screen is returned if it still has text.
        int nextIndex = mCurrentIndex;
        int n = mKeys.size();
        for (int i = 0; i < n; ++i) {
            String key = ListUtils.get(mKeys, nextIndex, "");
            SwitcherItemBean data = MapUtils.get(mDatas, key, null);
            if (null == data || FP.empty(data.mText)) {
                nextIndex++;
                nextIndex = nextIndex % mKeys.size();
                continue;
            }
            mCurrentIndex = nextIndex;
            mCurrentText = data.mText;
            return data;
        }
        return null;
    }

    /**
     * 在发现有非空的新文案时会先将该文案显示到TextView。
     */
    private void tryShowNext() {

        // Before measurement there is no width to size against; the cycle stops here and the
        // measure runnable restarts it.
        if (!mHasMeasureDone) {
            mIsRunning = false;
            return;
        }
        // getNextView is the hidden child, filled before showNext brings it in.
        TextView textView = (TextView) getNextView();
        SwitcherItemBean data = getNextData(mCurrentIndex);
        if (data == null) {
            mIsRunning = false;
            return;
        }
        int textLength = adjustTextViewWidth(textView, data);
        textView.setText(data.mText);
        // E.g. a width of 384 against a max width of 300 gives 84 pixels to scroll; 250 gives -50,
        // later clamped to 0.
        mTranslationXDelta = (int) (textLength - mViewSwitcherMaxWidth);
        showNext();
        return;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private int setDrawable(TextView tv, SwitcherItemBean itemBean) {
        Drawable icon = null;
        Drawable icon2 = null;
        int width = 0;
        int iconWidth = 0;
        int iconWidth2 = 0;
        // A right icon comes only from a resource id; its intrinsic width counts toward the
        // returned width.
        if (0 != itemBean.mDrawableRightId) {
            icon2 = BaseApp.gContext.getResources().getDrawable(itemBean.mDrawableRightId);
            iconWidth2 = icon2.getIntrinsicWidth();
        }

        if (SwitcherItemBean.INVALID_RES_ID != itemBean.mDrawableLeftId
                || !TextUtils.isEmpty(itemBean.getLeftIconUrl())) {
            // A resource id wins over the URL when both are set.
            if (SwitcherItemBean.INVALID_RES_ID != itemBean.mDrawableLeftId) {
                icon = BaseApp.gContext.getResources().getDrawable(itemBean.mDrawableLeftId);
                iconWidth = icon.getIntrinsicWidth();
            } else {
                // A URL icon reserves WEB_ICON_SIZE even while loading, so the counted width does
                // not change when the bitmap arrives.
                iconWidth = WEB_ICON_SIZE;
                icon = MapUtils.get(mBitmapCash, itemBean.getLeftIconUrl(), null);
                if (icon != null) {
                    icon.setBounds(0, 0, WEB_ICON_SIZE, WEB_ICON_SIZE);
                } else {
                    icon = null;
                    // On a cache miss no left icon is set now; the loader callback later puts it
                    // on tv and caches it under the URL, so the next showing of the item finds it.
                    ImageLoader.getInstance().loaderImage(itemBean.getLeftIconUrl(), ANCHOR_LEVEL_CONFIG, new IImageLoaderStrategy.BitmapLoadListener() {

                        private Bitmap getNewBitmap(Bitmap bitmap, int rawWidth, int rawHeight) {
                            Bitmap newBitmap = bitmap.copy(bitmap.getConfig(), true);
                            int width = newBitmap.getWidth();
                            int height = newBitmap.getHeight();
                            // 计算缩放比例
                            float scaleX = (float) rawWidth / MathUtils2.max(width, 1);
                            float scaleY = (float) rawHeight / MathUtils2.max(height, 1);
                            // 取得想要缩放的matrix参数
                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleX, scaleY);
                            // 得到新的图片
                            Bitmap newbm = Bitmap.createBitmap(newBitmap, 0, 0, width, height, matrix, true);
                            return newbm;
                        }

                        @Override
                        public void onLoadingComplete(Bitmap loadedImage) {
                            Bitmap bitmap = loadedImage;
                            if (null == bitmap) {
                                return;
                            }

                            bitmap = getNewBitmap(bitmap, WEB_ICON_SIZE, WEB_ICON_SIZE);
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(BaseApp.gContext.getResources(), bitmap);
                            bitmapDrawable.setBounds(0, 0, WEB_ICON_SIZE, WEB_ICON_SIZE);
                            MapUtils.put(mBitmapCash, itemBean.getLeftIconUrl(), bitmapDrawable);
                            // Keeps the right drawable already on the view and replaces only the
                            // left one.
                            tv.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, tv.getCompoundDrawables()[2], null);
                        }

                        @Override
                        public void onLoadingFail(String url) {

                        }
                    });
                }
            }
        }

        // Also clears icons left on the reused TextView by an earlier item when the new item has
        // none.
        tv.setCompoundDrawablesWithIntrinsicBounds(icon, null, icon2, null);

        int padding = tv.getCompoundDrawablePadding();
        // Drawable padding is counted once for each side that holds, or is waiting for, an icon.
        if (icon != null
                || !TextUtils.isEmpty(itemBean.getLeftIconUrl())) {
            width += padding;
        }

        if (icon2 != null) {
            width += padding;
        }

        Rect textViewPadding = new Rect();
        // A side with no icon gets view padding of WEB_ICON_SIZE instead, and the same width is
        // counted, so text is inset equally either way; top and bottom padding become 0.
        if (iconWidth == 0) {
            textViewPadding.left = WEB_ICON_SIZE;
            iconWidth = WEB_ICON_SIZE;
        }

        if (iconWidth2 == 0) {
            textViewPadding.right = WEB_ICON_SIZE;
            iconWidth2 = WEB_ICON_SIZE;
        }
        tv.setPadding(textViewPadding.left, textViewPadding.top, textViewPadding.right, textViewPadding.bottom);

        // E.g. no icons and a WEB_ICON_SIZE of 42 adds 0 + 42 + 42 = 84 to the text width.
        width = width + iconWidth + iconWidth2;
        return width;
    }

    /**
     * Load options for URL icons: ARGB_4444 decoding, a 300 ms fade and caching, built in the
     * two-argument constructor.
     */
    public IImageLoaderStrategy.ImageDisplayConfig ANCHOR_LEVEL_CONFIG;

    /**
     * Scaled URL icons keyed by URL; entries are only added, and reset leaves them in place.
     */
    public Map<String, Drawable> mBitmapCash = new HashMap<>();

    public final int INVALID_LAYOUT_LOCATION = -1;
    /**
     * Resting position of the children, -1 until the first in-animation start records it.
     */
    public float mLayoutX = INVALID_LAYOUT_LOCATION, mLayoutY = INVALID_LAYOUT_LOCATION;

    public boolean mHasSavedLayoutParams = false;

    public MarqueeViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

        IImageLoaderStrategy.ImageDisplayConfigBuilder imageDisplayConfigBuilder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new ImageDecodeOptionsBuilder();
        imageDecodeOptionsBuilder.setBitmapConfig(Bitmap.Config.ARGB_4444);
        ImageDecodeOptions anchorLevelDecodeOptions = new ImageDecodeOptions(imageDecodeOptionsBuilder);
        imageDisplayConfigBuilder.setDecodeOptions(anchorLevelDecodeOptions);
        imageDisplayConfigBuilder.setFadeDuration(300);
        imageDisplayConfigBuilder.setCacheEnabled(true);

        ANCHOR_LEVEL_CONFIG = imageDisplayConfigBuilder.build();

        init();
    }

    /**
     * Replaces the key order; a null or empty list is ignored and the old keys stay.
     */
    public void setDataKeys(List<String> datas) {
        if (!FP.empty(datas)) {
            ListUtils.clear(mKeys);
            ListUtils.addAll(mKeys, datas, false);
        }
    }

    public void setDataMap(Map<String, SwitcherItemBean> datas) {
        // Empty input is ignored, so clearing the display goes through reset.
        if (FP.empty(datas)) {
            return;
        }

        if (getVisibility() != View.VISIBLE) {
            setVisibility(VISIBLE);
        }

        // The width is unknown until layout, so it is read in a posted runnable; until then
        // tryShowNext stops early, and the runnable sends the first MSG_SHOW_NEXT.
        if (!mHasMeasureDone) {
            mMeasureRunnable = new Runnable() {

                @Override
                public void run() {
                    mHasMeasureDone = true;
                    // Space for text is the view width minus horizontal padding.
                    mViewSwitcherMaxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                    if (!mIsRunning) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "[measure] not running");
                        }
                        // Removing before sending keeps at most one pending MSG_SHOW_NEXT.
                        mHandler.removeMessages(MSG_SHOW_NEXT);
                        mHandler.sendEmptyMessage(MSG_SHOW_NEXT);
                    }
                }
            };
            post(mMeasureRunnable);
        }

        mDatas = datas;

        // If the cycle is already running, the new map is picked up at the next advance.
        if (!mIsRunning && !FP.empty(mDatas)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[setDataList] not running");
            }
            mHandler.removeMessages(MSG_SHOW_NEXT);
            mHandler.sendEmptyMessage(MSG_SHOW_NEXT);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the cycle, so data must be set again after the view is reattached.
        reset();
    }

    @Override
    public void reset() {
        // Data is emptied first so a message handled later finds nothing to show; animations are
        // cancelled before positions are restored; handler messages are dropped before
        // ViewSwitcher.reset hides the children.
        MapUtils.clear(mDatas);
        cancelAnimation();
        resetAllViewLocation();
        mCurrentIndex = INITTIAL_INDEX;
        mIsRunning = false;
        mHandler.removeCallbacksAndMessages(null);
        super.reset();
    }

    // 消除属性动画后,两个 View 可能卡在动画中间位置,需要归位到初始位置
    private void resetAllViewLocation() {
        // Either child can stop mid-animation, so each has its view animation cleared and, once a
        // position has been saved, is moved back to it.
        View view = getChildAt(0);
        if (view != null) {
            view.clearAnimation();
            if (mHasSavedLayoutParams) {
                view.setX(mLayoutX);
                view.setY(mLayoutY);
            }
        }

        view = getChildAt(1);
        if (view != null) {
            view.clearAnimation();
            if (mHasSavedLayoutParams) {
                view.setX(mLayoutX);
                view.setY(mLayoutY);
            }
        }
    }
}
