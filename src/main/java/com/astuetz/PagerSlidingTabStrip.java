package com.astuetz;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.ark.util.KLog;

import java.util.Locale;

/**
 * 横向滑动的 Tab 条：每页一个 Tab，随 ViewPager 滚动移动指示条；Pitaya/FixLastRedDot/Pager2 等子类在此基础上扩展绘制与数据源。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public static final String TAG = "PagerSlidingTabStrip";

    /**
     * Tab 由适配器给出自定义 View 与权重
     */
    public interface l {
        View getCustomTabView(int position);

        float getCustomTabWeight(int position);
    }

    /**
     * Tab 上的红点文字：null 隐藏，空串为圆点，其余为带字角标
     */
    public interface x {
        String getRedPointSting(int position);
    }

    /**
     * 选中与否可能换用另一种 Tab 样式
     */
    public interface u {
        int getTabType(int position, boolean isSelectedTabStyle);
    }

    /**
     * 影子模式：b() 为 true 时忽略点击与回到首页的滚动，a() 为首个选中位置
     */
    public interface n {
        int a();

        boolean b();
    }

    /**
     * 图标 + 文字 Tab：b() 为 Tab 类型，a()/c() 为选中/未选中的颜色资源
     */
    public interface d0 {
        int a(int position);

        int b(int position);

        int c(int position);

        String getIconUrl(int position);

        int getIconWidth(int position);

        int getIconHeight(int position);

        boolean isRedPointNeedShow(int position);
    }

    /**
     * Tab 点击回调
     */
    public interface p {
        void onTabClick(View tab, int position);
    }

    /**
     * 返回 true 时拦截该 Tab 的点击
     */
    public interface TabClickInterceptor {
        boolean a(int position);
    }

    public LinearLayout.LayoutParams defaultTabLayoutParams;
    public LinearLayout.LayoutParams expandedTabLayoutParams;

    public final PageListener pageListener = new PageListener();
    public ViewPager.OnPageChangeListener delegatePageListener;
    public p mTabClickListener;
    public TabClickInterceptor mTabClickInterceptor;

    public LinearLayout tabsContainer;
    public ViewPager pager;

    public int tabCount;
    public int currentPosition = 0;
    public float currentPositionOffset = 0f;
    public int selectedPosition = 0;
    public int mLastIndex = 0;
    public boolean isSelfAdaptionDone = false;

    public Paint rectPaint;
    public Paint underlinePaint;
    public Paint dividerPaint;
    public final Matrix matrix = new Matrix();
    public Shader indicatorGradient;
    public final RectF mIndicatorRect = new RectF();

    public int indicatorColor = 0xFF666666;
    public int underlineColor = 0x1A000000;
    public int dividerColor = 0x1A000000;

    public boolean shouldExpand = false;
    public boolean textAllCaps = false;
    public boolean mIsSelectTextBold = false;
    public boolean mUseRoundIndicator = true;

    public int scrollOffset = 52;
    public int indicatorHeight = 8;
    public int indicatorLength = 0;
    public int indicatorPadding = 0;
    public int indicatorPaddingLeft = 0;
    public int indicatorPaddingRight = 0;
    /**
     * 滚动末段指示条停在下一个 Tab 上的比例，见 PitayaPagerSlidingTabStrip.drawTracerIndicator
     */
    public float indicatorDeltaOffset = 0.2f;
    public int underlineHeight = 2;
    public int dividerPadding = 12;
    public int tabPadding = 24;
    public int dividerWidth = 1;

    public int tabTextSize = 12;
    public int selectedTabTextSize = 12;
    public ColorStateList tabTextColor = ColorStateList.valueOf(0xFF666666);
    public Typeface tabTypeface = null;
    public Typeface tabTypefaceStyle = Typeface.DEFAULT;
    public int mTabTextViewGravity = Gravity.CENTER;

    public int lastScrollX = 0;
    public int tabBackgroundResId = 0;

    public Locale locale;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setFillViewport(true);
        setWillNotDraw(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
        dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tabTextSize, dm);
        selectedTabTextSize = tabTextSize;

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(indicatorColor);
        indicatorGradient = new LinearGradient(0, 0, 1, 0, indicatorColor, indicatorColor, Shader.TileMode.CLAMP);
        rectPaint.setShader(indicatorGradient);

        underlinePaint = new Paint();
        underlinePaint.setAntiAlias(true);
        underlinePaint.setColor(underlineColor);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);

        defaultTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);

        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }
    }

    public void setViewPager(ViewPager pager) {
        if (pager == null) {
            return;
        }
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public PagerAdapter getPagerAdapter() {
        return pager == null ? null : pager.getAdapter();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setOnTabClickListener(p listener) {
        this.mTabClickListener = listener;
    }

    /**
     * 按适配器重建全部 Tab，布局完成后再定位到当前页
     */
    public void notifyDataSetChanged() {
        PagerAdapter adapter = getPagerAdapter();
        if (adapter == null) {
            return;
        }
        isSelfAdaptionDone = false;
        tabsContainer.removeAllViews();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            if (adapter instanceof l) {
                l provider = (l) adapter;
                addTabView(i, provider.getCustomTabView(i), provider.getCustomTabWeight(i));
            } else {
                CharSequence title = adapter.getPageTitle(i);
                addTabView(i, createTextTab(i, title == null ? "" : title), -1f);
            }
        }
        updateTabStyles();

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                currentPosition = pager == null ? 0 : pager.getCurrentItem();
                PagerAdapter current = getPagerAdapter();
                if (current instanceof n && currentPosition == 0) {
                    currentPosition = ((n) current).a();
                }
                currentPositionOffset = 0f;
                scrollToChild(currentPosition, 0);
                updateIndex(currentPosition);
                selectedPosition = currentPosition;
                notifyScrollEdgeChange();
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                notifyItemVisibleChange();
            }
        });
    }

    private TextView createTextTab(int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == selectedPosition ? selectedTabTextSize : tabTextSize);
        tab.setGravity(mTabTextViewGravity);
        tab.setSingleLine();
        return tab;
    }

    private void addTabView(final int position, final View tab, float weight) {
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabClickInterceptor != null && mTabClickInterceptor.a(position)) {
                    return;
                }
                PagerAdapter adapter = getPagerAdapter();
                if (adapter instanceof n && ((n) adapter).b()) {
                    KLog.info(TAG, "skip tab click at %d in shadow mode", position);
                    return;
                }
                if (mTabClickListener != null) {
                    mTabClickListener.onTabClick(tab, position);
                }
                if (pager != null) {
                    pager.setCurrentItem(position, Math.abs(position - selectedPosition) <= 1);
                }
            }
        });
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        LinearLayout.LayoutParams lp;
        if (shouldExpand) {
            lp = expandedTabLayoutParams;
        } else if (weight == -1f) {
            lp = defaultTabLayoutParams;
        } else {
            lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
        }
        tabsContainer.addView(tab, position, lp);
    }

    public void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v == null) {
                continue;
            }
            v.setBackgroundResource(tabBackgroundResId);
            if (!(v instanceof TextView)) {
                continue;
            }
            TextView tab = (TextView) v;
            if (tabTextColor != null) {
                if (mIsSelectTextBold) {
                    boolean selected = v.isSelected();
                    tab.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
                    if (selected) {
                        tab.setTextColor(tabTextColor);
                    } else {
                        tab.setTextColor(tabTextColor.getDefaultColor());
                    }
                } else {
                    tab.setTextColor(tabTextColor);
                    tab.setTypeface(tabTypeface != null ? tabTypeface : tabTypefaceStyle);
                }
            }
            if (textAllCaps) {
                tab.setAllCaps(true);
            }
        }
    }

    /**
     * 选中态：当前 Tab 与其子 View 置为 selected，其余取消
     */
    public void updateIndex(int index) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (child != null) {
                child.setSelected(i == index);
            }
        }
        updateTabStyles();
    }

    /**
     * 选中项变化时切换两个 Tab 的字号
     */
    public void playTextSizeAnim(int lastPosition, int position) {
        if (selectedTabTextSize == tabTextSize || lastPosition == position) {
            return;
        }
        View last = tabsContainer.getChildAt(lastPosition);
        if (last instanceof TextView) {
            ((TextView) last).setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        }
        View current = tabsContainer.getChildAt(position);
        if (current instanceof TextView) {
            ((TextView) current).setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTabTextSize);
        }
    }

    /**
     * 子类按需响应滚到左右边缘
     */
    public void notifyScrollEdgeChange() {
    }

    /**
     * 子类按需上报可见 Tab
     */
    public void notifyItemVisibleChange() {
    }

    public void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        if (child == null) {
            return;
        }
        int newScrollX = child.getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // 滚动中指示条按偏移量在当前与下一个 Tab 之间插值
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            if (nextTab != null) {
                lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
                lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
            }
        }
        if (indicatorHeight > 0) {
            float left = indicatorLength > 0 ? lineLeft + (lineRight - lineLeft - indicatorLength) / 2f : lineLeft + indicatorPaddingLeft;
            float right = indicatorLength > 0 ? left + indicatorLength : lineRight - indicatorPaddingRight;
            matrix.setTranslate(left, 0f);
            indicatorGradient.setLocalMatrix(matrix);
            mIndicatorRect.set(left, height - indicatorHeight, right, height);
            canvas.drawRect(mIndicatorRect, rectPaint);
        }
        if (underlineHeight > 0) {
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, underlinePaint);
        }
        dividerPaint.setColor(dividerColor);
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            if (tab != null) {
                canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
            }
        }
    }

    public class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            PagerAdapter adapter = getPagerAdapter();
            if (position == 0 && positionOffset == 0f && adapter instanceof n && ((n) adapter).b()) {
                return;
            }
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View child = tabsContainer.getChildAt(position);
            if (child != null) {
                scrollToChild(position, (int) (positionOffset * child.getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                mLastIndex = pager.getCurrentItem();
                scrollToChild(pager.getCurrentItem(), 0);
                updateIndex(pager.getCurrentItem());
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            int lastSelectPosition = selectedPosition;
            selectedPosition = position;
            updateIndex(position);
            playTextSizeAnim(lastSelectPosition, position);
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        indicatorGradient = new LinearGradient(0, 0, 1, 0, indicatorColor, indicatorColor, Shader.TileMode.CLAMP);
        if (rectPaint.getShader() != null) {
            rectPaint.setShader(indicatorGradient);
        }
        rectPaint.setColor(indicatorColor);
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        underlinePaint.setColor(underlineColor);
        invalidate();
    }

    /**
     * 取颜色状态列表资源；取不到时用 fallbackColor
     */
    public void setTextColorResource(int resId, int fallbackColor) {
        ColorStateList colors = null;
        try {
            colors = getResources().getColorStateList(resId);
        } catch (Exception e) {
            KLog.error(TAG, "setTextColorResource %d: %s", resId, e);
        }
        this.tabTextColor = colors != null ? colors : ColorStateList.valueOf(fallbackColor);
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = paddingPx;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setPadding(tabPadding, 0, tabPadding, 0);
        }
    }
}
