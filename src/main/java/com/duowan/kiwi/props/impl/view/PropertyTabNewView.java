/*
 * A horizontal RecyclerView of PropertyTabItem cells; the inner TabAdapter holds both the tab list
 * and the selected position. It starts with two tabs, PropTab.getDefault() and
 * PropTab.getPackage(), and updateTabData replaces the list. A click on a cell goes through
 * setSelection, which updates the adapter and notifies the listener only when the index changes.
 * updateTabData notifies the listener with the current index after every replacement, even when
 * the index is unchanged. Id lookups scan from the last item backwards and return -1 or null when
 * nothing matches.
 */
package com.duowan.kiwi.props.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ListUtils;

import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.bean.PropTab;
import com.duowan.kiwi.ui.adapter.RecyclerArkAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性分页选择按钮
 *
 */
public class PropertyTabNewView extends RecyclerView {
    public OnItemSelectListener mOnItemSelectListener;
    public TabAdapter mTabAdapter;

    public PropertyTabNewView(Context context) {
        super(context);
        initViews(context);
    }

    public PropertyTabNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PropertyTabNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void updateTabData(@NonNull List<PropTab> data) {
        // The selected position is neither reset nor clamped here; the listener is then told the
        // current index, even if it is unchanged.
        mTabAdapter.updateData(data);
        if (null != mOnItemSelectListener) {
            mOnItemSelectListener.onItemSelected(getSelection());
        }
    }

    @Nullable
    public PropTab getTabData(int selection) {
        return mTabAdapter.getItem(selection);
    }

    public String getSelectionTabName() {
        return mTabAdapter.getSelectionTabName();
    }

    public int getSelectionTabId() {
        return mTabAdapter.getSelectionTabId();
    }

    public int getSelection() {
        return mTabAdapter.getSelection();
    }

    public final void initViews(Context context) {
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // With no item animator, the full rebinds from notifyDataSetChanged run without change
        // animations.
        setItemAnimator(null);
        List<PropTab> data = new ArrayList<>();
        ListUtils.add(data, PropTab.getDefault());
        ListUtils.add(data, PropTab.getPackage());
        // The adapter is assigned inside the call, so every other method can use mTabAdapter once
        // the constructor has finished; the number is the layout used for each cell.
        setAdapter(mTabAdapter = new TabAdapter(context, data, 2131494931));
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    public final void setSelection(int selection) {
        // Selecting the already selected index does nothing, so repeated clicks on the same tab
        // send no callback.
        if (mTabAdapter.getSelection() == selection) {
            return;
        }
        mTabAdapter.setSelection(selection);
        if (null != mOnItemSelectListener) {
            mOnItemSelectListener.onItemSelected(selection);
        }
    }

    @NonNull
    public List<PropTab> getTabData() {
        return mTabAdapter.getItems();
    }

    public final int indexOf(PropTab propTab) {
        // Matches by the tab's id, not by object identity; a null propTab throws
        // NullPointerException.
        return indexOf(propTab.id);
    }

    public final int indexOf(int id) {
        return mTabAdapter.indexOf(id);
    }

    public final int getCount() {
        return mTabAdapter.getItemCount();
    }

    public final PropTab findTabById(int id) {
        return mTabAdapter.find(id);
    }

    public interface OnItemSelectListener {
        void onItemSelected(int tabIndex);
    }

    public void setDisplayStyle(@NonNull PropItemFrame.Style style) {
        // Selects one of two color resource ids by style; the adapter stores the id and applies it
        // to every cell on the next rebind.
        mTabAdapter.setTextColor(style == PropItemFrame.Style.GAME_LANDSCAPE ?
                2131101343 :
                2131101344);
    }

    public static class TabViewHolder extends ViewHolder {
        public final PropertyTabItem tabItem;

        public TabViewHolder(View view) {
            super(view);
            tabItem = (PropertyTabItem) view;
        }
    }

    public class TabAdapter extends RecyclerArkAdapter<PropTab, TabViewHolder> {
        /**
         * mSelection is the position of the selected tab, and mTextColor is the color resource id
         * given to each cell, 0 until setDisplayStyle is called.
         */
        public int mSelection = 0;
        public int mTextColor = 0;

        public PropTab find(int id) {
            // The scan runs from the end, so when two tabs share an id the later one is returned.
            for (int i = getItemCount() - 1; i >= 0; i--) {
                PropTab tabData = getItem(i);
                if (tabData.id == id) {
                    return tabData;
                }
            }
            return null;
        }

        public void updateData(List<PropTab> data) {
            setItem(data, true);
        }

        private @NonNull
        PropTab getItemNullOrDefault(@IntRange(from = 0) int position, PropTab def) {
            PropTab item = getItem(position);
            // When getItem yields null for the position, the default tab stands in, so callers
            // reading .id or .name always get a tab.
            return null != item ? item : def;
        }

        public int getSelectionTabId() {
            return getItemNullOrDefault(mSelection, PropTab.getDefault()).id;
        }

        public String getSelectionTabName() {
            return getItemNullOrDefault(mSelection, PropTab.getDefault()).name;
        }

        public int indexOf(int id) {
            // The scan runs backwards, so the last tab with a matching id wins; -1 means no match.
            for (int i = getItemCount() - 1; i >= 0; i--) {
                PropTab tab = getItem(i);
                if (tab.id == id) {
                    return i;
                }
            }
            return -1;
        }

        public TabAdapter(@NonNull Context context, List<PropTab> items, @LayoutRes @NonNull int... layoutId) {
            super(context, items, layoutId);
        }

        @Override
        public void onBindViewHolder(TabViewHolder holder, @Nullable PropTab item, int position) {
            // The selection is compared by position, so only one cell is marked selected.
            holder.tabItem.setSelected(mSelection == position);
            holder.tabItem.setTextColor(mTextColor);
            holder.tabItem.setText(item.name);
            holder.tabItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click goes through the outer setSelection, so the unchanged-index check
                    // and the listener callback both apply.
                    PropertyTabNewView.this.setSelection(position);
                }
            });
        }

        @Override
        public TabViewHolder onCreateViewHolder(@NonNull View v, int viewType) {
            return new TabViewHolder(v);
        }

        public int getSelection() {
            return mSelection;
        }

        public void setSelection(int selection) {
            mSelection = selection;
            // A full rebind is used so that both the old and the new selected cell redraw.
            notifyDataSetChanged();
        }

        public void setTextColor(int color) {
            mTextColor = color;
            notifyDataSetChanged();
        }
    }
}
