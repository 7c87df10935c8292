/*
 * RecyclerView that renders an LZList's child nodes through LZListAdapter with a
 * LinearLayoutManager. Props from LZList land in plain fields. setup() applies the orientation,
 * refills mNodes (the same list instance the adapter reads) and redraws every row. A click on a
 * row smooth-scrolls the list so the row lines up with its start, center or end, shifted back by
 * the scroll offset.
 */
package com.dallevex.lizard.component.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.lizard.ILayoutManually;
import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.nodemanager.LZNode;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

/**
 * Description: 封装 RecyclerView 的基本功能，主要内容：
 * 1. {@link #mLayoutManager} 控制横竖向
 */
public class LZListContentView extends RecyclerView implements IComponentView<LZList>, ILayoutManually {

    public static final String PAGEVIEW_EVENT = "onPageView";

    public enum Orientation {HORIZONTAL, VERTICAL,}

    public enum ScrollPosition {START, CENTER, END, NONE}

    public LZList mComponent;
    public LZListAdapter mAdapter;
    public LinearLayoutManager mLayoutManager;
    /**
     * Component views added as children are kept here instead of being added to the RecyclerView,
     * whose rows come only from the adapter.
     */
    public List<View> mSubItemList = new ArrayList<>();
    public ScrollPosition mScrollPosition;
    public int mScrollOffset;
    public Orientation mOrientation = Orientation.HORIZONTAL;
    /**
     * Shared with the adapter, so setup() changes the adapter's data in place.
     */
    public final List<LZNode> mNodes = new ArrayList<>();

    public LZListContentView(@NonNull Context context, LZList component) {
        super(context);
        mComponent = component;

        init(context);
    }

    /**
     * This constructor does not call init, so mLayoutManager and mAdapter stay null. setup()
     * therefore needs the constructor that takes an LZList.
     */
    public LZListContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LZListContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init(Context context) {
        mLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(mLayoutManager);
        mAdapter = new LZListAdapter(mNodes, mComponent);
        setAdapter(mAdapter);
        mAdapter.setOnClickCallback(new OnClickCallback() {
            @Override
            public void onItemClick(View v, int position) {
                // An unset position is null, not NONE, so a click still scrolls, through the END
                // branch.
                if (mScrollPosition != ScrollPosition.NONE) {
                    int distance = 0;
                    // Horizontal example with offset 20. START: a row at left 300 scrolls by 280.
                    // CENTER: a 100-wide row at left 300 in a 400-wide list gives 350 - 200 - 20 =
                    // 130. END: a right edge of 400 in a 360-wide list gives 400 - 360 - 20 = 20.
                    if (mScrollPosition == ScrollPosition.START) {
                        int mViewStart = (mOrientation == Orientation.HORIZONTAL) ? v.getLeft() : v.getTop();
                        distance = mViewStart - mScrollOffset;
                    } else if (mScrollPosition == ScrollPosition.CENTER) {
                        int mViewCenter;
                        if (mOrientation == Orientation.HORIZONTAL) {
                            mViewCenter = v.getLeft() + v.getWidth() / 2;
                        } else {
                            mViewCenter = v.getTop() + v.getHeight() / 2;
                        }
                        distance = mViewCenter - ((mOrientation == Orientation.HORIZONTAL) ? getWidth() : getHeight()) / 2 - mScrollOffset;
                    } else {
                        int mViewEnd = (mOrientation == Orientation.HORIZONTAL) ? v.getRight() : v.getBottom();
                        distance = mViewEnd - ((mOrientation == Orientation.HORIZONTAL) ? getWidth() : getHeight());
                        distance = distance - mScrollOffset;
                    }

                    if (mOrientation == Orientation.HORIZONTAL) {
                        smoothScrollBy(distance, 0);
                    } else {
                        smoothScrollBy(0, distance);
                    }
                }
            }
        });
    }

    @Override
    public void addView(View child, int index) {
        // Only this overload is routed. IComponentView children are recorded in mSubItemList, not
        // attached.
        if (child instanceof IComponentView) {
            ListUtils.add(mSubItemList, child);
        } else {
            super.addView(child, index);
        }
    }

    @Override
    public void removeView(View child) {
        super.removeView(child);
        if (child instanceof IComponentView) {
            ListUtils.remove(mSubItemList, child);
        }
    }

    public void setup() {
        mLayoutManager.setOrientation(mOrientation == Orientation.HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
        // An empty child list keeps the previous nodes, so the rows are redrawn but not cleared.
        if (!FP.empty(mComponent.mNode.getChildren())) {
            mNodes.clear();
            mNodes.addAll(mComponent.mNode.getChildren());
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOrientation(Orientation orientation) {
        // The value is only stored; the layout manager picks it up at the next setup().
        mOrientation = orientation;
    }

    public void setScrollPosition(LZListContentView.ScrollPosition scrollPosition) {
        mScrollPosition = scrollPosition;
    }

    public void setScrollOffset(int scrollOffset) {
        mScrollOffset = scrollOffset;
    }

    public void setPageEnabled(boolean pageEnabled) {
        // A snap helper is attached once; a second attach would throw, and false never removes one.
        if (pageEnabled && getOnFlingListener() == null) {
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(this);
        }
    }


    @Override
    public LZList getComponent() {
        return mComponent;
    }

    @Override
    public void updateComponent(LZList component) {
        this.mComponent = component;
        // The adapter is repointed as well, so item attach and detach reports reach the new
        // component.
        mAdapter.mComponent = component;
    }
}
