/*
 * Shows skill entries as selectable rows and tracks the selected skill by its id. A full bind
 * loads each row's icon and name and records the matching row in mSelectedItem and mLastPosition.
 * A tap reaches the adapter through the holder's callback; it switches the selected id and
 * requests a payload refresh of the affected range, so the partial bind only toggles each row's
 * selected state. getSelectedItem and getSelectedSkill read back the state these steps leave.
 */
package com.duowan.kiwi.accompany.api.skill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanyMasterSkillProfile;
import com.duowan.HUYA.AccompanyTag;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.accompany.api.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import app.core.ImageConfigConstants;
import app.core.ListUtils;

public class SkillsAdapter extends RecyclerView.Adapter<SkillsAdapter.SkillViewHolder> implements AbstractSkillPopupWindow.OnSkillItemClick {
    /**
     * Id of the selected skill, compared with each item's tBase.iId; it starts as the
     * constructor's id even before any row with that id is bound.
     */
    public int mSelSkillId;
    /**
     * Set on each click to the clicked item and on each full bind of the row whose id matches;
     * null until one of these happens.
     */
    public AccompanyMasterSkillDetail mSelectedItem;
    public Context mContext;

    @NotNull
    public final ArrayList<AccompanyMasterSkillDetail> mSkills;

    public SkillsAdapter(Context context, int curSkillId, ArrayList<AccompanyMasterSkillDetail> skills) {
        mContext = context;
        mSelSkillId = curSkillId;

        // A null list becomes an empty one so getItemCount and lookups work; a non-null list is
        // held as given, so the caller's later changes to it show up here.
        if (skills == null) {
            skills = new ArrayList<>(0);
        }
        mSkills = skills;
    }

    public AccompanyMasterSkillDetail getSelectedItem() {
        return mSelectedItem;
    }

    public int getSelectedSkill() {
        return mSelSkillId;
    }

    @Override
    public void onSubItemClick(int position) {
        mSelectedItem = getData(position);
        // A null item or a click on the already selected skill changes nothing and requests no
        // redraw.
        if (mSelectedItem != null && mSelSkillId != mSelectedItem.tBase.iId) {
            mSelSkillId = mSelectedItem.tBase.iId;

            // The range starts at the lower of the clicked and previously selected positions and
            // its count is at least the list size; e.g. size 5, last 0, clicked 3 gives start 0
            // and count max(4, 5) = 5. The non-null payload 0 sends the rebind to the
            // three-argument onBindViewHolder.
            notifyItemRangeChanged(
                    Math.min(position, mLastPosition),
                    Math.max(Math.abs(mLastPosition - position) + 1, ListUtils.size(mSkills)),
                    0);
        }
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context, and the adapter itself is passed as each holder's
        // click callback.
        View view = LayoutInflater.from(mContext).inflate(R.layout.accompany_skill_item_iv, parent, false);
        return new SkillViewHolder(view, this);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onBindViewHolder(SkillViewHolder holder, int position) {
        AccompanyMasterSkillDetail item = getData(position);
        if (item == null) return;

        ImageLoader.getInstance().displayImage(item.tBase.sIcon, holder.mSkillImage, ImageConfigConstants.DisplayConfigs.avatarRgbConfig);

        holder.mSkillName.setText(item.tBase.sName);

        // Recording this position lets the next click find the old selected row for its refresh
        // range.
        if (item.tBase.iId == mSelSkillId) {
            holder.mRootView.setSelected(true);
            mSelectedItem = item;
            mLastPosition = position;
        } else {
            holder.mRootView.setSelected(false);
        }
    }

    @Override
    public void onBindViewHolder(SkillViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView passes an empty list when no payload applies; the full bind then sets icon
        // and name as well.
        if (ListUtils.empty(payloads)) {
            onBindViewHolder(holder, position);
            return;
        }

        AccompanyMasterSkillDetail item = getData(position);
        if (item == null) return;

        // The payload path only updates the selected state and mLastPosition and keeps the loaded
        // icon; mSelectedItem stays as the click set it.
        if (item.tBase.iId == mSelSkillId) {
            mLastPosition = position;
            holder.mRootView.setSelected(true);
        } else {
            holder.mRootView.setSelected(false);
        }
    }

    @Nullable
    @SuppressLint("AvoidExMethodDefaultNull")
    private AccompanyMasterSkillDetail getData(int position) {
        AccompanyMasterSkillDetail item = null;
        try {
            item = ListUtils.get(mSkills, position, null);
        } catch (Exception e) {
            // any lookup failure yields null
        }
        return item;
    }

    /**
     * Position of the last row bound as selected; 0 until such a bind, and one end of the range
     * that onSubItemClick refreshes.
     */
    public int mLastPosition;

    @androidx.annotation.Nullable
    private String getPendantUrl(AccompanyMasterSkillDetail skill) {
        if (skill == null || skill.tStat == null || skill.tStat.vTags == null || skill.tStat.vTags.isEmpty()) {
            return null;
        }
        AccompanyTag pendantTag = ListUtils.get(skill.tStat.vTags, 0, new AccompanyTag());
        return pendantTag.sIconUrl;
    }

    @Override
    public int getItemCount() {
        return mSkills.size();
    }

    public static class SkillViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup mRootView;
        public final SimpleDraweeView mSkillImage;
        public final TextView mSkillName;
        public AbstractSkillPopupWindow.OnSkillItemClick mItemClickListener;

        public SkillViewHolder(@NotNull View itemView, AbstractSkillPopupWindow.OnSkillItemClick callback) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.skill_item_root_layout_iv);
            mSkillImage = itemView.findViewById(R.id.round_image_iv);
            mSkillName = itemView.findViewById(R.id.skill_name_tv_iv);

            mItemClickListener = callback;

            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        // The position is read at click time, so it reflects the row's current
                        // place in the layout rather than where it was when bound.
                        mItemClickListener.onSubItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
