/*
 * RecyclerView base for the report lists. Each data item is wrapped in an ItemWrapper with a long
 * id. The list tracks one selected id and a set of treated ids. Subclasses supply the wrapper, the
 * holder and the bind step, and the anonymous RecyclerArkAdapter built in init forwards to them.
 * The list is also the holders' HolderCallback: row clicks change mSelectedId and refresh only the
 * affected rows, while button clicks go to the OnItemActionListener. setData resets selection and
 * treated state, and notifyItemTreated marks finished items so they can no longer be clicked.
 */
package com.duowan.kiwi.tipoff.impl.report.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.ui.adapter.RecyclerArkAdapter;
import com.duowan.kiwi.ui.widget.recycler.layoutmanager.ListLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.ListUtils;
import app.core.CollectionUtils;

public abstract class AbsReportList<T, VH extends AbsReportHolder> extends RecyclerView implements AbsReportHolder.HolderCallback<T> {

    public static final int INVALID_LAYOUT_ID = 0;
    /**
     * Means no selection, and is also the not-found result of findIndexByItemId.
     */
    public static final int INVALID_ID = -1;

    public RecyclerArkAdapter<ItemWrapper<T>, VH> mAdapter; //data wrapper 需要包装数据类型
    public long mSelectedId = INVALID_ID; //只能选择一个 那么只存一个就可以了
    public Set<Long> mTreatedIdSet; //已处理的item的Id则无法再被选择
    public boolean mEnableSingleSelection = true;//允许单选（保证同时只有一个可以被举报）
    public OnItemActionListener<T> mItemActionListener;


