/*
 * A RecyclerView adapter that fakes an endless banner by reporting many more items than it holds
 * and mapping each adapter position back to a real data index. Subclasses create and fill holders
 * through IViewHolder. onBindViewHolder converts the position with BannerUtils.getRealPosition and
 * passes the matching element, the real index and the real count to onBindView. increaseCount
 * switches the looping layout on or off, and only whether it is zero matters.
 */
package com.dallevex.lizard.component.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements IViewHolder<T, VH>, IBannerAdapter {

    /**
     * Never null after construction, because setDatas replaces null with an empty list.
     */
    public List<T> mDatas = new ArrayList<>();
    /**
     * Holds the holder bound most recently, overwritten on every bind.
     */
    public VH mViewHolder;
    public Handler mHandler;
    public OnBannerListener mOnBannerListener;
    public int increaseCount = 2;
    public long mScrollTime;


    public BannerAdapter(List<T> mDatasList, long scrollTime) {
        setDatas(mDatasList);
        this.mScrollTime = scrollTime;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Indexes the real data list, passing null to ListUtils.get as the fallback value.
     */
    public T getData(int position) {
        return ListUtils.get(mDatas, position, null);
    }

    @Override
    public int getItemCount() {
        if(increaseCount == 0){
            return getRealCount();
        }

        //数量>1时，数据重复2000倍，再在左右各多加一个，用于loop滚动
        return getRealCount() > 1 ? getRealCount() + (getRealCount() * 2 * 1000) + 2 : getRealCount();
    }

    @Override
    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public int getRealPosition(int position) {
        return BannerUtils.getRealPosition(increaseCount != 0, position, getRealCount());
    }

    public VH getViewHolder() {
        return mViewHolder;
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        //这里实际position不是真实的数值，因为左+1，因此需要换算成数据对应的真实位置
        mViewHolder = holder;
        // Maps the looped adapter position to a data index. With 5 items, position 0 maps to index
        // 4.
        int realPosition = getRealPosition(position);
        onBindView(holder, ListUtils.get(mDatas, realPosition, null), realPosition, getRealCount());
        // The listener is attached only if one is set at bind time. It reports the adapter
        // position, not realPosition.
        if (mOnBannerListener != null) {
            //设置监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnBannerListener.OnBannerClick(position);
                }
            });
        }
    }

    public void setDatas(List<T> datas) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through.
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    @Override
    public void setOnBannerListener(OnBannerListener mOnBannerListener) {
        this.mOnBannerListener = mOnBannerListener;
    }

    @Override
    public void setIncreaseCount(int increaseCount) {
        this.increaseCount = increaseCount;
    }

    @Override
    public RecyclerView.Adapter asAdapter() {
        return this;
    }
}
