/*
 * Builds view holders for a quiz history list and for a list footer. Each method creates the
 * holder around an inflated row view and fills the holder's public view fields from that row.
 * Callers must pass a view inflated from the matching layout, because every field comes from
 * findViewById on that view.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.gambling.impl.viewholder.GamblingViewHolderContainer;

/**
 * 竞猜相关view holder的工厂类
 *
 */
public class GamblingViewHolderFactory {

    /**
     * 创建竞猜历史列表项的ViewHolder
     */
    public static GamblingViewHolderContainer.GamblingHistoryViewHolder createHistoryViewHolder(View convertView) {
        GamblingViewHolderContainer.GamblingHistoryViewHolder vh = new GamblingViewHolderContainer.GamblingHistoryViewHolder(convertView);
        // Any id missing from the row's layout leaves its field null, so code that binds these
        // fields depends on the layout holding every id listed here.
        vh.rankContainer = convertView.findViewById(R.id.gambling_history_item_rank_container);
        vh.dividerView = convertView.findViewById(R.id.gambling_history_item_rank_divider);
        vh.dateText = convertView.findViewById(R.id.gambling_history_item_date);
        vh.resultContainer = convertView.findViewById(R.id.gambling_history_item_result_container);
        vh.amountText = convertView.findViewById(R.id.gambling_history_item_amount);
        vh.resultIcon = convertView.findViewById(R.id.gambling_history_item_result_icon);
        vh.oddsText = convertView.findViewById(R.id.gambling_history_item_odds);
        vh.timeText = convertView.findViewById(R.id.gambling_history_item_time);
        vh.statusText = convertView.findViewById(R.id.gambling_history_item_status);
        vh.nameText = convertView.findViewById(R.id.gambling_history_item_name);
        vh.stakeText = convertView.findViewById(R.id.gambling_history_item_stake);
        vh.bottomDivider = convertView.findViewById(R.id.gambling_history_item_divider);
        vh.avatarImage = convertView.findViewById(R.id.gambling_history_item_role_image);

        return vh;
    }

    /**
     * 创建RecycleList页脚文本ViewHolder
     */
    public static RecyclerView.ViewHolder createFooterViewHolder(View convertView) {
        GamblingViewHolderContainer.RecycleListFooterTextHolder holder = new GamblingViewHolderContainer.RecycleListFooterTextHolder(convertView);
        // The footer holder gets only its text and container views, and it is returned as the
        // plain RecyclerView.ViewHolder type.
        holder.footerText = convertView.findViewById(R.id.list_footer_text);
        holder.footerContainer = convertView.findViewById(R.id.footer_container);

        return holder;
    }

}
