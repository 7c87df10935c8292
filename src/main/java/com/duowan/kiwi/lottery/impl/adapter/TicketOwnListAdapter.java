/*
 * Lists the user's owned tickets, with one row per package item showing its count, its expiry date
 * and a divider. updateTicketList swaps in the caller's list and redraws everything. Each bind
 * formats the item at its position, and hides the divider on the last row.
 */
package com.duowan.kiwi.lottery.impl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.UserPackageItemInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.lottery.impl.R;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.ListUtils;

public class TicketOwnListAdapter extends RecyclerView.Adapter<TicketOwnListAdapter.TicketHolder>{

    public Context mContext;
    /**
     * Starts as an empty list, so the adapter shows no rows before the first update.
     */
    public ArrayList<UserPackageItemInfo> mTicketList = new ArrayList<>();

    public TicketOwnListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        if(!FP.empty(mTicketList)) {
            return mTicketList.size();
        }
        return 0;
    }

    public void updateTicketList(final ArrayList<UserPackageItemInfo> list) {
        // Clears the old list before replacing it, unless the same list is passed again, which also
        // empties any list the caller still holds from an earlier call; a null list shows no rows.
        if (mTicketList != list) { ListUtils.clear(mTicketList); }
        mTicketList = list;
        notifyDataSetChanged();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(TicketHolder holder, int position) {
        // An empty or null list leaves the row's views unchanged.
        if(!FP.empty(mTicketList)) {
            UserPackageItemInfo item = ListUtils.get(mTicketList, position, null);
            if (item == null) {
                return;
            }
            // Groups digits with the default locale's separator, for example 12345 becomes
            // "12,345" in an English locale.
            holder.countText.setText(String.format("%,d", item.lItemCount));

            // an expire time of 0 means the ticket never expires
            String date;
            if (item.lExpireTime == 0) {
                date = BaseApp.gContext.getString(R.string.ticket_end_date);
            } else {
                // For example, an expiry timestamp in mid-March of some year is shown as that
                // year's date in the form "yyyy.MM.dd".
                date = DecimalFormatHelper.formatTimestamp("yyyy.MM.dd", item.lExpireTime);
            }
            holder.expireText.setText(BaseApp.gContext.getString(R.string.ticket_expire_date, date));

            // With 3 tickets, rows 0 and 1 show the divider and row 2, the last, hides it.
            holder.divider.setVisibility(position == mTicketList.size() - 1?View.GONE:View.VISIBLE);
        }
    }

    @Override
    public TicketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own layout params are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ticket_own_view,null);
        return new TicketHolder(view);
    }

    public class TicketHolder extends RecyclerView.ViewHolder {

        public TextView countText;
        public TextView expireText;
        public View divider;

        public TicketHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.tv_ticket_count);
            expireText = itemView.findViewById(R.id.tv_ticket_expire_date);
            divider = itemView.findViewById(R.id.ticket_divider);
        }
    }
}
