/*
 * Binds a list of skill details to rows that show an icon, name, order count, score, level,
 * optional pendant icon and price with an optional discount label. Each view holder forwards its
 * click to this adapter through OnSubItemClickListener. The adapter may log a report event, and
 * then calls the host fragment's goOrder with that row's data. The host replaces the contents
 * through setData and then calls notifyDataSetChanged; setIsSelfModule decides whether the order
 * button is shown.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ACDiscountsPriceInfo;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanyMasterSkillProfile;
import com.duowan.HUYA.AccompanyTag;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil;
import com.duowan.kiwi.accompany.api.view.AccompanyPriceView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.ImageConfigConstants;
import app.core.ImageOptions2;
import app.core.MapUtils;
import app.core.OnSubItemClickListener;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 接单标签页的适配器 :
 */

public class SkillsAdapter extends RecyclerView.Adapter<SkillsAdapter.SkillViewHolder2> implements OnSubItemClickListener {

    public String PRICE_FORMAT;

    public final Context mContext;
    public final SkillsFragment mHost;

    @NotNull
    public final ArrayList<AccompanyMasterSkillDetail> mSkills;
    public boolean personalStyle;
    public final long mUid;
    public boolean mIsSelfModule;

    public SkillsAdapter(SkillsFragment host, final Context context, ArrayList<AccompanyMasterSkillDetail> skills,
                         boolean personalStyle, long uid) {
        PRICE_FORMAT =  BaseApp.gContext.getString(R.string.ac_format_skill_enter_main);
        mHost = host;
        mContext = context;
        // A null list becomes an empty one, so getItemCount and setData never see null. A non-null
        // list is stored by reference, so setData later works on that same list object.
        mSkills = skills == null ? new ArrayList<>(0) : skills;
        this.personalStyle = personalStyle;
        this.mUid = uid;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    private AccompanyMasterSkillDetail getData(int position) {
        // Any exception from the lookup is swallowed and null is returned; every caller here skips
        // null data.
        AccompanyMasterSkillDetail d = null;
        try {
            d = ListUtils.get(mSkills, position, null);
        } catch (Exception e) {
        }
        return d;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @androidx.annotation.Nullable
    private String getPendantUrl(AccompanyMasterSkillDetail data) {
        String url = null;
        // The pendant icon comes only from the first tag. The method returns null when the stat,
        // the tag list or that first tag is missing, or when the list is empty.
        if (data != null && data.tStat != null && data.tStat.vTags != null && !data.tStat.vTags.isEmpty()) {
            AccompanyTag tag = ListUtils.get(data.tStat.vTags, 0, null);
            if (tag != null) {
                url = tag.sIconUrl;
            }
        }
        return url;
    }

    @Override
    public int getItemCount() {
        return mSkills.size();
    }

    /**
     * subPosition is ignored, and position comes from the holder's layout position. In personal
     * style a click event carrying the profile owner's uid is reported before handing over to the
     * host.
     */
    @Override
    public void onSubItemClick(int position, int subPosition) {
        AccompanyMasterSkillDetail data = getData(position);
        if (mHost != null && data != null) {
            if (personalStyle) {
                HashMap<String, String> props = new HashMap<>();
                MapUtils.put(props, "uid", String.valueOf(mUid));
                ServiceCenter2.getService(IReportModule.class)
                        .eventWithProps("usr/click/skill_order/personalhomepage", props);
            }
            mHost.goOrder(data);
        }
    }

    /**
     * Only the stored list is refilled here. The caller must notify the adapter, as SkillsFragment
     * does right after calling this.
     */
    public void setData(ArrayList<AccompanyMasterSkillDetail> skills) {
        ListUtils.clear(mSkills);
        if (skills != null) {
            ListUtils.addAll(mSkills, skills, true);
        }

    }

    public void setIsSelfModule(boolean isSelfModule) {
        mIsSelfModule = isSelfModule;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(final SkillViewHolder2 holder, int position) {
        // With no data, the row keeps whatever a recycled holder last showed.
        AccompanyMasterSkillDetail data = getData(position);
        if (data == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(data.tBase.sIcon, holder.avatarView, ImageConfigConstants.DisplayConfigs.avatarRgbConfig);
        holder.nameView.setText(data.tBase.sName);
        holder.orderCountView.setText(AccompanyOrderUtil.getOrderCount(data.tStat.iOrderCount));
        // iStar is read as hundredths: 456 gives 4.56 and is shown as "评分4.6". A value of 0 or
        // below hides both the score text and its icon.
        float score = data.tStat.iStar / 100f;
        if (score > 0) {
            holder.scoreView.setText(String.format("评分%.1f", score));
            holder.scoreView.setVisibility(View.VISIBLE);
            holder.scoreIconView.setVisibility(View.VISIBLE);
        } else {
            holder.scoreView.setVisibility(View.GONE);
            holder.scoreIconView.setVisibility(View.GONE);
        }
        holder.levelView.setVisibility(data.tStat.sLevel.isEmpty() ? View.GONE : View.VISIBLE); //技能等级标签
        holder.levelView.setText(data.tStat.sLevel);
        // Recycled holders may carry a selected state, so it is reset on every bind.
        holder.itemContainer.setSelected(false);
        // The order button is hidden when the viewer is looking at their own skills.
        if (mIsSelfModule) {
            holder.orderButton.setVisibility(View.GONE);
        } else {
            holder.orderButton.setVisibility(View.VISIBLE);
        }
        String url = getPendantUrl(data);
        if (!TextUtils.isEmpty(url)) {
            holder.pendantView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(url, holder.pendantView, ImageOptions2.fitCenterFadeConfig);
        } else {
            holder.pendantView.setVisibility(View.GONE);
        }
        AccompanyMasterSkillProfile tStat = data.tStat;
        if (tStat != null) {
            // Prices are in hundredths, and integer division drops the remainder: 1999 becomes
            // "19币/" followed by the unit.
            String sellPrice = String.format("%d币/" + data.tBase.sUnit, tStat.iPrice / 100);
            ACDiscountsPriceInfo tDiscounts = tStat.tDiscountsInfo;
            if (tDiscounts != null && tDiscounts.iType > 0) {
                // Type 1 is a percentage discount. An iDiscount of 85 gives "8折", and the shown
                // price switches to iDiscountPrice, so 1500 shows 15.
                if (tDiscounts.iType == 1) {
                    holder.priceView.setDiscountType(String.format("%d折", tDiscounts.iDiscount / 10));
                    sellPrice = String.format("%d币/" + data.tBase.sUnit, tStat.tDiscountsInfo.iDiscountPrice / 100);
                } else {
                    // Any other positive type labels a first-order amount: 500 gives "首单5币". The
                    // list price stays.
                    holder.priceView.setDiscountType(String.format("首单%d币", tDiscounts.iDiscount / 100));
                }
            } else {
                // With no discount, or a type of 0 or below, the label is cleared so a recycled
                // row shows none.
                holder.priceView.setDiscountType(null);
            }
            holder.priceView.setLowPrice(sellPrice, 0xFFFFA900, 13);
            holder.priceView.hideHighPrice();
        }
    }

    @Override
    public SkillViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the host's personalStyle flag, which is the same value the fragment
        // gave this adapter.
        final View view = LayoutInflater.from(mContext).inflate(mHost.personalStyle ? R.layout.ac_skill_item_layout_personal_home : R.layout.ac_skill_item_layout, parent, false);
        SkillViewHolder2 holder = new SkillViewHolder2(view, this);
        return holder;
    }

    /**
     * An inner class, so it reads the adapter's personalStyle flag. In personal style the whole
     * row is clickable and the order button is not. Otherwise only the order button responds.
     */
    public class SkillViewHolder2 extends RecyclerView.ViewHolder {

        public final ViewGroup itemContainer;
        public final TextView orderButton;
        public final TextView levelView;
        public final SimpleDraweeView avatarView;
        public final SimpleDraweeView pendantView;
        public final TextView nameView;
        public final TextView orderCountView;
        public final TextView scoreView;
        public final View scoreIconView;
        public final AccompanyPriceView priceView;
        public OnSubItemClickListener clickListener;

        public SkillViewHolder2(@NotNull View itemView, OnSubItemClickListener cl) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.ac_item_container);
            avatarView = itemView.findViewById(R.id.ac_iv_skill);
            nameView = itemView.findViewById(R.id.ac_tv_skill_name);
            orderCountView = itemView.findViewById(R.id.ac_tv_order);
            scoreView = itemView.findViewById(R.id.ac_tv_score);
            levelView = itemView.findViewById(R.id.ac_tv_level);
            orderButton = itemView.findViewById(R.id.tv_view_count);
            pendantView = itemView.findViewById(R.id.iv_skill_pendant);
            priceView = itemView.findViewById(R.id.ac_layout_price);
            scoreIconView = itemView.findViewById(R.id.ac_iv_score);

            clickListener = cl;
            if (personalStyle) {
                orderButton.setClickable(false);
                itemContainer.setOnClickListener(v -> {
                    if (clickListener != null) {
                        // The clicked view's id is passed as subPosition.
                        clickListener.onSubItemClick(getLayoutPosition(), itemContainer.getId());
                    }
                });
            } else {
                itemContainer.setClickable(false);
                orderButton.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onSubItemClick(getLayoutPosition(), orderButton.getId());
                    }
                });
            }
        }
    }
}
