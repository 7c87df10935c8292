/*
 * Builds and restyles a bottom tab bar whose children are inflated tab views, one per TabItem,
 * laid out with equal weights. init creates the children and their click handlers. A click runs
 * reportTabRef, then selectTab, which first tells the OnTabChangeListener through
 * dispatchTabChange and then marks the selected child in updateSelection. The restyling methods
 * (updateSkin, changeBottomBarToImmersiveMode, changeItemStyle) index children by the position of
 * each item in the list they are given, so they expect init to have run with a list of the same
 * order and length. All of them share s10, mShowSkin, mBgImgPath, mTabTextColor and mCurrentPos.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.RenderMode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.biz.ui.IUiBizModule;
import com.duowan.biz.util.image.ImageLoader;

import java.io.FileInputStream;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.ThemeUtils;
import app.core.ImageOptions2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class CustomBar extends LinearLayout {
    public static final String TAG = "CustomBar";

    /**
     * Static bridge used by the click listener built in init, forwarding the tab title, clicked
     * view and tab position to reportTabRef.
     */
    public static void reportTabClick(CustomBar customBar, String title, View view, int position) {
        customBar.reportTabRef(title, view, position);
    }

    /**
     * Static bridge used by the click listener in init; the listener always passes fromClick as
     * true, so a repeated tap on the current tab becomes a reselect.
     */
    public static void selectTabFromClick(CustomBar customBar, int position, boolean fromClick) {
        customBar.selectTab(position, fromClick);
    }

    /**
     * Data for one tab. In the dark or immersive look the tab shows the static drawable
     * imageResId. In the skin case animationPath is opened as a local file, and otherwise it is
     * handed to setAnimation as a string. titleResId is resolved both for the label and for the
     * click report.
     */
    public static class TabItem {
        public int imageResId;
        public String animationPath;
        public int titleResId;
        public TabExtra extra;

        public TabItem(int titleResId, String animationPath, int imageResId, TabExtra barItemExtra) {
            this.titleResId = titleResId;
            this.animationPath = animationPath;
            this.imageResId = imageResId;
            this.extra = barItemExtra;
        }
    }

    /**
     * Optional override for a tab's icon: a non-empty imageUrl wins over a non-zero iconResId, and
     * with neither set the tab falls back to the animated icon plus title. Only these two
     * constructor values are kept.
     */
    public static class TabExtra {
        public int iconResId;
        public String imageUrl;

        public TabExtra(String imageUrl, long subscriberCount, int iconResId) {
            this.imageUrl = imageUrl;
            this.iconResId = iconResId;
        }
    }

    /**
     * Callbacks to the bar's owner; isTabDotVisible is asked once per tab during init, and
     * onCustomBarHeightChanged receives the bar's on-screen y coordinate from onDraw.
     */
    public interface OnTabChangeListener {
        boolean isTabDotVisible(int position);

        void onTabSelected(View view, int selectPos, int lastPos);

        void onTabReselected(int position);

        void onCustomBarHeightChanged(int height);
    }

    /**
     * Runs before updateSelection, so mOldPos still holds the previous tab here. Example: with
     * mOldPos 2, a click on tab 2 calls onTabReselected(2), while a click on tab 3 sets
     * mCurrentPos to 3 and calls onTabSelected(child 3, 3, 2). Without a listener nothing happens,
     * and mCurrentPos is then only changed by updateSelection.
     */
    public final void dispatchTabChange(int position, boolean fromClick) {
        if (mTabChangeListener == null) {
            return;
        }
        if (position == mOldPos && fromClick) {
            mTabChangeListener.onTabReselected(position);
        } else {
            mCurrentPos = position;
            mTabChangeListener.onTabSelected(getChildAt(position), position, mOldPos);
        }
    }

    /**
     * Read from the UI business service in readAttributes; it stays false when the one-argument
     * constructor is used, which skips readAttributes.
     */
    public boolean s10 = false;

    public OnTabChangeListener mTabChangeListener;
    /**
     * Both positions start at -1, meaning no tab is selected yet; getCurrentItem reports mOldPos.
     */
    public int mOldPos = -1;
    public int mCurrentPos = -1;
    public ColorStateList mColorStateList;
    /**
     * Set by init and updateSkin; decides whether the skin animation, background image and icon
     * overrides are applied when leaving immersive mode.
     */
    public boolean mShowSkin = false;

    /**
     * View tag key under which the bar records whether the immersive look is active.
     */
    public static final int IMMERSIVE_MODE = R.id.immersive_mode;

    /**
     * The loop runs over barItems.size() and calls getChildAt(i), so the list must not be longer
     * than the number of inflated tabs. In the immersive branch bindTabIcon gets isS10Skin false
     * and isModeDark true, so each tab shows its static imageResId drawable.
     */
    public void changeBottomBarToImmersiveMode(List<TabItem> barItems, boolean needChangeStyle) {
        int childCount = barItems.size();
        if (needChangeStyle) {
            setTag(IMMERSIVE_MODE, true);
            setBackgroundResource(R.drawable.bar_skin_blue);
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                TextView textView = childView.findViewById(R.id.title);
                SelecteableAnimationView animationImageView = childView.findViewById(R.id.tab_icon_image);
                ImageView barItemIconIV = childView.findViewById(R.id.barItemIconIV);
                CircleImageView barItemImageIV = childView.findViewById(R.id.barItemImageIV);
                TabItem tabItem = ListUtils.get(barItems, i, null);
                // Selected and pressed states share one text color, and the empty state set acts
                // as the fallback for every other state; the order matters because ColorStateList
                // picks the first matching entry.
                int[][] colorStates = new int[3][];
                ArrayUtils2.set(colorStates, 0, new int[]{android.R.attr.state_selected});
                ArrayUtils2.set(colorStates, 1, new int[]{android.R.attr.state_pressed});
                ArrayUtils2.set(colorStates, 2, new int[]{});
                int[] colors = new int[3];
                ArrayUtils2.setInt(colors, 0, Color.parseColor("#ffa900"));
                ArrayUtils2.setInt(colors, 1, Color.parseColor("#ffa900"));
                ArrayUtils2.setInt(colors, 2, Color.parseColor("#7fffffff"));
                textView.setTextColor(new ColorStateList(colorStates, colors));
                bindTabIcon(animationImageView, ListUtils.get(barItems, i, null), false, true);
                animationImageView.setIsImmersiveMode(true);
                animationImageView.setSelected(i == mCurrentPos);
                textView.setSelected(i == mCurrentPos);
                barItemImageIV.setVisibility(View.GONE);
                barItemIconIV.setVisibility(View.GONE);
                animationImageView.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.INVISIBLE);
                // Hides every icon variant first, then reveals exactly one: the remote image, else
                // the resource icon, else the animated icon together with the title.
                if (tabItem.extra != null && !TextUtils.isEmpty(tabItem.extra.imageUrl)) {
                    barItemImageIV.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(tabItem.extra.imageUrl, barItemImageIV, ImageOptions2.decodeOnlyConfig);
                } else if (tabItem.extra != null && tabItem.extra.iconResId != 0) {
                    barItemIconIV.setVisibility(View.VISIBLE);
                    barItemIconIV.setImageResource(tabItem.extra.iconResId);
                } else {
                    animationImageView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }
            }
            return;
        }
        // The skin background image is used only when skins are shown, s10 is on and a path
        // exists; in every other case the shaded drawable is set at once.
        if (!mShowSkin || !s10 || TextUtils.isEmpty(mBgImgPath)) {
            setBackgroundResource(R.drawable.bar_skin_withshade);
        } else {
            // Glide loads asynchronously, so the previous background stays visible until the image
            // arrives.
            Glide.with(this).load(mBgImgPath).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    setBackground(resource);
                }
            });
        }
        setTag(IMMERSIVE_MODE, false);
        // The dark-mode flag is read once for the whole loop and decides whether bindTabIcon shows
        // static drawables instead of animations.
        boolean isModeDark = ThemeUtils.isDarkMode();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            TextView textView = childView.findViewById(R.id.title);
            SelecteableAnimationView animationImageView = childView.findViewById(R.id.tab_icon_image);
            ImageView barItemIconIV = childView.findViewById(R.id.barItemIconIV);
            CircleImageView barItemImageIV = childView.findViewById(R.id.barItemImageIV);
            textView.setTextColor(mTabTextColor);
            TabItem tabItem = ListUtils.get(barItems, i, null);
            animationImageView.setIsImmersiveMode(false);
            bindTabIcon(animationImageView, tabItem, mShowSkin, isModeDark);
            // Icon visibility and the red-dot top margin are rearranged only when skins are shown;
            // otherwise the visibilities left by the last restyle stay as they were.
            if (mShowSkin) {
                barItemImageIV.setVisibility(View.GONE);
                barItemIconIV.setVisibility(View.GONE);
                animationImageView.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.INVISIBLE);
                if (tabItem.extra != null && !TextUtils.isEmpty(tabItem.extra.imageUrl)) {
                    barItemImageIV.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(tabItem.extra.imageUrl, barItemImageIV, ImageOptions2.decodeOnlyConfig);
                } else if (tabItem.extra != null && tabItem.extra.iconResId != 0) {
                    barItemIconIV.setVisibility(View.VISIBLE);
                    barItemIconIV.setImageResource(tabItem.extra.iconResId);
                } else {
                    animationImageView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }
                View dotLayout = childView.findViewById(R.id.tab_dot_rl);
                RelativeLayout.LayoutParams dotLayoutParams = (RelativeLayout.LayoutParams) dotLayout.getLayoutParams();
                if (s10) {
                    dotLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.px_32);
                } else {
                    dotLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.px_25);
                }
            }
            animationImageView.setSelected(i == mCurrentPos);
            textView.setSelected(i == mCurrentPos);
        }
    }

    /**
     * The immersive tag is cleared even when the special look is applied. With needChangeStyle
     * true the bar is restyled only while tab 0 is current, and the call does nothing on any other
     * tab. With it false, text colors return to mTabTextColor and icons are rebound as plain
     * animations.
     */
    public void changeItemStyle(List<TabItem> barItems, boolean needChangeStyle) {
        int childCount = barItems.size();
        setTag(IMMERSIVE_MODE, false);
        if (needChangeStyle) {
            if (mCurrentPos == 0) {
                //在首页时使用特效模式
                setBackgroundResource(R.drawable.bar_skin_blue);
                for (int i = 0; i < childCount; i++) {
                    View childView = getChildAt(i);
                    TextView textView = childView.findViewById(R.id.title);
                    SelecteableAnimationView animationImageView = childView.findViewById(R.id.tab_icon_image);
                    int[][] colorStates = new int[3][];
                    ArrayUtils2.set(colorStates, 0, new int[]{android.R.attr.state_selected});
                    ArrayUtils2.set(colorStates, 1, new int[]{android.R.attr.state_pressed});
                    ArrayUtils2.set(colorStates, 2, new int[]{});
                    int[] colors = new int[3];
                    ArrayUtils2.setInt(colors, 0, Color.parseColor("#ffa900"));
                    ArrayUtils2.setInt(colors, 1, Color.parseColor("#ffa900"));
                    ArrayUtils2.setInt(colors, 2, Color.parseColor("#7fffffff"));
                    textView.setTextColor(new ColorStateList(colorStates, colors));
                    bindTabIcon(animationImageView, ListUtils.get(barItems, i, null), false, true);
                    // Marks tab 0 as selected, since this branch is reached only when mCurrentPos
                    // is 0.
                    animationImageView.setSelectedOnly(i == 0);
                    textView.setSelected(i == 0);
                }
            }
        } else {
            setBackgroundResource(R.drawable.bar_skin_withshade);
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                TextView textView = childView.findViewById(R.id.title);
                SelecteableAnimationView animationImageView = childView.findViewById(R.id.tab_icon_image);
                textView.setTextColor(mTabTextColor);
                bindTabIcon(animationImageView, ListUtils.get(barItems, i, null), false, false);
            }
        }
    }

    /**
     * Starts as a count of sp; readAttributes turns it into pixels. Without readAttributes, init
     * uses the raw 12 as a pixel size.
     */
    public int mTabTextSize = 12;
    public ColorStateList mTabTextColor = ColorStateList.valueOf(getResources().getColor(R.color.color666666));

    /**
     * Converts the 12 sp default to pixels, e.g. 36 px at a scaled density of 3, and then lets a
     * textSize attribute from the layout replace it. Indices 0 and 1 refer to the positions in
     * ATTRS. mColorStateList stays null when the layout sets no textColor.
     */
    public final void readAttributes(AttributeSet attrs) {
        s10 = ServiceCenter2.getService(IUiBizModule.class).isS10DynamicConfigOn();
        DisplayMetrics display = getResources().getDisplayMetrics();
        mTabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTabTextSize, display);
        TypedArray array = getContext().obtainStyledAttributes(attrs, ATTRS);
        mTabTextSize = array.getDimensionPixelSize(0, mTabTextSize);
        mColorStateList = array.getColorStateList(1);
        array.recycle();
    }

    public String mBgImgPath;

    /**
     * Calls getLayoutParams(), so the bar must already have layout params, as when inflated inside
     * a parent, before init or updateSkin call this. The s10 path sets the taller
     * bottom_bar_height, and the other path sets bottom_bar_height_nos10.
     */
    public final void applyBarBackground(String imagePath, ColorStateList tabTextColor) {
        // The given text color is taken only in s10 mode and only when not null; otherwise the
        // color from the layout attribute is used, or the default color if none was set.
        if (s10 && null != tabTextColor) {
            getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height);
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(this).load(imagePath).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        setBackground(resource);
                    }
                });
            } else {
                setBackground(getResources().getDrawable(R.drawable.bar_skin_withshade));
            }
            // Stored for later use: init, updateSkin and the restyle methods read mTabTextColor
            // when coloring each tab title.
            mTabTextColor = tabTextColor;
        } else {
            getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height_nos10);
            setBackground(getResources().getDrawable(R.drawable.bar_skin_withshade));
            if (null != mColorStateList) {
                mTabTextColor = mColorStateList;
            } else {
                mTabTextColor = ColorStateList.valueOf(getResources().getColor(R.color.color666666));
            }
        }
    }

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
     * Only positions 0 to 4 are reported. Each one fetches a ref record keyed by a fixed label and
     * the tab title and marks it as a page change with RefManager; any other position is ignored.
     */
    public final void reportTabRef(String title, View view, int position) {
        RefInfo tabRefInfo;
        switch (position) {
            case 0:
                tabRefInfo = RefManagerEx.getInstance().getUnBindViewRef("底部导航栏", title);
                RefManager.getInstance().markChangePage(tabRefInfo);
                new StringBuilder().append("homeRefInfo: ").append(tabRefInfo.toString());
                break;
            case 1:
                tabRefInfo = RefManagerEx.getInstance().getUnBindViewRef("底部导航栏", title);
                RefManager.getInstance().markChangePage(tabRefInfo);
                new StringBuilder().append("entertainmentRefInfo: ").append(tabRefInfo.toString());
                break;
            case 2:
                tabRefInfo = RefManagerEx.getInstance().getUnBindViewRef("底部导航栏", title);
                RefManager.getInstance().markChangePage(tabRefInfo);
                new StringBuilder().append("subscribeRefInfo: ").append(tabRefInfo.toString());
                break;
            case 3:
                tabRefInfo = RefManagerEx.getInstance().getUnBindViewRef("底部导航栏", title);
                RefManager.getInstance().markChangePage(tabRefInfo);
                new StringBuilder().append("hotRefInfo: ").append(tabRefInfo.toString());
                break;
            case 4:
                tabRefInfo = RefManagerEx.getInstance().getUnBindViewRef("底部导航栏", title);
                RefManager.getInstance().markChangePage(tabRefInfo);
                new StringBuilder().append("myRefInfo: ").append(tabRefInfo.toString());
                break;
            default:
                break;
        }

    }

    /**
     * Listener dispatch must come before updateSelection, because updateSelection overwrites
     * mOldPos that dispatchTabChange compares against to tell a reselect from a new selection.
     */
    public final void selectTab(int position, boolean fromClick) {
        dispatchTabChange(position, fromClick);
        updateSelection(position);
    }

    public int getCurrentItem() {
        return mOldPos;
    }

    /**
     * Picks one of three icon sources. With s10 and a skin, a Lottie animation is read from the
     * file at animationPath. In dark mode the static imageResId drawable is shown. Otherwise
     * animationPath is passed to setAnimation. Any exception, such as a missing file or a null
     * barItem, is logged and leaves the icon unchanged.
     */
    public final void bindTabIcon(SelecteableAnimationView animationImageView, TabItem barItem, boolean isS10Skin, boolean isModeDark) {
        try {
            if (s10 && isS10Skin) {
                KLog.info(TAG, "s10=" + s10 + ",showSkin=" + isS10Skin);
                //皮肤动画从本地文件流加载
                animationImageView.setAnimation(new FileInputStream(barItem.animationPath), null);
                animationImageView.setForceShowAnim(true);
            } else if (isModeDark) {
                KLog.info(TAG, "暗黑模式image");
                animationImageView.setForceShowAnim(false);
                animationImageView.setImageDrawable(getResources().getDrawable(barItem.imageResId));
            } else {
                KLog.info(TAG, "普通模式image");
                animationImageView.setAnimation(barItem.animationPath);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Every child and its icon view are marked selected or not, even when the position is
     * unchanged, so a reselect still refreshes the selected state. The stored positions change
     * only for a new position.
     */
    public final void updateSelection(int selectPos) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View tabView = getChildAt(i);
            tabView.setSelected(i == selectPos);
            View animationView = getChildAt(i).findViewById(R.id.tab_icon_image);
            if (animationView != null) {
                animationView.setSelected(i == selectPos);
            }
            getChildAt(i).invalidate();
        }
        if (selectPos == mOldPos) {
            return;
        }
        mOldPos = selectPos;
        mCurrentPos = selectPos;
    }

    /**
     * Sets the skin state and applies the bar background before inflating, so each new tab takes
     * mTabTextColor as already chosen by applyBarBackground. The weight sum equals the item count
     * and each child gets width 0 with weight 1, giving equal widths: with 5 items each tab takes
     * a fifth of the bar.
     */
    public void init(List<TabItem> barItems, String bgImgPath, ColorStateList tabTextColor, boolean showSkin) {
        mShowSkin = showSkin;
        mBgImgPath = bgImgPath;
        applyBarBackground(bgImgPath, tabTextColor);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        setWeightSum(barItems.size());
        for (int i = 0, size = barItems.size(); i < size; i++) {
            // position is copied into a final local so the click listener built below can capture
            // it.
            final TabItem tabItem = ListUtils.get(barItems, i, null);
            final int position = i;
            // Inflated with no parent, so its layout params are set explicitly before addView.
            View view = inflater.inflate(R.layout.a_tab, null);
            TextView textView = view.findViewById(R.id.title);
            SelecteableAnimationView animationImageView = view.findViewById(R.id.tab_icon_image);
            ImageView barItemIconIV = view.findViewById(R.id.barItemIconIV);
            CircleImageView barItemImageIV = view.findViewById(R.id.barItemImageIV);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                //Android 7.x 上使用软件渲染
                animationImageView.setRenderMode(RenderMode.SOFTWARE);
            }
            ViewGroup linearLayout = (ViewGroup) view.findViewById(R.id.tab_icon_linearLayout);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
            textView.setTextColor(mTabTextColor);
            textView.setText(tabItem.titleResId);
            bindTabIcon(animationImageView, tabItem, mShowSkin, ThemeUtils.isDarkMode());
            barItemImageIV.setVisibility(View.GONE);
            barItemIconIV.setVisibility(View.GONE);
            animationImageView.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
            if (tabItem.extra != null && !TextUtils.isEmpty(tabItem.extra.imageUrl)) {
                KLog.info(TAG, "barItemExtra不为空，显示 iconUrl");
                barItemImageIV.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(tabItem.extra.imageUrl, barItemImageIV, ImageOptions2.decodeOnlyConfig);
            } else if (tabItem.extra != null && tabItem.extra.iconResId != 0) {
                barItemIconIV.setVisibility(View.VISIBLE);
                barItemIconIV.setImageResource(tabItem.extra.iconResId);
            } else {
                KLog.info(TAG, "barItemExtra为空");
                animationImageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
            }
            View dotLayout = view.findViewById(R.id.tab_dot_rl);
            RelativeLayout.LayoutParams dotLayoutParams = (RelativeLayout.LayoutParams) dotLayout.getLayoutParams();
            // The red-dot container sits lower in s10 mode (px_32) than otherwise (px_25);
            // updateSkin and changeBottomBarToImmersiveMode apply the same rule.
            if (s10) {
                dotLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.px_32);
            } else {
                dotLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.px_25);
            }
            // Initial dot visibility is asked of the listener, so setOnTabChangeListener must run
            // before init for the dots to reflect it; without a listener every dot starts hidden.
            if (mTabChangeListener != null) {
                dotLayout.setVisibility(mTabChangeListener.isTabDotVisible(i) ? View.VISIBLE : View.INVISIBLE);
            } else {
                dotLayout.setVisibility(View.INVISIBLE);
            }
            LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.0f;
            view.setLayoutParams(layoutParams);
            // The click target is the inner icon layout, not the whole tab view. The title is
            // resolved at click time from the application context, and the tap is reported before
            // the tab is selected.
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = BaseApp.gContext.getString(tabItem.titleResId);
                    reportTabClick(CustomBar.this, title, v, position);
                    selectTabFromClick(CustomBar.this, position, true);
                }
            });

            addView(view);
        }
    }

    /**
     * getChildAt returns null for an index outside the children, so such a position yields false
     * instead of throwing.
     */
    public boolean isShowRedDot(int position) {
        View tabView = getChildAt(position);
        if (tabView == null) {
            return false;
        } else {
            View redDotView = tabView.findViewById(R.id.tab_dot_rl);
            return redDotView.getVisibility() == View.VISIBLE;
        }
    }

    /**
     * Last on-screen y coordinate of the bar, used to report only changes.
     */
    public int mYOffset = 0;

    /**
     * On each draw it reads the bar's position on screen and notifies the listener only when the y
     * coordinate differs from the last one. For example, a move from y 2200 to 2100 calls
     * onCustomBarHeightChanged(2100), and later draws at 2100 call nothing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int location[] = new int[2];
        getLocationOnScreen(location);
        KLog.info(TAG, "x: " + ArrayUtils2.getInt(location, 0, 0) + " y: " + ArrayUtils2.getInt(location, 1, 0));
        int newYOffset = ArrayUtils2.getInt(location, 1, 0);
        if (newYOffset != mYOffset) {
            mYOffset = newYOffset;
            if (mTabChangeListener != null) {
                mTabChangeListener.onCustomBarHeightChanged(newYOffset);
            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Programmatic selection passes fromClick as false, so picking the current tab again goes
     * through onTabSelected rather than onTabReselected. Positions outside the children are logged
     * and ignored.
     */
    public void selectItem(int position) {
        if (position >= getChildCount() || position < 0) {
            KLog.warn(TAG, "selectItem: %d", position);
            return;
        }
        KLog.debug(TAG, "selectItem :%s", position);
        selectTab(position, false);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        mTabChangeListener = listener;
    }


    /**
     * Does not check position itself. First shows or hides the dot container according to the
     * flag, then moves the count badge to px_53 in s10 mode or 0 otherwise.
     */
    public void updateItemView(int position, boolean isNeedToShowRedDot, int redCount) {
        KLog.info(TAG, "updateItemView,position:" + position + ",is show red dot:" + isNeedToShowRedDot + ",dot count:" + redCount);
        View tabView = getChildAt(position).findViewById(R.id.tab_dot_rl);
        tabView.setVisibility(isNeedToShowRedDot ? View.VISIBLE : View.INVISIBLE);
        View view = getChildAt(position);
        View tabDotRL = view.findViewById(R.id.tab_dot_rl);
        DotView dotView = view.findViewById(R.id.tab_dot);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dotView.getLayoutParams();
        if (s10) {
            lp.topMargin = getResources().getDimensionPixelOffset(R.dimen.px_53);
        } else {
            lp.topMargin = 0;
        }
        if (dotView != null) {
            // A positive count hides the plain dot container and shows the badge text, capped so
            // that 150 shows "99+" while 7 shows "7". A count of 0 only hides the badge and leaves
            // the dot as set by the flag.
            if (redCount > 0) {
                tabDotRL.setVisibility(View.GONE);
                dotView.setVisibility(View.VISIBLE);
                dotView.setText(redCount > 99 ? "99+" : String.valueOf(redCount));
            } else {
                dotView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Guards only against positions at or past the child count before delegating with a count of
     * 0, which means no number badge.
     */
    public void updateItemView(int position, boolean isNeedToShowRedDot) {
        int childCount = getChildCount();
        if (position >= childCount) {
            KLog.error(TAG, "updateItemView error,position:" + position);
            return;
        }
        updateItemView(position, isNeedToShowRedDot, 0);
    }

    /**
     * Reapplies skin, background and text color to tabs that init has already created, without
     * inflating new ones. The icon choice repeats bindTabIcon's three branches, but only the
     * file-based skin branch is wrapped in a try.
     */
    public void updateSkin(List<TabItem> barItems, String bgImgPath, ColorStateList tabTextColor, boolean showSkin) {
        mShowSkin = showSkin;
        mBgImgPath = bgImgPath;
        applyBarBackground(bgImgPath, tabTextColor);
        for (int i = 0, size = barItems.size(); i < size; i++) {
            View view = getChildAt(i);
            TabItem tabItem = ListUtils.get(barItems, i, null);
            TextView textView = view.findViewById(R.id.title);
            SelecteableAnimationView animationImageView = view.findViewById(R.id.tab_icon_image);
            ImageView barItemIconIV = view.findViewById(R.id.barItemIconIV);
            CircleImageView barItemImageIV = view.findViewById(R.id.barItemImageIV);
            textView.setTextColor(mTabTextColor);
            if (s10 && mShowSkin) {
                try {
                    //皮肤动画从本地文件流加载
                    animationImageView.setAnimation(new FileInputStream(tabItem.animationPath), null);
                    animationImageView.setForceShowAnim(true);
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }
            } else {
                if (ThemeUtils.isDarkMode()) {
                    animationImageView.setForceShowAnim(false);
                    animationImageView.setImageDrawable(getResources().getDrawable(tabItem.imageResId));
                } else {
                    animationImageView.setAnimation(tabItem.animationPath);
                }
            }
            barItemImageIV.setVisibility(View.GONE);
            barItemIconIV.setVisibility(View.GONE);
            animationImageView.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
            if (tabItem.extra != null && !TextUtils.isEmpty(tabItem.extra.imageUrl)) {
                barItemImageIV.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(tabItem.extra.imageUrl, barItemImageIV, ImageOptions2.decodeOnlyConfig);
            } else if (tabItem.extra != null && tabItem.extra.iconResId != 0) {
                barItemIconIV.setVisibility(View.VISIBLE);
                barItemIconIV.setImageResource(tabItem.extra.iconResId);
            } else {
                animationImageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
            }
            // Restores the selected look on the current tab after the icon was rebound.
            animationImageView.setSelectedOnly(mCurrentPos == i);
            textView.setSelected(mCurrentPos == i);
            View dotLayout = view.findViewById(R.id.tab_dot_rl);
            RelativeLayout.LayoutParams dotLayoutParams = (RelativeLayout.LayoutParams) dotLayout.getLayoutParams();
            if (s10) {
                dotLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.px_32);
            } else {
                dotLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.px_25);
            }
        }
    }

    /**
     * Attribute lookup table for readAttributes; the array index of each entry is the index passed
     * to getDimensionPixelSize and getColorStateList, so reordering the entries changes which
     * attribute each read returns.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.textSize, // 0
            android.R.attr.textColor, /*1*/
    };

}
