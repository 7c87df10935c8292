/*
 * Binds a list of master skills to grid cells showing an icon and a name, and marks as selected
 * the cell whose skill id equals mSelSkillId. A click in a SkillViewHolder calls back into
 * onSubItemClick, which moves the selected id and rebinds the whole list. mSelectedItem is set
 * both on click and while the selected row is bound. getSelectedItem therefore stays null until
 * that row has been bound or a cell has been clicked.
 */
package com.duowan.kiwi.accompany.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanyTag;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import ryxq.ImageOptionsProvider;
import app.core.ListUtils;

public class SkillsAdapter extends RecyclerView.Adapter<SkillsAdapter.SkillViewHolder> implements
        AbstractSkillPopupWindow.OnSkillItemClick {

    public Context mContext;
    @NotNull
    public final ArrayList<AccompanyMasterSkillDetail> mSkills;
    public int mSelSkillId;
    public AccompanyMasterSkillDetail mSelectedItem;


    public SkillsAdapter(Context context, int selSkillId, ArrayList<AccompanyMasterSkillDetail> skills) {
        mContext = context;
        mSelSkillId = selSkillId;
        // A null list becomes an empty one, so getItemCount and getData need no null check.
        mSkills = skills == null ? new ArrayList<>(0) : skills;
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(2131493780, parent, false);
        return new SkillViewHolder(itemView, this);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onBindViewHolder(SkillViewHolder holder, int position) {
        @Nullable
        AccompanyMasterSkillDetail item = getData(position);
        if (null == item) {
            return;
        }
        ImageLoader.getInstance().displayImage(item.tBase.sIcon, holder.iconView, ImageOptionsProvider.ImageOptions.defaultOptions);
        holder.nameView.setText(item.tBase.sName);
        // Binding the matching row is also what records mSelectedItem for an id passed in at
        // construction.
        if (item.tBase.iId == mSelSkillId) {
            holder.container.setSelected(true);
            mSelectedItem = item;
        } else {
            holder.container.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return mSkills.size();
    }

    @Nullable
    private AccompanyMasterSkillDetail getData(int position) {
        AccompanyMasterSkillDetail data;
        try {
            // Out-of-range positions yield the null default, and any other failure also becomes
            // null, so callers only test for null.
            data = ListUtils.get(mSkills, position, null);
        } catch (Exception e) {
            data = null;
        }
        return data;
    }

    public AccompanyMasterSkillDetail getSelectedItem() {
        return mSelectedItem;
    }

    public int getSelectedSkill() {
        return mSelSkillId;
    }

    @Override
    public void onSubItemClick(int position) {
        @Nullable AccompanyMasterSkillDetail item = getData(position);
        // The item is stored even when its id is already selected. A position that resolves to
        // nothing clears mSelectedItem while mSelSkillId stays unchanged.
        mSelectedItem = item;
        if (null != item && mSelSkillId != item.tBase.iId) {
            mSelSkillId = item.tBase.iId;
            // A full refresh is needed because both the old and the new selected cells must redraw
            // their selected state.
            notifyDataSetChanged();
        }
    }

    public static class SkillViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup container;
        public final SimpleDraweeView iconView;
        public final TextView nameView;
        public AbstractSkillPopupWindow.OnSkillItemClick itemClickListener;

        public SkillViewHolder(@NotNull View itemView, AbstractSkillPopupWindow.OnSkillItemClick itemClickListener) {
            super(itemView);
            container = itemView.findViewById(R.id.skill_container);
            iconView = itemView.findViewById(R.id.skill_icon);
            nameView = itemView.findViewById(R.id.skill_name);
            this.itemClickListener = itemClickListener;
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AbstractSkillPopupWindow.OnSkillItemClick listener = SkillViewHolder.this.itemClickListener;
                    if (null != listener) {
                        // getLayoutPosition reports where the cell currently sits, and the adapter
                        // maps that position straight into mSkills.
                        listener.onSubItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }

    @androidx.annotation.Nullable
    private String getPendantUrl(@Nullable AccompanyMasterSkillDetail item) {
        // Returns the sIconUrl of the first tag, or of a fresh AccompanyTag if that lookup misses;
        // returns null when the item has no tags.
        if (item != null && item.tStat != null && item.tStat.vTags != null && !item.tStat.vTags.isEmpty()) {
            return ListUtils.get(item.tStat.vTags, 0, new AccompanyTag()).sIconUrl;
        }
        return null;
    }


}
