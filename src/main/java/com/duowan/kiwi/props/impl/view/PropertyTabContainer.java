/*
 * Stacks several full-size PortraitPropertyPager children in one frame and shows only the one at
 * the selected index, hiding the rest with INVISIBLE. The listener, icon size and display style
 * set from outside are stored in fields and also forwarded to every existing pager. Pagers added
 * later by updatePagerCount get the same values through createPager. Reads and writes of the
 * per-page selection go to the pager at mSelection or at a given index; an out-of-range index is
 * ignored, or answered with null or 0. Every constructor builds two pagers and shows the first.
 */
package com.duowan.kiwi.props.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.dallevex.huyaui.widget.HuyaViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 礼物分页容器
 */
public class PropertyTabContainer extends FrameLayout {

    /**
     * The index in this list is the page number used by mSelection and by the per-page methods;
     * the list only ever grows.
     */
    public List<PortraitPropertyPager> mPagers = new ArrayList<>();
    /**
     * Index of the visible pager, written by setPagerVisible without a range check, so a value
     * such as 5 with two pagers leaves every pager invisible.
     */
    public int mSelection;
    public PortraitPropertyPager.OnItemSelectedListener mOnItemSelectedListener;
    /**
     * Together with mHeight, this caches the icon size handed to pagers created later; both stay 0
     * until setPropIconSize is called.
     */
    public int mWidth;
    public int mHeight;
    public PropItemFrame.Style mStyle = PropItemFrame.Style.GAME_PORTRAIT;

    public PropertyTabContainer(@NonNull Context context) {
        super(context);
        initPagers(context);
    }

    public PropertyTabContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPagers(context);
    }

    public PropertyTabContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPagers(context);
    }

    /**
     * Runs from each constructor after the field initializers, so the first two pagers start with
     * a null listener, a 0x0 icon size and GAME_PORTRAIT until the matching setters push real
     * values.
     */
    public final void initPagers(Context context) {
        for (int i = 0; i < 2; i++) {
            ListUtils.add(mPagers, createPager(context, i));
        }
        setPagerVisible(0);
    }

    public final PortraitPropertyPager createPager(Context context, int position) {
        PortraitPropertyPager pager = new PortraitPropertyPager(context);
        // Every pager fills the whole frame, so the pagers overlap and only visibility decides
        // which one is seen.
        this.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setOnItemSelectedListener(mOnItemSelectedListener);
        pager.setPropIconSize(mWidth, mHeight);
        pager.setDisplayMode(mStyle);
        // New pagers start hidden; only setPagerVisible reveals one.
        pager.setVisibility(INVISIBLE);
        // Only the first pager reports page swipes; pagers at index 1 and above get no page-change
        // listener.
        if(position == 0){
            pager.addOnPageChangeListener(new HuyaViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Map<String, String> hashMap = new HashMap<>(1);
                    // The pager position is zero-based but is reported one-based, so swiping to
                    // the second page sends "2".
                    MapUtils.put(hashMap, "page_num", String.valueOf(position + 1));
                    ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/gift_choose_page", hashMap);
                }
            });
        }
        return pager;
    }

    @Nullable
    @SuppressLint("AvoidExMethodDefaultNull")
    public PortraitPropertyPager getPagerAt(int selection) {
        // Returns null for a negative or too-large index, for example index 2 when only two pagers
        // exist.
        if (mPagers == null || selection < 0 || selection >= mPagers.size()) {
            return null;
        }
        return ListUtils.get(mPagers, selection, null);
    }

    public void updatePagerCount(int num) {
        // The count never shrinks: with two pagers, num 1 or 2 does nothing, while num 4 creates
        // pagers at indexes 2 and 3.
        if (num <= mPagers.size()) {
            return;
        }
        for (int i = mPagers.size(); i < num; i++) {
            // createPager also attaches the pager as a hidden child and applies the stored
            // listener, icon size and style.
            PortraitPropertyPager newPager = createPager(getContext(), i);
            ListUtils.add(mPagers, newPager);
        }
    }

    public void setOnItemSelectedListener(PortraitPropertyPager.OnItemSelectedListener listener) {
        // The listener is stored so that pagers created later also receive it.
        mOnItemSelectedListener = listener;
        for (PortraitPropertyPager propertyPager : mPagers) {
            propertyPager.setOnItemSelectedListener(listener);
        }
    }

    public void setSelectedPropsType(long id) {
        // Acts on the currently visible page, mSelection.
        setSelectedPropsType(mSelection, id);
    }

    public int getSelectedPropsType() {
        return getSelectedPropsType(mSelection);
    }

    /**
     * 设置某一页的选中
     *
     * @param pageIndex 页码
     * @param id        ID
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void setSelectedPropsType(int pageIndex, long id) {
        if (mPagers == null || pageIndex < 0 || pageIndex >= mPagers.size()) {
            return;
        }
        // The range check above ensures the get finds a pager here.
        ListUtils.get(mPagers, pageIndex, null).setSelection(id);
    }

    /**
     * 获取某一页的选中
     *
     * @param pageIndex 页码
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public int getSelectedPropsType(int pageIndex) {
        if (mPagers == null || pageIndex < 0 || pageIndex >= mPagers.size()) {
            // An out-of-range page answers 0 instead of asking a pager.
            return 0;
        }
        return ListUtils.get(mPagers, pageIndex, null).getSelectedPropsType();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setPagerVisible(int selection) {
        // The index is stored even when no pager matches it.
        mSelection = selection;
        for (int i = 0; i < mPagers.size(); i++) {
            if (ListUtils.get(mPagers, i, null) == null) {
                continue;
            }
            ListUtils.get(mPagers, i, null).setVisibility(selection == i ? VISIBLE : INVISIBLE);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void notifyDataSetChanged() {
        for (int i = 0; i < mPagers.size(); i++) {
            if (ListUtils.get(mPagers, i, null) == null) {
                continue;
            }
            ListUtils.get(mPagers, i, null).notifyDataSetChanged();
        }
    }

    /**
     * mSelection is left unchanged, so getSelection still returns the last page and
     * setPagerVisible(getSelection()) shows it again.
     */
    public void setAllPagerInvisible() {
        for (PortraitPropertyPager pager : mPagers) {
            if (pager == null) {
                continue;
            }
            pager.setVisibility(INVISIBLE);
        }
    }

    public int getSelection() {
        return mSelection;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setDisplayMode(PropItemFrame.Style style) {
        mStyle = style;
        for (int i = 0; i < mPagers.size(); i++) {
            if (ListUtils.get(mPagers, i, null) == null) {
                continue;
            }
            ListUtils.get(mPagers, i, null).setDisplayMode(style);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setPropIconSize(int width, int height) {
        for (int i = 0; i < mPagers.size(); i++) {
            if (ListUtils.get(mPagers, i, null) == null) {
                continue;
            }
            ListUtils.get(mPagers, i, null).setPropIconSize(width, height);
        }
        // The size is stored after it is forwarded, so pagers created later by createPager use it
        // too.
        mWidth = width;
        mHeight = height;
    }
}
