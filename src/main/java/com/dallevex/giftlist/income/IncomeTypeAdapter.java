/*
 * Recycler adapter that shows name and count text pairs; every view type inflates the same layout,
 * and IncomeTypeHolder binds one IncomeTypeItem into its two TextViews.
 */
package com.dallevex.giftlist.income;

import android.view.View;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;

public class IncomeTypeAdapter extends BaseRecyclerAdapter<IncomeTypeAdapter.IncomeTypeItem> {

    @Override
    public ItemViewHolder getViewHolder(View whichView, int viewType) {
        return new IncomeTypeHolder(whichView,viewType,IncomeTypeAdapter.this);
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.hysdk_ilgf_item_income_type_stream;
    }

    /**
     * Inner holder; initView looks up the two TextViews before setData writes into them.
     */
    public class IncomeTypeHolder extends ItemViewHolder<IncomeTypeItem, IncomeTypeAdapter> {
        public TextView tvName;
        public TextView tvCount;

        public IncomeTypeHolder(View hostView, int viewType, IncomeTypeAdapter adapter) {
            super(hostView, viewType, adapter);
        }

        @Override
        public void initView(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvCount = view.findViewById(R.id.tv_count);
        }

        @Override
        public void setData(IncomeTypeItem dataSource, int position) {
            // A null item leaves whatever text the recycled row already shows.
            if (dataSource != null) {
                tvName.setText(dataSource.name);
                tvCount.setText(dataSource.count);
            }
        }


    }

    public static class IncomeTypeItem {
        /**
         * count is kept as a String so setText shows it as text rather than treating an int as a
         * resource id.
         */
        public String name;
        public String count;

        public IncomeTypeItem(String name, String count) {
            this.name = name;
            this.count = count;
        }
    }

}
