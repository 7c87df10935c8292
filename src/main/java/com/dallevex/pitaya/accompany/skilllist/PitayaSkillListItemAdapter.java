package com.dallevex.pitaya.accompany.skilllist;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.ui.utils.ClickUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.pitaya.accompany.api.domain.MasterSkillItem;
import com.dallevex.pitaya.accompany.util.MasterStatistic;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.KRouterCore;

/**
 * Grid of skills inside one category; tapping a skill opens the search list and reports the pick
 * to the calling activity.
 */
public class PitayaSkillListItemAdapter extends RecyclerView.Adapter<PitayaSkillListItemAdapter.SkillViewHolder2> {
    public final List<MasterSkillItem> data;
    public final Activity activity;

    public PitayaSkillListItemAdapter(List<MasterSkillItem> items, Activity activity) {
        // The list is kept by reference and not copied; if it is null, getItemCount throws.
        this.data = items;
        this.activity = activity;
    }

    /**
     * Get the data item count.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link ViewHolder#itemView} to reflect the item at the given
     * position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull SkillViewHolder2 holder, int position) {
        MasterSkillItem item = data.get(position);
        holder.nameView.setText(item.getName());
        holder.iconView.setImageURI(item.getIcon());
        holder.itemView.setOnClickListener(new ClickUtil() {
            @Override
            public void click(@NotNull View v) {
                // The search screen is opened with both the skill name and id.
                KRouterCore.builderFromString("pitayasearch/searchList")
                        .withString("skill_name", item.getName())
                        .withInt("skill_id", item.getId()).navigate(activity);
                // The position is read when the click happens, so it can be -1 if the item was
                // removed after it was bound.
                MasterStatistic.clickSkill(item.getName(), holder.getAdapterPosition());
                Intent intent = new Intent();
                intent.putExtra("mItem", item);
                // The result is set but the activity is not finished here; the result is only
                // delivered when the activity finishes.
                activity.setResult(Activity.RESULT_OK,intent);
            }
        });
    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @NonNull
    @Override
    public SkillViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pitaya_search_category_skill_item, parent, false);
        return new SkillViewHolder2(view);
    }

    public static class SkillViewHolder2 extends RecyclerView.ViewHolder {

        public final SimpleDraweeView iconView;

        public final TextView nameView;

        public SkillViewHolder2(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.skill_icon);
            nameView = itemView.findViewById(R.id.skill_name);
        }
    }
}
