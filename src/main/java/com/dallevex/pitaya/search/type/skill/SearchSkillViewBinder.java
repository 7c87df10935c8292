/*
 * Binds a SearchSkill to a cell showing its name, icon image and live count. A click opens the
 * item's click action through the ISpringBoard service from ServiceCenter2 and records a skill
 * click under the search type's name.
 */
package com.dallevex.pitaya.search.type.skill;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.pitaya.search.SearchStatistic;
import com.dallevex.pitaya.search.type.SearchType;

import me.drakeet.multitype.ItemViewBinder;

import app.core.ServiceCenter2;

public class SearchSkillViewBinder extends ItemViewBinder<SearchSkill, SearchSkillViewBinder.SkillViewHolder2> {

    /**
     * Used only to label the click statistic.
     */
    public final SearchType mSearchType;

    public SearchSkillViewBinder(SearchType searchType) {
        mSearchType = searchType;
    }

    @Override
    public void onBindViewHolder(@NonNull SkillViewHolder2 holder, @NonNull SearchSkill item) {
        SkillViewHolder2.getNameText(holder).setText(item.getSkillName());
        SkillViewHolder2.getIconView(holder).setImageURI(item.getIcon());
        SkillViewHolder2.getCountText(holder).setText(item.getLiveCount());

        // The listener is set again on every bind, so a recycled holder always acts on its current
        // item.
        holder.itemView.setOnClickListener(v -> {
            // The cast requires the item view's context to be an Activity; any other context
            // throws on click.
            Activity activity = (Activity) holder.itemView.getContext();
            ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
            springBoard.iStart(activity, item.getClickAction());
            SearchStatistic.clickSkillItem(mSearchType.getName());
        });
    }

    @NonNull
    @Override
    public SkillViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.pitaya_item_search_skill_2, parent, false);
        return new SkillViewHolder2(itemView);
    }

    /**
     * Looks up the three child views once when the holder is created, so each bind only reads
     * fields; the static getters return them unchanged.
     */
    public static class SkillViewHolder2 extends RecyclerView.ViewHolder {
        public SimpleDraweeView iconView;
        public TextView nameText;
        public TextView countText;

        public SkillViewHolder2(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.id_icon);
            nameText = itemView.findViewById(R.id.id_name);
            countText = itemView.findViewById(R.id.id_count);
        }

        public static TextView getNameText(SkillViewHolder2 holder) {
            return holder.nameText;
        }

        public static SimpleDraweeView getIconView(SkillViewHolder2 holder) {
            return holder.iconView;
        }

        public static TextView getCountText(SkillViewHolder2 holder) {
            return holder.countText;
        }
    }
}
