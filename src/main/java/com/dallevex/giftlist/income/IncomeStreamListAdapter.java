/*
 * Adapts a list of income records for a ListView with two row layouts. A data row shows payer
 * badges, nickname, item icon and description, time and amount, and an empty-data row has no bound
 * fields. Each StreamItem's itemType selects the row type, layout and holder, and a new StreamItem
 * defaults to the data type. setDataSource either replaces the rows or appends a page while
 * skipping records already shown, and bindView formats time and amount when a row is displayed.
 */
package com.dallevex.giftlist.income;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.LiveIncomeInfo;
import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.duowan.live.common.utils.GuardUtil;
import com.dallevex.mtp.utils.FP;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.core.CrashSafeListUtil;
import app.core.GoldBeanUtils;
import app.core.ImageLoader2;
import app.core.NobleResources;
import app.core.ParseUtil;

public class IncomeStreamListAdapter extends LiveBaseAdapter<IncomeStreamListAdapter.StreamItem> {
    public static final String TAG = "IncomeStreamListAdapter";
    public static final int GIFT_STREAM_ITEM_DATA = 0;
    public static final int GIFT_STREAM_ITEM_EMPTY = 1;


    public IncomeStreamListAdapter(Context context) {
        super(context);
    }

    /**
     * unixtime is in seconds, so it is scaled to milliseconds. For example, 3600 becomes 3600000
     * ms, which shows as 01:00 in a UTC time zone; the device's default time zone applies.
     */
    private String formatTime(long unixtime) {
        Date date = new Date(unixtime * 1000L);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(date);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list, or a position past the data, falls back to the data row type.
        if (!FP.empty(mDataSource)) {
            if (position < mDataSource.size()) {
                StreamItem item = CrashSafeListUtil.get(mDataSource, position, null);
                return item.itemType;
            }
        }
        return GIFT_STREAM_ITEM_DATA;
    }

    @Override
    public ViewHolder2 getViewHolder(View convertView, int itemViewType) {
        switch (itemViewType) {
            case GIFT_STREAM_ITEM_EMPTY:
                EmptyViewHolder eHolder = new EmptyViewHolder();
                eHolder.emptyView = convertView.findViewById(R.id.id_empty_data);
                return eHolder;
            case GIFT_STREAM_ITEM_DATA:
                DataViewHolder dHolder = new DataViewHolder();
                dHolder.nobleIcon = (ImageView) convertView.findViewById(R.id.noble_icon);
                dHolder.guardIcon = (ImageView) convertView.findViewById(R.id.guard_level_logo);
                dHolder.nickText = (TextView) convertView.findViewById(R.id.tv_uid);
                dHolder.descText = (TextView) convertView.findViewById(R.id.tv_gift_name);
                dHolder.itemIcon = (ImageView) convertView.findViewById(R.id.iv_gift);
                dHolder.opTypeText = (TextView) convertView.findViewById(R.id.tv_op_type);
                dHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
                dHolder.totalText = (TextView) convertView.findViewById(R.id.tv_total_pay);
                return dHolder;
        }

        // Unknown view types get no holder.
        return null;
    }

    public void setDataSource(ArrayList<StreamItem> datas, boolean isAddMore) {
        // Three cases: null clears the rows and invalidates the list; appending onto existing rows
        // skips duplicates; anything else, including an append before any rows exist, copies the
        // given list.
        if (datas == null) {
            mDataSource = null;
            notifyDataSetInvalidated();
        } else if (isAddMore && mDataSource != null) {
            for (StreamItem item : datas) {
                if (!containsSameIncome(item)) {
                    CrashSafeListUtil.add(mDataSource, item);
                }
            }
            notifyDataSetChanged();
        } else {
            mDataSource = new ArrayList<StreamItem>(datas);
            notifyDataSetChanged();
        }


    }

    private boolean containsSameIncome(StreamItem item) {
        // Linear scan for each new item, so appending m items onto n rows costs about n*m
        // comparisons.
        for (StreamItem old : mDataSource) {
            // A match is the same object, or both items non-null with the same row type and equal
            // info.
            if (old == item || (old != null && item != null && old.itemType == item.itemType
                    && old.info != null && old.info.equals(item.info))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindView(ViewHolder2 holder_, StreamItem data, int position, int itemViewType) {
        switch (itemViewType) {
            case GIFT_STREAM_ITEM_DATA:
                DataViewHolder holder = (DataViewHolder) holder_;
                // The noble badge shows only for a level above 0.
                if (data.info.tUserInfo.iNobleLevel > 0) {
                    holder.nobleIcon.setVisibility(View.VISIBLE);
                    holder.nobleIcon.setImageResource(NobleResources.getNobleIconResId(data.info.tUserInfo.iNobleLevel));
                } else {
                    holder.nobleIcon.setVisibility(View.GONE);
                }
                GuardUtil.setGuard(holder.guardIcon, data.info.tUserInfo.iGuardLevel);

                // Writes the changed URL back into the record, so a.png&w=10 becomes a.png?w=10
                // and later binds find no & left.
                data.info.sItemIcon = data.info.sItemIcon.replace("&", "?");
                ImageLoader2.loadImage(holder.itemIcon.getContext(),
                        holder.itemIcon,
                        data.info.sItemIcon,
                        R.drawable.gift_stream_default_item);

                holder.nickText.setText(data.info.tUserInfo.sNick);
                holder.timeText.setText(formatTime(data.info.lPayTime));
                holder.totalText.setText(ParseUtil.format(GoldBeanUtils.convertAmount(data.info.lTotalPay)));
                holder.opTypeText.setText(data.info.sOpType);
                // For example, desc Rose, count 3 and continuous text combo produce Rose x3 combo.
                holder.descText.setText(data.info.sItemDesc+" x"+ data.info.iItemCount+" "+ data.info.sContinuOpCount);



                break;

            case GIFT_STREAM_ITEM_EMPTY:
                EmptyViewHolder holder1 = (EmptyViewHolder) holder_;

                break;
        }
    }

    @Override
    public int getLayoutId(int itemViewType) {
        switch (itemViewType) {
            case GIFT_STREAM_ITEM_DATA:
                return R.layout.view_income_stream_list_item;
            case GIFT_STREAM_ITEM_EMPTY:
                return R.layout.gift_stream_empty_data;
        }
        // Unknown types get no layout id.
        return 0;
    }

    public static class StreamItem {
        /**
         * The constructor never sets this, so it starts at 0, the data row type.
         */
        public int itemType;
        /**
         * setDataSource matches items by itemType and by this info's equals, which compares
         * every income field; this class's own equals is not overridden.
         */
        public LiveIncomeInfo info;

        public StreamItem(LiveIncomeInfo info) {
            this.info = info;
        }
    }

    public static class EmptyViewHolder extends LiveBaseAdapter.ViewHolder2 {
        public View emptyView;
    }

    public static class DataViewHolder extends LiveBaseAdapter.ViewHolder2 {
        public ImageView nobleIcon;
        public ImageView guardIcon;
        public TextView nickText;
        public TextView descText;
        public ImageView itemIcon;
        public TextView opTypeText;
        public TextView timeText;
        public TextView totalText;
    }
}
