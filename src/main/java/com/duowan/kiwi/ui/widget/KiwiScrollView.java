/*
 * Builds a horizontally scrolling strip from a ScrollAdapter, adding every item's view at once to
 * one inner horizontal LinearLayout with no recycling. setAdapter hooks a listener into the
 * adapter, so each notifyDataChange leads through onAdapterDataChanged and refresh to a full
 * rebuild. Each rebuild removes all child views, inflates a fresh view for every item and records
 * it in mCache under its item.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ViewInflater;

/**
 * 利用HorizontalScrollView的水平滚动能力
 * 它内部包含一个水平的LinearLayout，子View由ScrollAdapter提供。
 */
public class KiwiScrollView extends HorizontalScrollView {
    /**
     * holder
     */
    public LinearLayout mContain;
    /**
     * Created on the first rebuild and refilled on every rebuild, mapping each item to the view
     * built for it.
     */
    public Map<Object, View> mCache;
    public ScrollAdapter mScrollAdapter;


    public KiwiScrollView(Context context) {
        super(context);
        initContainer(context);
    }


    public KiwiScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer(context);
    }

    public KiwiScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContainer(context);
    }

    public final void initContainer(Context context) {
        mContain = new LinearLayout(context);
        mContain.setOrientation(LinearLayout.HORIZONTAL);
        mContain.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The container is this scroll view's one direct child, which is all a
        // HorizontalScrollView allows; items go inside it.
        addView(mContain, lp);
    }

    public static void onAdapterDataChanged(final KiwiScrollView widget) {
        widget.refresh();
    }

    public final void rebuildViews() {
        // Every rebuild discards all existing views, so per-view state such as scroll or input is
        // lost.
        mContain.removeAllViews();
        if (mCache == null) {
            mCache = new HashMap<>();
        }
        MapUtils.clear(mCache);
        for (int i = 0; i < mScrollAdapter.getCount(); ++i) {
            View view = mScrollAdapter.getView(getContext(), i);
            MapUtils.put(mCache, mScrollAdapter.getItem(i), view);
            mContain.addView(view);
        }
    }

    public final void refresh() {
        rebuildViews();
    }

    public ScrollAdapter getAdapter() {
        return mScrollAdapter;
    }

    public void setAdapter(ScrollAdapter scrollAdapter) {
        if (mScrollAdapter != null) {
            // Detaches the old adapter so that its notifications no longer rebuild this view.
            mScrollAdapter.dataChangeListener = null;
        }
        mScrollAdapter = scrollAdapter;
        if (mScrollAdapter == null) {
            // With a null adapter, the old children stay on screen.
            return;
        }
        mScrollAdapter.dataChangeListener = new ScrollAdapter.DataChangeListener() {
            @Override
            public void onDataChanged() {
                KiwiScrollView.onAdapterDataChanged(KiwiScrollView.this);
            }
        };
        rebuildViews();
    }

    public static abstract class ScrollAdapter<T> {
        public DataChangeListener dataChangeListener;

        public abstract int getCount();

        public abstract T getItem(int position);

        public abstract int getItemType(T item);

        public abstract void viewBind(View view, T item);

        public View getView(Context context, int position) {
            T item = getItem(position);
            // The value from getItemType is inflated directly as a layout resource, not used as a
            // type index.
            int vlid = getItemType(item);
            View view = ViewInflater.inflate(context, vlid);
            viewBind(view, item);
            return view;
        }

        public interface DataChangeListener {
            void onDataChanged();
        }

        public void notifyDataChange() {
            // Without an attached view, the notification does nothing.
            if (dataChangeListener != null) {
                dataChangeListener.onDataChanged();
            }
        }
    }

}
