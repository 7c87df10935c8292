/*
 * Gathers RecyclerView settings (adapter, item animator, scroll listeners and layout manager
 * choices) and applies whichever are set in bindViewInner, after the base class's binding. None of
 * them is parceled. A layout manager can come from an object passed to setLayoutManager or be
 * built during bind from mLayoutManagerType, mSpanCount, mOrientation and mScrollPosition. The
 * built one is applied last, so it replaces any object that was passed in.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ItemClickCallback;

public class RecyclerViewParams extends BaseViewParams<RecyclerView> implements Parcelable {
    public static final Creator<RecyclerViewParams> CREATOR = new Creator<RecyclerViewParams>() {
        @Override
        public RecyclerViewParams createFromParcel(Parcel in) {
            return new RecyclerViewParams(in);
        }

        @Override
        public RecyclerViewParams[] newArray(int size) {
            return new RecyclerViewParams[size];
        }
    };

    public RecyclerView.Adapter adapter;
    public RecyclerView.ItemAnimator itemAnimator;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Only one scroll listener is held, so calling addOnScrollListener again replaces the stored
     * one rather than adding a second.
     */
    public RecyclerView.OnScrollListener onScrollListener;

    public View.OnScrollChangeListener onScrollChangeListener;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * -1 means no initial scroll; any other value is the position the linear branch shows at
     * offset 0.
     */
    public int mScrollPosition = -1;

    public static final int TYPE_LINEAR = 0X00;
    public static final int TYPE_GRID = 0X01;

    /**
     * Defaults to -1, and bind builds a manager only when isValidate accepts this value.
     */
    public int mLayoutManagerType = -1;
    public int mSpanCount = 1;
    /**
     * Only the linear branch uses this; the grid branch ignores it.
     */
    public int mOrientation = RecyclerView.HORIZONTAL;

    public RecyclerViewParams() {
        super();
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /**
     * Writes mLayoutManager and the layoutManager field that bindViewInner applies.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        this.layoutManager = layoutManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setOnScrollChangeListener(View.OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    public RecyclerViewParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    @Override
    public void bindViewInner(Activity activity, RecyclerView view, ItemClickCallback listener,
                              @NonNull Bundle params, int position) {
        super.bindViewInner(activity, view, listener, params, position);
        if (adapter != null) {
            view.setAdapter(adapter);
        }
        if (itemAnimator != null) {
            view.setItemAnimator(itemAnimator);
        }
        // The platform scroll-change listener exists only from API 23, so on older devices a
        // stored listener is simply not set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (onScrollChangeListener != null) {
                view.setOnScrollChangeListener(onScrollChangeListener);
            }
        }
        if (onScrollListener != null) {
            // addOnScrollListener appends, so the listener is removed first to keep a single
            // registration when the same view is bound repeatedly.
            view.removeOnScrollListener(onScrollListener);
            view.addOnScrollListener(onScrollListener);
        }
        // A layout manager passed in is attached before the type-driven branch below, which may
        // then swap in a new one.
        if (layoutManager != null) {
            view.setLayoutManager(layoutManager);
        }
        if (isValidate(mLayoutManagerType)) {
            switch (mLayoutManagerType) {
                case TYPE_LINEAR:

                    // For example, TYPE_LINEAR with HORIZONTAL orientation and scroll position 4
                    // builds a horizontal LinearLayoutManager whose pending scroll puts item 4 at
                    // the start edge once the RecyclerView lays out.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                    layoutManager.setOrientation(mOrientation);

                    if (mScrollPosition != -1) {
                        layoutManager.scrollToPositionWithOffset(mScrollPosition, 0);
                    }
                    view.setLayoutManager(layoutManager);
                    break;
                case TYPE_GRID:
                    // The grid branch uses mSpanCount (1 by default) and GridLayoutManager's
                    // default vertical orientation, and it applies no initial scroll.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), mSpanCount);
                    view.setLayoutManager(gridLayoutManager);
                    break;
            }
        }
    }
}