    /**
     * Each constructor calls this after super, so mAdapter and mTreatedIdSet exist before any bind
     * or click callback runs.
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyle) {
        setLayoutManager(new ListLayoutManager(context));
        setItemAnimator(new DefaultItemAnimator());
        mTreatedIdSet = new HashSet<>();

        int itemLayoutId = getItemLayoutId();
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.item_layout_res}, defStyle, 0);
            // A layout id from getItemLayoutId wins. The item_layout_res attribute is read only
            // when that method returns INVALID_LAYOUT_ID. With no attrs and no override, the
            // adapter gets INVALID_LAYOUT_ID.
            itemLayoutId = itemLayoutId == INVALID_LAYOUT_ID ? array.getResourceId(0, INVALID_LAYOUT_ID) : itemLayoutId;
            array.recycle();
        }
        mAdapter = new RecyclerArkAdapter<ItemWrapper<T>, VH>(context, 10, new int[]{itemLayoutId}) {
            @Override
            public void onBindViewHolder(VH holder, @Nullable ItemWrapper<T> item, int position) {
                AbsReportList.this.onBindViewHolder(holder, item, position);
            }

            @Override
            public VH onCreateViewHolder(@NonNull View itemView, int viewType) {
                return AbsReportList.this.createViewHolder(itemView);
            }
        };

        setAdapter(mAdapter);
    }

    public abstract ItemWrapper<T> createItemWrapper(T item, int index);

    public int getItemLayoutId() { //兼容在xml中设置item layout 和代码中设置item layout两种方式
        return INVALID_LAYOUT_ID;
    }

    public abstract VH createViewHolder(@NonNull View itemView);

    public abstract void onBindViewHolder(VH holder, ItemWrapper<T> wrapper, int position);

    private void notifyItemById(long itemId) { //需要刷新对应条目的情况:当前选中条目、被点击条目
        int target = findIndexByItemId(itemId);
        // findIndexByItemId returns -1 for an id no longer present, so ids from replaced data are
        // skipped.
        if (target >= 0 && mAdapter.getItemCount() > target) { //需要保证条目存续
            mAdapter.notifyItemChanged(target); //单选 一次性刷新一个 局部刷新即可
        }
    }

    public void disableSingleSelection() {
        mEnableSingleSelection = false;
    }

    public boolean enableSingleSelection() {
        return mEnableSingleSelection;
    }

    public int findIndexByItemId(long itemId) {
        // A linear scan by id, not by index. Example: setData with [a, null, c] gives wrappers
        // with ids 0 and 2 at positions 0 and 1, so findIndexByItemId(2) returns 1.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ItemWrapper<T> wrapper = mAdapter.getItem(i);
            if (wrapper.itemId == itemId) {
                return i;
            }
        }
        return INVALID_ID;
    }

    @Override
    public boolean isItemSelected(ItemWrapper<T> wrapper) {
        // With single selection disabled, every untreated row counts as selected and shows its
        // button.
        return !enableSingleSelection() || mSelectedId == wrapper.itemId;
    }

    @Override
    public boolean isItemTreated(ItemWrapper<T> wrapper) {
        return CollectionUtils.contains(mTreatedIdSet, wrapper.itemId, false);
    }

    @Override
    public void onItemViewClicked(int position, ItemWrapper<T> wrapper) { //只有在未处理的条目单选..
        if (enableSingleSelection()) {
            long previousId = mSelectedId;
            // Example: selected id 2, then the row with id 5 is clicked. mSelectedId becomes 5,
            // the row with id 2 is refreshed to drop its button, and the clicked position is
            // refreshed. Clicking the row with id 5 again sets the selection back to INVALID_ID.
            if (previousId == wrapper.itemId) {
                mSelectedId = INVALID_ID;
            } else {
                mSelectedId = wrapper.itemId;
                if(previousId != INVALID_ID) { //INVALID_ID下标越界..,已被处理过的条目不会走到这里
                    notifyItemById(previousId);
                }
            }
            mAdapter.notifyItemChanged(position); // 局部刷新自己比较好
        }
    }

    @Override
    public void onItemBtnClicked(int position, ItemWrapper<T> wrapper) {
        if (mItemActionListener != null) {
            // The listener receives the wrapper's id, which is the value notifyItemTreated expects
            // later.
            mItemActionListener.onItemBtnClick(wrapper.itemId, wrapper.item, position);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final void setData(List<T> data) {
        // Ids come from list indexes, so a kept selected or treated id would point at an unrelated
        // row of the new data. Both are reset before the items are replaced.
        CollectionUtils.clear(mTreatedIdSet);
        mSelectedId = INVALID_ID;
        List<ItemWrapper<T>> list;
        if (data == null || data.isEmpty()) {
            list = new ArrayList<ItemWrapper<T>>(0);
        } else {
            list = new ArrayList<ItemWrapper<T>>(data.size());
            for (int i = 0; i < data.size(); i++) {
                T item = ListUtils.get(data, i, null);
                // Null items are skipped but still use up their index i as a wrapper id, so ids
                // can have gaps.
                if (item != null) {
                    ListUtils.add(list, createItemWrapper(item, i));
                }
            }
        }
        mAdapter.setItem(list, true);
    }

    /**
     * 处理完毕的需要在界面中间相应标识
     *
     * @param itemId 标识条目
     */
    public final void notifyItemTreated(long itemId) {
        CollectionUtils.add(mTreatedIdSet, itemId);
        // A selected item that becomes treated is deselected, so a later click on another row does
        // not try to refresh it as the previous selection.
        if (enableSingleSelection() && mSelectedId == itemId) { //在此之前是被选中的状态，取消选择
            mSelectedId = INVALID_ID;
        }
        // The id is recorded before the refresh, so the rebind sees the row as treated and
        // switches it to the disabled look.
        notifyItemById(itemId);
    }

    /**
     * 设置条目按钮点击的监听
     */
    public final void setItemActionListener(OnItemActionListener<T> itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    public AbsReportList(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AbsReportList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AbsReportList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public interface OnItemActionListener<T> {

        void onItemBtnClick(long id, T data, int position);

    }

    /**
     * All selection and treated lookups compare itemId. The constructor sets it to the list index.
     */
    public static abstract class ItemWrapper<T> {

        public T item;

        public long itemId;

        public ItemWrapper(T item, int index) {
            this.item = item;
            this.itemId = index;
        }
    }
}
