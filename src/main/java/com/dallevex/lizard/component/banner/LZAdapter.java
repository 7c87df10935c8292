/*
 * A banner adapter whose data items are ready-made Views. Each inflated holder is a container that
 * receives the data view when it is bound. Because looping maps many adapter positions to the same
 * View, binding moves that View out of whatever parent currently holds it before adding it.
 */
package com.dallevex.lizard.component.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LZAdapter extends BannerAdapter<View, LZAdapter.ViewHolder> {

    public Banner mBanner;

    public LZAdapter(List<View> mDatas, long scrollTime, Banner banner) {
        super(mDatas, scrollTime);
        mBanner = banner;
    }

    @Override
    public void onBindView(ViewHolder holder, View data, int position, int size) {
        View itemContainer = holder.itemView;
        if (itemContainer instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) itemContainer;
            vg.removeAllViews();
        }

        // A View can have only one parent, and addView fails if it is already attached. Detaching
        // it here lets the same page move between holders.
        if (null != data && data.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) data.getParent();
            parent.removeView(data);
        }

        if (data != null) {
            // Relies on the inflated item layout having a ViewGroup at its root.
            ViewGroup v = (ViewGroup) holder.itemView;
            v.addView(data);
        }
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_lz, parent, false);
        // Stores the owning Banner on each item view, under a fixed tag id, for later lookup from
        // that view.
        view.setTag(R.id.banner_view_tag_index, mBanner);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
