package com.dallevex.pitaya.accompany.skilllist;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.pitaya.accompany.api.domain.MasterCategoryItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.DensityUtil4;

/**
 * Outer list that holds one row per category, and each row holds its own grid of skills.
 */
public final class PitayaSkillListCategoryAdapter
        extends RecyclerView.Adapter<PitayaSkillListCategoryAdapter.CategoryViewHolder> {

    /**
     * Column count of each inner skill grid.
     */
    public static final int SPAN_SIZE = 4;

    /**
     * This adapter owns the list and only ever fills it from a copy, so later changes to the
     * caller's list do not affect it.
     */
    public final List<MasterCategoryItem> data = new ArrayList<>();

    public final Activity activity;

    public PitayaSkillListCategoryAdapter(@NonNull Activity activity) {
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

    public void setData(@Nullable List<MasterCategoryItem> list) {
        data.clear();
        // A null list leaves the adapter empty and is not an error.
        if (list != null) data.addAll(list);
        // Full refresh, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link CategoryViewHolder#itemView} to reflect the item at the given
     * position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        MasterCategoryItem item = data.get(position);

        holder.titleView.setText(item.getCategory());
        // A new layout manager and a new adapter are created on every bind, so a recycled row
        // never shows the grid of the category it last held.
        holder.skillRecycler.setLayoutManager(new GridLayoutManager(holder.skillRecycler.getContext(), SPAN_SIZE));
        // The inner adapter keeps the item's own skill list rather than a copy.
        PitayaSkillListItemAdapter adapter = new PitayaSkillListItemAdapter(item.getSkillList(), activity);
        holder.skillRecycler.setAdapter(adapter);
        // The new adapter starts from its current data.
        adapter.notifyDataSetChanged();
    }

    /**
     * Called when RecyclerView needs a new {@link CategoryViewHolder} of the given type to
     * represent an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound
     *                 to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new CategoryViewHolder that holds a View of the given view type.
     */
    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pitaya_search_skill_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final RecyclerView skillRecycler;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            skillRecycler = itemView.findViewById(R.id.skill_list);
        }
    }

    public static class CategorySpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * The 12dp value is turned into pixels once, when the decoration is created.
         */
        public final int bottomSpacing = DensityUtil4.dpToPx(12.0);

        /**
         * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
         * the number of pixels that the item view should be inset by, similar to padding or margin.
         * The default implementation sets the bounds of outRect to 0 and returns.
         * <p>
         * <p>
         * If this ItemDecoration does not affect the positioning of item views, it should set
         * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
         * before returning.
         * <p>
         * <p>
         * If you need to access Adapter for additional data, you can call
         * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
         * View.
         *
         * @param outRect Rect to receive the output.
         * @param view    The child view to decorate
         * @param parent  RecyclerView this ItemDecoration is decorating
         * @param state   The current state of RecyclerView.
         */
        @Override
        public void getItemOffsets(Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            // Only bottom spacing is applied, so each category row, the last one included, gets
            // 12dp below it.
            outRect.set(0, 0, 0, bottomSpacing);
        }
    }
}
