/*
 * Builds and restyles a bottom navigation bar of equally weighted tabs, each inflated from one
 * layout that holds a title, an animated icon, two alternative image icons and a red dot. init
 * creates the tabs from a list of BarItem; the change, update and updateSkin methods later restyle
 * those same children by index, so the list passed to them must line up with the children init
 * added. A click on a tab runs reportTabRefChange, then notifyTabChanged informs the
 * OnTabChangeListener, then updateSelection marks the tab selected and records it in mOldPos and
 * mCurrentPos. Bar backgrounds come either from resources or from an image loaded asynchronously,
 * and mIsBackgroundSet with mLoadingBgPath decide whether a finished load may still be applied.
 * The listener also receives the bar's on-screen y coordinate whenever onDraw sees it move.
 */
package com.duowan.kiwi.homepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;

import com.airbnb.lottie.RenderMode;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.biz.ui.IUiBizModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.SelecteableAnimationView;
import com.dallevex.huyaui.widget.HuyaRedDot;
import com.dallevex.kiwiui.widget.KiwiRedDot;

import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.ArrayUtils2;
import app.core.ImageOptions2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ThemeUtils;

@SuppressWarnings("ResourceType")
public class CustomBar extends LinearLayout {

    public static final String TAG = "CustomBar";
    /**
     * Sentinel index for updateBarItem and updateBarItemTitle meaning every tab rather than one.
     */
    public static final int BAR_ITEM_INDEX_ALL = -1;

    /**
     * Set by changeBottomBarToImmersiveMode and changeItemStyle. resetBarBackground and
     * updateBarItem treat it like system dark mode when they pick the background, text color and
     * icon.
     */
    public boolean useDarkMode;
    /**
     * Used only as the key of a boolean view tag, set true in the immersive branch and false
     * otherwise.
     */
    public static final int IMMERSIVE_MODE = 2131299313;

    /**
     * Read once in readAttributes from the UI module's dynamic config. Skin backgrounds, skin text
     * colors and file-based animations apply only when it is true. The one-argument constructor
     * never calls readAttributes, so the flag stays false there.
     */
    public boolean s10 = false;
    public OnTabChangeListener mTabChangeListener;
    /**
     * Last position committed by updateSelection. notifyTabChanged compares against it to detect a
     * reselect and passes it as oldPosition.
     */
    public int mOldPos = -1;
    /**
     * Position being selected. notifyTabChanged sets it before the listener runs, so it can lead
     * mOldPos during that callback. The restyling methods read it to decide which tab shows as
     * selected.
     */
    public int mCurrentPos = -1;
    /**
     * Built lazily by getDarkModeTextColor and reused afterwards.
     */
    public ColorStateList darkTextColorStateList;
    /**
     * Set by init and updateSkin. Together with s10 it decides whether icons come from animation
     * files and whether the skin background is reloaded.
     */
    public boolean mShowSkin = false;
    public String mBgImgPath;
    public ColorStateList mColorStateList;
    /**
     * True once a background has been set directly. loadBackgroundImage clears it, so a later
     * direct set can cancel an image that is still loading.
     */
    public AtomicBoolean mIsBackgroundSet = new AtomicBoolean(false);
    /**
     * Path of the newest requested background image; an older load that completes later is
     * compared against it.
     */
    private String mLoadingBgPath;
    /**
     * Holds 12 sp until readAttributes converts it to pixels; init then applies it in pixel units.
     */
    public int mTabTextSize = 12; //sp
    /**
     * Field initializers run after the LinearLayout constructor, so the context and resources are
     * already available here. updateBarStyle and isTabTextColorDefault fetch this same default
     * color again.
     */
    public ColorStateList mTabTextColor = ColorStateList.valueOf(getResources().getColor(2131101044));

    /**
     * Skips readAttributes, so mTabTextSize remains the unconverted 12 and mColorStateList stays
     * null.
     */
    public CustomBar(Context context) {
        super(context);
    }

