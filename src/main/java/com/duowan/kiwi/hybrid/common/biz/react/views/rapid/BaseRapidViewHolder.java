/*
 * Serves as the base holder for React-backed list cells. The item view is cast to RapidItemView,
 * so any other view type throws ClassCastException at construction. updateIndex stores a (section,
 * position) pair that getSection and getItemPosition read. Subclasses supply bind, and click
 * listeners receive the pair.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactInstanceManager;

import java.util.Map;

public abstract class BaseRapidViewHolder extends RecyclerView.ViewHolder {

    public final RapidItemView rapidItemView;
    public Pair<Integer, Integer> itemIndex;
    public OnItemClickListener itemClickListener;

    public BaseRapidViewHolder(@NonNull View itemView, int aViewType, int aAdapterPosition) {
        super(itemView);
        this.rapidItemView = (RapidItemView) itemView;
    }

    /**
     * Reads itemIndex, which is null until updateIndex is called, so calling this before then
     * throws NullPointerException.
     */
    public int getSection() {
        return itemIndex.first;
    }

    public int getItemPosition() {
        return itemIndex.second;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateIndex(Pair<Integer, Integer> index) {
        this.itemIndex = index;
    }

    public abstract void bind(ReactInstanceManager reactInstanceManager, String bundleName, int height, Map<String, Object> itemDesc);

    /**
     * The third argument carries whatever value the subclass passes; ItemViewHolder passes its
     * constructor's aAdapterPosition.
     */
    public interface OnItemClickListener {
        void onItemClick(int section, int position, int viewType);
    }
}
