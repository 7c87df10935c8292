/*
 * A row of equal-width text tabs built from an array of string resource ids, with a cursor that
 * slides under the selected tab. setTitle stores the ids and rebuilds the tabs. A tap or
 * setCurrent moves the cursor with a translate animation and swaps which tab is selected, and a
 * tap also notifies the page listener. mCurrent is shared state: setupTabs uses it for the initial
 * selection and move uses it as the animation start. Colors and divider visibility come from XML
 * attributes, which only the constructors that receive an AttributeSet read.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.MathUtils2;
import app.core.ListUtils;

public class AnimationTab extends RelativeLayout {

    public interface PageChangeListener {
        public void onPageSelected(final int position);
    }

    public LinearLayout mLinearLayout;
    public int mCurrent = 0;
    public ImageView mCursor;
    public int[] mTitle;
    /**
     * This holds the title views in tab order without the dividers, so a tab index maps directly
     * to a list index.
     */
    public List<View> mCache;
    public ColorStateList mTextColor;
    public PageChangeListener mPageChangeListener = null;
    public View mDivier;
    public int mCursorColor;
    public int mDivierColor;
    public boolean mShowVerticalSpace = true;
    public float mTextSize;

    public AnimationTab(Context context) {
        super(context);
        initViews(context);
    }

    public AnimationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initAttrs(context, attrs);
    }

    public AnimationTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initAttrs(context, attrs);
    }

    public final void initViews(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_animation_tab, this, true);
        mLinearLayout = (LinearLayout) findViewById(R.id.tab_container);
        mCursor = (ImageView) findViewById(R.id.cursor);
        mDivier = findViewById(R.id.divier);
    }

    public final void initAttrs(final Context context, final AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.animation_tab_style);

        mTextColor = typedArray.getColorStateList(R.styleable.animation_tab_style_textColor);
        // A missing color attribute defaults to 0, which is fully transparent.
        mDivierColor = typedArray.getColor(R.styleable.animation_tab_style_dividerColor, 0x00);
        mCursorColor = typedArray.getColor(R.styleable.animation_tab_style_cursorColor, 0x00);
        mShowVerticalSpace = typedArray.getBoolean(R.styleable.animation_tab_style_showVerticalSpace, true);

        mCursor.setBackgroundColor(mCursorColor);
        mDivier.setBackgroundColor(mDivierColor);

        mTextSize = typedArray.getDimensionPixelSize(R.styleable.animation_tab_style_textSize, 22);
        typedArray.recycle();
    }

    public void setOnPageChangeListener(PageChangeListener pageChangeListener) {
        mPageChangeListener = pageChangeListener;
    }

    public void setTitle(final int[] title) {
        if(title == null) {
            // A null array is reported through crashIfDebug and leaves the existing tabs
            // unchanged.
            ArkUtils.crashIfDebug("LintAutoFix", new NullPointerException("Title may not be null"));
            return;
        }
        mTitle = title;
        setupTabs();
    }
    /**
     * 设置当前显示的标签
     * @param current
     */
    public void setCurrent(int current) {
        // This animates from the current tab; without titles it only records the position.
        if (mTitle == null) {
            mCurrent = current;
            return;
        }
        move(mCurrent, current);
    }

    public int getCurrentPosition() {
        return mCurrent;
    }

    public int getSize() {
        return mTitle == null ? 0 : mTitle.length;
    }

    public final void setupTabs() {
        if (mTitle == null || mTitle.length == 0) {
            return;
        }
        // A rebuild removes the old tabs and dividers and replaces mCache, so click listeners and
        // selection are set up fresh.
        mLinearLayout.removeAllViews();
        mCache = new ArrayList<View>();
        // The cursor gets one tab's share of the screen's short side. For example, 1080 px and 3
        // tabs give 360 px.
        mCursor.getLayoutParams().width = ArkValue.gShortSide / MathUtils2.max(mTitle.length,1);
        for(int i = 0; i < mTitle.length; i++) {
            TextView titleContainer = new TextView(getContext());

            // Selection follows mCurrent, so a setCurrent call made before setTitle decides which
            // tab starts selected.
            if(i == mCurrent) {
                titleContainer.setSelected(true);
            }
            titleContainer.setText(ArrayUtils2.getInt(mTitle, i, 0));
            if (mTextColor != null) {
                titleContainer.setTextColor(mTextColor);
            }
            // Titles get weight 100 and dividers weight 1. With 3 tabs and dividers, each title
            // takes 100/302 of the row and each divider 1/302.
            titleContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 100.f));
            titleContainer.setGravity(Gravity.CENTER);
            mLinearLayout.addView(titleContainer);
            ListUtils.add(mCache, titleContainer);
            if(mShowVerticalSpace) {
                if (i != mTitle.length - 1) {
                    final View divier = new View(getContext());
                    divier.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    // The resize is posted so it runs after layout, when getHeight returns the tab
                    // bar's real height; the divider ends up half that height.
                    divier.post(new Runnable() {
                        @Override
                        public void run() {
                            divier.getLayoutParams().height = getHeight() / 2;
                            divier.setLayoutParams(divier.getLayoutParams());
                        }
                    });
                    divier.setBackgroundColor(mDivierColor);
                    mLinearLayout.addView(divier);
                }
            }
            final int position = i;
            titleContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the cursor moves, so getCurrentPosition still
                    // returns the old tab during the callback.
                    if(mPageChangeListener != null) {
                        mPageChangeListener.onPageSelected(position);
                    }
                    move(mCurrent, position);
                }
            });
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void move(int from, int to) {
        // Only reached once titles are set: setCurrent records the position without them.
        if(mTitle.length == 0) {
            return;
        }

        // The cursor moves from the old tab's left edge to the new one's, in cursor widths. With
        // 1080 px and 3 tabs, moving from 0 to 2 animates from 0 to 720 px.
        TranslateAnimation anim = new TranslateAnimation(ArkValue.gShortSide * from / MathUtils2.max(mTitle.length, 1), ArkValue.gShortSide * to / MathUtils2.max(mTitle.length, 1), 0, 0);
        // When the tab bar is not visible, the cursor jumps straight to the target instead of
        // animating.
        anim.setDuration(getVisibility() == VISIBLE ? 300 : 0);
        // fillAfter keeps the cursor drawn at the end position, because the translation does not
        // change its layout.
        anim.setFillAfter(true);

        mCursor.startAnimation(anim);

        mCurrent = to;

        // Each lookup passes null as the fallback and is checked before use, so a position with no
        // cached tab view is skipped.
        if(ListUtils.get(mCache, from, null) != null) {
            ListUtils.get(mCache, from, null).setSelected(false);
        }
        if(ListUtils.get(mCache, to, null) != null) {
            ListUtils.get(mCache, to, null).setSelected(true);
        }
    }
}