    public CustomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public CustomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * The indices 0 and 1 read in readAttributes follow the order of this array.
     */
    public static final int[] ATTRS = {
        android.R.attr.textSize,
        android.R.attr.textColor
    };
    /**
     * The order of the state sets matters because a ColorStateList returns the color of the first
     * set the view's state matches. The empty set at index 2 matches every state, so it must come
     * last, after selected and pressed, which share one color.
     */
    private ColorStateList getDarkModeTextColor() {
        if (null == darkTextColorStateList) {
            int[][] states = new int[3][];
            ArrayUtils2.set(states, 0, new int[]{android.R.attr.state_selected});
            ArrayUtils2.set(states, 1, new int[]{android.R.attr.state_pressed});
            ArrayUtils2.set(states, 2, new int[0]);// default color

            int[] colors = new int[3];
            ArrayUtils2.setInt(colors, 0, Color.parseColor("#ffa900"));
            ArrayUtils2.setInt(colors, 1, Color.parseColor("#ffa900"));
            ArrayUtils2.setInt(colors, 2, Color.parseColor("#7fffffff"));
            darkTextColorStateList = new ColorStateList(states, colors);
        }
        return darkTextColorStateList;
    }

    /**
     * Converts the 12 sp default to pixels first, so a layout without textSize still gets a
     * density-scaled size. For example, with a scaled density of 3.0 the default becomes 36 px.
     */
    public final void readAttributes(AttributeSet set) {
        s10 = ServiceCenter2.getService(IUiBizModule.class).isS10DynamicConfigOn();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //默认大小12sp
        mTabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTabTextSize, dm);
        //从属性集合中读取文本大小并更新
        TypedArray a = getContext().obtainStyledAttributes(set, ATTRS);
        // Keeps the converted default when the attribute is absent.
        mTabTextSize = a.getDimensionPixelSize(0, mTabTextSize);
        // May be null when the layout sets no textColor; updateBarStyle then restores the default
        // mTabTextColor.
        mColorStateList = a.getColorStateList(1);
        a.recycle();
    }

    /**
     * set the height, background and text color of custom bar based on s10
     */
    public final void updateBarStyle(String barBg, ColorStateList barTextColor) {
        // The skin style needs both the s10 flag and a non-null text color; otherwise the default
        // branch runs even when a background path was given. Both branches write
        // getLayoutParams().height directly, so the view must already have layout params, as it
        // does when inflated from a layout.
        if (s10 && barTextColor != null) {
            getLayoutParams().height = getResources().getDimensionPixelOffset(2131166059);
            if (!TextUtils.isEmpty(barBg)) {
                loadBackgroundImage(barBg);
            } else {
                resetBarBackground();
            }
            // This only changes the field. Tabs that already exist get the new color through
            // updateBarItem, which is what updateSkin calls next.
            mTabTextColor = barTextColor;
        } else {
            getLayoutParams().height = getResources().getDimensionPixelOffset(2131166043);
            resetBarBackground();
            if (mColorStateList != null) {
                mTabTextColor = mColorStateList;
            } else {
                mTabTextColor = ColorStateList.valueOf(getResources().getColor(2131101044));
            }
        }
    }

    /**
     * Its callbacks are delivered by notifyTabChanged, init and onDraw. init asks shouldShowRedDot
     * only while creating the tabs, so the listener must be set before init for red dots to appear
     * at first.
     */
    public interface OnTabChangeListener {

        /**
         * tab选择
         *
         * @param position,当前选中的下标
         * @param oldPosition，上一次选中的下标
         */
        void onTabSelected(View view, int position, int oldPosition);

        /**
         * tab重新点击
         *
         * @param position,当前选中的下标
         */
        void onTabReselected(int position);

        /**
         * 是否显示红点
         *
         * @param position,tab的下标
         */
        boolean shouldShowRedDot(int position);

        /**
         * 导航栏在屏幕上的纵坐标改变
         */
        void onCustomBarHeightChanged(int tabHeight);
    }

    /**
     * Returns the last committed position, which can differ from mCurrentPos inside an
     * onTabSelected callback.
     */
    public int getCurrentItem() {
        return mOldPos;
    }

    /**
     * 沉浸模式下的底部导航样式
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void changeBottomBarToImmersiveMode(List<BarItem> list, boolean useDark) {
        // Restyles the existing children in place. list.size() drives the loop, so the bar must
        // hold at least that many children from init, and every list element must be non-null
        // because item.extra is dereferenced.
        useDarkMode = useDark;
        boolean isDark = ThemeUtils.isDarkMode();
        int size = list.size();
        if (useDark) {
            setTag(IMMERSIVE_MODE, true);
            setBarBackgroundResource(2131236948);
            // In immersive mode every tab uses the dark text colors and the static dark icon,
            // since bindTabIcon gets showSkin false and isDark true.
            for (int i = 0; i < size; i++) {
                View view = getChildAt(i);
                TextView tv = view.findViewById(R.id.title);
                SelecteableAnimationView iv = view.findViewById(2131302876);
                ImageView iconIv = view.findViewById(2131302852);
                CircleImageView iconUrl = view.findViewById(2131302877);
                BarItem item = ListUtils.get(list, i, null);
                tv.setTextColor(getDarkModeTextColor());
                bindTabIcon(iv, ListUtils.get(list, i, null), false, true);
                iv.setIsImmersiveMode(true);

                iv.setSelected(i == mCurrentPos);
                tv.setSelected(i == mCurrentPos);

                // All four views are hidden first, then exactly one choice is shown: the remote
                // icon when the extra has a non-empty URL, otherwise the extra resource icon when
                // its id is non-zero, otherwise the animated icon with the title. INVISIBLE keeps
                // the space of the default pair, while GONE removes the alternative icons.
                iconUrl.setVisibility(View.GONE);
                iconIv.setVisibility(View.GONE);
                iv.setVisibility(View.INVISIBLE);
                tv.setVisibility(View.INVISIBLE);
                if (item.extra != null && !TextUtils.isEmpty(item.extra.iconUrl)) {
                    iconUrl.setVisibility(VISIBLE);
                    ImageLoader.getInstance().displayImage(item.extra.iconUrl, iconUrl, ImageOptions2.progressiveConfig);
                } else if (item.extra != null && item.extra.iconResId != 0) {
                    iconIv.setVisibility(VISIBLE);
                    iconIv.setImageResource(item .extra.iconResId);
                } else {
                    iv.setVisibility(VISIBLE);
                    tv.setVisibility(VISIBLE);
                }

            }
            // Returns here so the normal background and text color below do not overwrite the
            // immersive style.
            return;
        }

        // Leaving immersive mode restores the skin image only when skins are on, s10 is on and a
        // path was recorded. Otherwise the light or dark resource follows the current system
        // theme.
        if (mShowSkin && s10 && !TextUtils.isEmpty(mBgImgPath)) {
            loadBackgroundImage(mBgImgPath);
        } else {
            setBarBackgroundResource(isDark ? 2131236948 : 2131236947);
        }
        setTag(IMMERSIVE_MODE, false);
        isDark = ThemeUtils.isDarkMode();
        for (int i = 0; i < size; i++) {
            View view = getChildAt(i);
            TextView tv = view.findViewById(R.id.title);
            SelecteableAnimationView iv = view.findViewById(2131302876);
            ImageView iconIv = view.findViewById(2131302852);
            CircleImageView iconUrl = view.findViewById(2131302877);
            tv.setTextColor(mTabTextColor);
            BarItem item = ListUtils.get(list, i, null);
            iv.setIsImmersiveMode(false);
            bindTabIcon(iv, item, mShowSkin, isDark);

            // Without a skin, the four views keep whatever visibility they had before this call.
            if (mShowSkin) {
                iconUrl.setVisibility(View.GONE);
                iconIv.setVisibility(View.GONE);
                iv.setVisibility(View.INVISIBLE);
                tv.setVisibility(View.INVISIBLE);
                if (item.extra != null && !TextUtils.isEmpty(item.extra.iconUrl)) {
                    iconUrl.setVisibility(VISIBLE);
                    ImageLoader.getInstance().displayImage(item.extra.iconUrl, iconUrl, ImageOptions2.progressiveConfig);
                } else if (item.extra != null && item.extra.iconResId != 0) {
                    iconIv.setVisibility(VISIBLE);
                    iconIv.setImageResource(item .extra.iconResId);
                } else {
                    iv.setVisibility(VISIBLE);
                    tv.setVisibility(VISIBLE);
                }
            }

            iv.setSelected(i == mCurrentPos);
            tv.setSelected(i == mCurrentPos);
        }
    }

    /**
     * Changes styling without setting the immersive tag. Dark styling is applied only while the
     * first tab is current, so with useDark true and another tab current, only useDarkMode and the
     * tag change. The light branch resets color and icon but leaves selection states untouched.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void changeItemStyle(List<BarItem> list, boolean useDark) {
        useDarkMode = useDark;
        int size = list.size();
        setTag(IMMERSIVE_MODE, false);
        if (useDark) {
            if (mCurrentPos == 0) {
                setBarBackgroundResource(2131236948);
                for (int i = 0; i < size; i++) {
                    View view = getChildAt(i);
                    TextView tv = view.findViewById(R.id.title);
                    SelecteableAnimationView iv = view.findViewById(2131302876);
                    tv.setTextColor(getDarkModeTextColor());
                    BarItem item = ListUtils.get(list, i, null);
                    bindTabIcon(iv, item, false, true);
                    iv.setSelectedOnly(i == 0);
                    tv.setSelected(i == 0);
                }
            }
        } else {
            setBarBackgroundResource(2131236947);
            for (int i = 0; i < size; i++) {
                View view = getChildAt(i);
                TextView tv = view.findViewById(R.id.title);
                SelecteableAnimationView iv = view.findViewById(2131302876);
                tv.setTextColor(mTabTextColor);
                BarItem item = ListUtils.get(list, i, null);
                bindTabIcon(iv, item, false, false);
            }
        }
    }

    /**
     * Without a listener nothing happens, and mCurrentPos is not updated either. Example: with
     * mOldPos 1, a click on tab 1 calls onTabReselected(1), while a click on tab 3 sets
     * mCurrentPos to 3 and calls onTabSelected with child 3, 3 and 1. selectItem passes isReselect
     * false, so selecting the current tab in code still reports a selection.
     */
    public final void notifyTabChanged(int position, boolean isReselect) {
        if (mTabChangeListener == null) {
            return;
        }
        if (position == mOldPos && isReselect) {
            mTabChangeListener.onTabReselected(position);
        } else {
            mCurrentPos = position;
            mTabChangeListener.onTabSelected(getChildAt(position), position, mOldPos);
        }
    }

    /**
     * Compares references with ==, not color contents. The second test holds when updateBarStyle
     * copied mColorStateList into mTabTextColor. updateBarItem uses the answer to decide whether
     * dark mode may replace the color.
     */
    public final boolean isTabTextColorDefault() {
        return mTabTextColor == ColorStateList.valueOf(getResources().getColor(2131101044)) || mTabTextColor == mColorStateList;
    }

    /**
     * Clearing the flag before the request lets the callback apply the bitmap. Any
     * setBarBackgroundResource or setBarBackgroundDrawable call before completion sets the flag
     * again, and the loaded result is dropped.
     */
    public final void loadBackgroundImage(String barBg) {
        mIsBackgroundSet.set(false);
        mLoadingBgPath = barBg;
        ImageLoader.getInstance().loaderImage(this, barBg, null, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                // Skips the bitmap when another background was set while this load was in flight.
                // Only the most recently requested path is applied; an older overlapping load is
                // ignored.
                if (!mIsBackgroundSet.get() && TextUtils.equals(barBg, mLoadingBgPath)) {
                    setBarBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
                }
            }

            @Override
            public void onLoadingFail(@Nullable String reason) {
                // On failure the current background stays as it was.
                KLog.error(TAG, "loadBarBackground onLoadingFail reason = " + reason);
            }
        });
    }

    /**
     * Appends one child per list item without removing existing children, so it is meant to run
     * once on an empty bar. It must also run after layout params exist, because updateBarStyle
     * writes their height.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void init(List<BarItem> list, String barBg, ColorStateList barTextColor, boolean showSkin) {
        mShowSkin = showSkin;
        mBgImgPath = barBg;
        updateBarStyle(barBg, barTextColor);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The weight sum equals the item count and each child gets weight 1 with zero width, so
        // the tabs split the width evenly; with five items each takes one fifth.
        int weight = list.size();
        setWeightSum(weight);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            final BarItem item = ListUtils.get(list, i, null);
            final int index = i;
            View view = inflater.inflate(2131495491, null);
            TextView tv = view.findViewById(R.id.title);
            SelecteableAnimationView iv = view.findViewById(2131302876);
            ImageView iconIv = view.findViewById(2131302852);
            CircleImageView iconUrl = view.findViewById(2131302877);
            // Software rendering for the animated icon is chosen only on API levels 24 and 25.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                iv.setRenderMode(RenderMode.SOFTWARE);
            }
            ViewGroup ll = view.findViewById(2131302851);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
            tv.setTextColor(mTabTextColor);
            tv.setText(item.title);
            bindTabIcon(iv, item, showSkin, ThemeUtils.isDarkMode());
            iconUrl.setVisibility(View.GONE);
            iconIv.setVisibility(View.GONE);
            iv.setVisibility(View.INVISIBLE);
            tv.setVisibility(View.INVISIBLE);
            // Same icon choice as the restyling methods: the remote URL first, then the extra
            // resource id, then the animated icon with the title.
            if (item.extra != null && !TextUtils.isEmpty(item.extra.iconUrl)) {
                KLog.info(TAG, "barItemExtra不为空，显示 iconUrl");
                iconUrl.setVisibility(VISIBLE);
                ImageLoader.getInstance().displayImage(item.extra.iconUrl, iconUrl, ImageOptions2.progressiveConfig);
            } else if (item.extra != null && item.extra.iconResId != 0) {
                iconIv.setVisibility(VISIBLE);
                iconIv.setImageResource(item.extra.iconResId);
            } else {
                KLog.info(TAG, "barItemExtra为空");
                iv.setVisibility(VISIBLE);
                tv.setVisibility(VISIBLE);
            }
            // Red dot visibility is decided only once here; later changes go through the
            // updateItemView overloads.
            KiwiRedDot redDot = view.findViewById(2131296893);
            if (mTabChangeListener != null) {
                redDot.setVisibility(mTabChangeListener.shouldShowRedDot(i) ? VISIBLE : INVISIBLE);
            } else {
                redDot.setVisibility(INVISIBLE);
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            view.setLayoutParams(lp);
            // The click target is the inner container, not the whole child view. item and index
            // are captured per iteration.
            ll.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String refName = item.title;
                    // Reporting happens before selectTab, so the page change is marked before
                    // listeners react to the new tab.
                    reportTabRefChange(refName, v, index);
                    selectTab(index, true);
                }
            });
            addView(view);
        }
    }

    /**
     * An out-of-range index gives a null child and returns false.
     */
    public boolean isShowRedDot(int index) {
        View view = getChildAt(index);
        if (view == null) {
            return false;
        }
        View redDot = view.findViewById(2131296893);
        return redDot.getVisibility() == View.VISIBLE;
    }

    /**
     * 底部导航栏点击事件的曝光点点击
     */
    public final void reportTabRefChange(String refName, View v, int index) {

        // Positions 0 to 4 each look up a reference keyed by a fixed bar label and the tab title,
        // then mark a page change with it; any other index reports nothing. A null lookup result
        // would fail at toString.
        switch (index) {
            case 0:
                RefInfo homeRefInfo = RefManagerEx.getInstance().getUnBindViewRef("底部导航栏", refName);
                RefManager.getInstance().markChangePage(homeRefInfo);
                String homeLog = "homeRefInfo: " + homeRefInfo.toString();
                break;
            case 1:
                RefInfo entertainmentRefInfo = RefManagerEx.getInstance().getUnBindViewRef("底部导航栏", refName);
                RefManager.getInstance().markChangePage(entertainmentRefInfo);
                String entertainmentLog = "entertainmentRefInfo: " + entertainmentRefInfo.toString();
                break;
            case 2:
                RefInfo subscribeRefInfo = RefManagerEx.getInstance().getUnBindViewRef("底部导航栏", refName);
                RefManager.getInstance().markChangePage(subscribeRefInfo);
                String subscribeLog = "subscribeRefInfo: " + subscribeRefInfo.toString();
                break;
            case 3:
                RefInfo hotRefInfo = RefManagerEx.getInstance().getUnBindViewRef("底部导航栏", refName);
                RefManager.getInstance().markChangePage(hotRefInfo);
                String hotLog = "hotRefInfo: " + hotRefInfo.toString();
                break;
            case 4:
                RefInfo myRefInfo = RefManagerEx.getInstance().getUnBindViewRef("底部导航栏", refName);
                RefManager.getInstance().markChangePage(myRefInfo);
                String myLog = "myRefInfo: " + myRefInfo.toString();
                break;
            default:
                break;
        }
    }

    /**
     * Notifying first lets the listener see the previous position in mOldPos, and updateSelection
     * then commits the new one. If the order were reversed, mOldPos would already equal position,
     * and every click with isReselect true would be reported as a reselect.
     */
    public final void selectTab(int position, boolean isReselect) {
        notifyTabChanged(position, isReselect);
        updateSelection(position);
    }

    /**
     * Picks one of three sources. With s10 and showSkin, it uses an animation read from the file
     * at item.animationPath and forces it to show. In dark mode it uses the static drawable
     * item.iconResId. Otherwise it uses the animation named by item.animationPath. Any exception,
     * such as a missing file or a bad resource id, is logged and leaves the previous icon.
     */
    public final void bindTabIcon(SelecteableAnimationView animationIv, BarItem item, boolean showSkin, boolean isDark) {
        try {
            if (s10 && showSkin) {
                KLog.info(TAG, "s10=" + s10 + ",showSkin=" + showSkin);
                animationIv.setAnimation(new FileInputStream(item.animationPath), null);
                //s10活动期间强制show动画
                animationIv.setForceShowAnim(true);
            } else if (isDark) {
                KLog.info(TAG, "暗黑模式image");
                animationIv.setForceShowAnim(false);
                animationIv.setImageDrawable(getResources().getDrawable(item.iconResId));
            } else {
                KLog.info(TAG, "普通模式image");
                animationIv.setAnimation(item.animationPath);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Setting the flag makes any image load still in progress discard its result.
     */
    public final void setBarBackgroundResource(int resId) {
        mIsBackgroundSet.set(true);
        setBackgroundResource(resId);
    }

    public final void setBarBackgroundDrawable(Drawable drawable) {
        mIsBackgroundSet.set(true);
        setBackground(drawable);
    }

    /**
     * Uses the dark resource when either the system theme or useDarkMode asks for dark.
     */
    public final void resetBarBackground() {
        setBarBackgroundResource((ThemeUtils.isDarkMode() || useDarkMode) ? 2131236948 : 2131236947);
    }

    public int mYOffset = 0;

    /**
     * Reads the on-screen position on every draw and notifies the listener only when the y
     * coordinate changes. mYOffset starts at 0, so a bar first drawn at y 0 sends no callback. A
     * bar first drawn at y 1800 sends 1800 once, and further draws at 1800 send nothing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        KLog.info(TAG, "x: " + ArrayUtils2.getInt(loc, 0, 0) + " y: " + ArrayUtils2.getInt(loc, 1, 0));
        int yCoor = ArrayUtils2.getInt(loc, 1, 0);
        if (yCoor != mYOffset) {
            mYOffset = yCoor;
            if (mTabChangeListener != null) {
                mTabChangeListener.onCustomBarHeightChanged(mYOffset);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Marks every child selected or not, sets the animated icon explicitly as well, and
     * invalidates each child so it redraws. The positions are recorded only when they change.
     */
    public final void updateSelection(int position) {
        int count = getChildCount();
        for (int n = 0; n < count; n++) {
            View pView = getChildAt(n);
            pView.setSelected(n == position);
            View v = getChildAt(n).findViewById(2131302876);
            if (v != null) {
                v.setSelected(n == position);
            }
            getChildAt(n).invalidate();
        }

        if (position == mOldPos) {
            return;
        }
        // mCurrentPos is also written here because notifyTabChanged skips that step when no
        // listener is set.
        mOldPos = position;
        mCurrentPos = position;
    }

    /**
     * Rejects positions outside the children with a warning and leaves the selection unchanged.
     */
    public void selectItem(int pos) {
        if (pos >= getChildCount() || pos < 0) {
            KLog.warn(TAG, "selectItem: %d", pos);
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "selectItem :%s", pos);
        }
        selectTab(pos, false);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        mTabChangeListener = listener;
    }

    /**
     * Tab description passed to init and the restyling methods. animationPath feeds the normal and
     * skin icons, iconResId feeds the dark icon, and extra can replace both with a static icon.
     */
    public static class BarItem {

        public BarItem(String title, String animationPath, int iconResId, BarItemExtra barItemExtra) {
            this.title = title;
            this.animationPath = animationPath;
            this.iconResId = iconResId;
            extra = barItemExtra;
        }
        public String title;
        public String animationPath;
        public int iconResId;
        public BarItemExtra extra;
    }

    /**
     * When present, a non-empty iconUrl takes precedence over a non-zero iconResId. With neither,
     * the tab falls back to the animated icon and the title.
     */
    public static class BarItemExtra {
        public String iconUrl;
        public int iconResId;

        public BarItemExtra(String iconUrl, long redDotCount, int iconResId) {
            this.iconUrl = iconUrl;
            this.iconResId = iconResId;
        }
    }

    /**
     * index selects one tab or, with BAR_ITEM_INDEX_ALL, all of them; an index outside the list
     * updates nothing. Unlike init, it does not reset the text size, red dot or click handling.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void updateBarItem(List<BarItem> list, int index) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (index != BAR_ITEM_INDEX_ALL && index != i) {
                continue;
            }

            View view = getChildAt(i);
            BarItem item = ListUtils.get(list, i, null);

            TextView tv = view.findViewById(R.id.title);
            SelecteableAnimationView iv = view.findViewById(2131302876);
            ImageView iconIv = view.findViewById(2131302852);
            CircleImageView iconUrl = view.findViewById(2131302877);

            // The dark color replaces only a default text color, so a skin color set through
            // updateBarStyle survives dark mode.
            tv.setTextColor(isTabTextColorDefault() && (ThemeUtils.isDarkMode() || useDarkMode) ? getDarkModeTextColor() : mTabTextColor);

            tv.setText(item.title);
            bindTabIcon(iv, item, mShowSkin, ThemeUtils.isDarkMode() || useDarkMode);
            iconUrl.setVisibility(View.GONE);
            iconIv.setVisibility(View.GONE);
            iv.setVisibility(View.INVISIBLE);
            tv.setVisibility(View.INVISIBLE);
            if (item.extra != null && !TextUtils.isEmpty(item.extra.iconUrl)) {
                iconUrl.setVisibility(VISIBLE);
                ImageLoader.getInstance().displayImage(item.extra.iconUrl, iconUrl, ImageOptions2.progressiveConfig);
            } else if (item.extra != null && item.extra.iconResId != 0) {
                iconIv.setVisibility(VISIBLE);
                iconIv.setImageResource(item.extra.iconResId);
            } else {
                iv.setVisibility(VISIBLE);
                tv.setVisibility(VISIBLE);
            }

            // Selection follows mCurrentPos, so restyling keeps the tab that is currently being
            // selected highlighted.
            boolean iconSelected = (mCurrentPos == i);
            iv.setSelectedOnly(iconSelected);
            tv.setSelected(iconSelected);
        }
    }

    /**
     * Same index rule as updateBarItem, but it touches only the title text.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void updateBarItemTitle(List<BarItem> list, int index) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (index != BAR_ITEM_INDEX_ALL && index != i) {
                continue;
            }

            View view = getChildAt(i);
            BarItem item = ListUtils.get(list, i, null);

            TextView tv = view.findViewById(R.id.title);

            tv.setText(item.title);
        }
    }

    /**
     * 更新指定tab的红点，数量为0。
     *
     * @param position  子布局的下标，第几个tab
     * @param showPoint 是否显示红点
     */
    public void updateItemView(int position, boolean showPoint) {
        // Only the upper bound is checked; a negative position reaches getChildAt in the delegate.
        if (position >= getChildCount()) {
            KLog.error(TAG, "updateItemView error,position:" + position);
        } else {
            if (position == 2) {
                KLog.info("updateItemView", "position = 2");
            }
            // Passing 0 gives a plain point dot on most tabs; tab 2 still gets its labeled dot.
            updateItemView(position, showPoint, 0);
        }
    }
    /**
     * 底部导航栏根据业务场景数需求更新会员红点逻辑
     */
    public void updateItemView(int position, boolean showPoint, boolean memberRenewalNotice) {
        // Does nothing unless memberRenewalNotice is true, and position is not range-checked here.
        // When shown, the dot with Direct shape, Large size and a fixed text label appears only
        // for a logged-in user; otherwise the dot keeps its previous state.
        if (!memberRenewalNotice) return;
        KLog.info(TAG, "updateItemView,position:" + position + ",is show red dot:" + showPoint);
        View view = getChildAt(position);
        KiwiRedDot redDot = view.findViewById(2131296893);
        if (showPoint) {
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                KLog.info("updateItemView", "未登录不展示红点");
                return;
            } else {
                KLog.info("updateItemView", "守护贵族-续费红点展示");
                redDot.setShape(HuyaRedDot.Shape.Direct);
                redDot.setText("过期");
                redDot.setSize(HuyaRedDot.Size.Large);
                redDot.showStroke(true);
                redDot.setVisibility(VISIBLE);
                redDot.resizeText();
            }
        } else {
            // Uses GONE here, while init hides dots with INVISIBLE.
            redDot.setVisibility(GONE);
        }
    }

    /**
     * 更新指定tab的红点及数量。
     *
     * @param position  子布局的下标，第几个tab
     * @param showPoint 是否显示红点
     */
    public void updateItemView(int position, boolean showPoint, int num) {
        // Tab 2 shows a labeled dot only for a logged-in user and ignores num. Other tabs map num
        // to text and shape: 150 shows 99+ in a round dot, 42 shows 42 in a round dot, 7 shows 7
        // in a circle, and 0 or a negative count shows a bare point.
        KLog.info(TAG, "updateItemView,position:" + position + ",is show red dot:" + showPoint + ",dot count:" + num);
        View view = getChildAt(position);
        KiwiRedDot redDot = view.findViewById(2131296893);
        int resId = num;
        if (showPoint) {
            if (position == 2) {
                // When the user is not logged in it returns with the dot unchanged, so a dot shown
                // earlier stays visible.
                if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                    KLog.info("updateItemView", "未登录不展示红点");
                    return;
                } else {
                    KLog.info("updateItemView", "更新红点");
                    redDot.setShape(HuyaRedDot.Shape.Direct);
                    redDot.setText("更新");
                    redDot.setSize(HuyaRedDot.Size.Large);
                    redDot.showStroke(true);
                    redDot.setVisibility(VISIBLE);
                    redDot.resizeText();
                }
            } else {
                if (resId > 0) {
                    redDot.setShape(HuyaRedDot.Shape.Round);
                    String showNum;
                    if (resId > 99) {
                        showNum = "99+";
                    } else if (resId > 9) {
                        showNum = String.valueOf(resId);
                    } else {
                        showNum = String.valueOf(resId);
                        redDot.setShape(HuyaRedDot.Shape.Circle);
                    }
                    redDot.setText(showNum);
                } else {
                    redDot.setShape(HuyaRedDot.Shape.Point);
                }
                redDot.setVisibility(VISIBLE);
            }

        } else {
            redDot.setVisibility(GONE);
        }
    }

    /**
     * Restyles an existing bar for a new skin. It records the skin state, applies the height,
     * background and text color, then refreshes every tab, so it needs the children that init
     * created.
     */
    public void updateSkin(List<BarItem> list, String barBg, ColorStateList barTextColor, boolean showSkin) {
        mShowSkin = showSkin;
        mBgImgPath = barBg;
        updateBarStyle(barBg, barTextColor);
        updateBarItem(list, BAR_ITEM_INDEX_ALL);
    }
}
