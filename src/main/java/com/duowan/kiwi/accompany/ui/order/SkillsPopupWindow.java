/*
 * Shows an accompany master's skills as a vertical list inside a popup and reports a changed
 * choice when the user confirms. The window picks a default selection and builds the adapter,
 * spacing and layout manager. SkillsAdapter keeps its own selected skill id, apart from the
 * window's mSelSkillId. A row tap goes from SkillViewHolder through OnSkillItemClick to the
 * adapter, which updates that id and requests a partial rebind of the selection state. On confirm,
 * the window compares the two ids and posts AccompanyEvent.OnSkillChangedNotice only if they
 * differ.
 */
package com.duowan.kiwi.accompany.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ACDiscountsPriceInfo;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanyTag;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.skill.AbstractSkillPopupWindow;
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil;
import com.duowan.kiwi.accompany.api.view.AccompanyPriceView;
import com.duowan.system.AppConstant;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import app.core.ImageConfigConstants;
import app.core.ImageOptions2;
import app.core.ListUtils;

public class SkillsPopupWindow extends AbstractSkillPopupWindow {

    public SkillsPopupWindow(Activity activity, int currentSkillId, ArrayList<AccompanyMasterSkillDetail> skills, int sourceType) {
        super(activity, currentSkillId, skills, sourceType);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // With no current skill (id 0) and a non-empty list, the first skill's id becomes the
        // selection, so one row is shown as selected. The adapter receives this id as its own
        // starting value.
        if (mSelSkillId == 0 && mSkills != null && !mSkills.isEmpty()) {
            mSelSkillId = ListUtils.get(mSkills, 0, new AccompanyMasterSkillDetail()).tBase.iId;
        }
        return new SkillsAdapter(mActivity, mSelSkillId, mSkills);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        int spacesItemDecoration = (int) (BaseApp.gContext.getResources().getDimension(R.dimen.divider_line_height_accompany));
        return new SpacesItemDecoration(spacesItemDecoration);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public void onConfirmClicked() {
        // The adapter's selection is compared against the id the window started with, so
        // confirming without a change posts no event. The base confirm handling still runs in both
        // cases.
        if (mSkillsAdapter != null && mSelSkillId != ((SkillsAdapter) mSkillsAdapter).getSelectedSkill()) {
            ArkUtils.send(new AccompanyEvent.OnSkillChangedNotice(((SkillsAdapter) mSkillsAdapter).getSelectedSkill()));
        }
        super.onConfirmClicked();
    }

    /**
     * Adds a top gap of `spacing` pixels above every row except the one at position 0. This leaves
     * space between rows but none above the first.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildPosition(view) != 0) {
                outRect.top = spacing;
            }
        }
    }

    /**
     * Binds skill rows and tracks the selection locally until the window reads it through
     * getSelectedSkill. mLastPosition holds the adapter position of the row last bound as
     * selected, so a later tap can also refresh the row that loses the selection.
     */
    public static class SkillsAdapter extends RecyclerView.Adapter<SkillsAdapter.SkillViewHolder> implements OnSkillItemClick {

        public String PRICE_FORMAT;

        public int mSelSkillId;

        public Context mContext;

        @NotNull
        public final ArrayList<AccompanyMasterSkillDetail> mSkills;
        public int mLastPosition;

        public SkillsAdapter(Context context, int selSkillId, ArrayList<AccompanyMasterSkillDetail> skills) {
            mContext = context;
            mSelSkillId = selSkillId;
            PRICE_FORMAT = BaseApp.gContext.getString(R.string.accompany_skill_price_format);
            // A null list is swapped for an empty one, so getItemCount and the binders never see
            // null.
            mSkills = skills != null ? skills : new ArrayList<>(0);
        }

        /**
         * Returns null for an out-of-range position, and also when the lookup throws, so callers
         * only need a null check.
         */
        @SuppressLint("AvoidExMethodDefaultNull")
        @Nullable
        private AccompanyMasterSkillDetail getData(int position) {
            try {
                return ListUtils.get(mSkills, position, null);
            } catch (Exception ignored) {
            }
            return null;
        }

        @androidx.annotation.Nullable
        private String getPendantUrl(AccompanyMasterSkillDetail data) {
            // The pendant is the icon of the first tag in tStat.vTags. It is null when tStat, the
            // tag list or the list's contents are missing.
            if (data != null && data.tStat != null && data.tStat.vTags != null && !data.tStat.vTags.isEmpty()) {
                return ListUtils.get(data.tStat.vTags, 0, new AccompanyTag()).sIconUrl;
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return mSkills.size();
        }

        public int getSelectedSkill() {
            return mSelSkillId;
        }

        @Override
        public void onSubItemClick(int position) {
            // Taps on a row whose data cannot be found, or on the row that is already selected,
            // change nothing.
            AccompanyMasterSkillDetail data = getData(position);
            if (data != null) {
                int skillId = data.tBase.iId;
                if (mSelSkillId != skillId) {
                    mSelSkillId = skillId;
                    // The payload 0 routes these rows through the payload overload of
                    // onBindViewHolder, which only re-applies the selected state. The range starts
                    // at the lower of the old and new positions.
                    notifyItemRangeChanged(Math.min(position, mLastPosition), Math.max(Math.abs(mLastPosition - position) + 1, ListUtils.size(mSkills)), 0);
                }
            }
        }

        @Override
        public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.accompany_item_skill, parent, false);
            return new SkillViewHolder(itemView, this);
        }

        @Override
        public void onBindViewHolder(@NonNull SkillViewHolder holder, int position) {
            AccompanyMasterSkillDetail data = getData(position);
            if (data == null) {
                return;
            }

            // Full bind: icon, name, stats, selection state, pendant and price. Stats and price
            // are skipped when tStat is null.
            ImageLoader.getInstance().displayImage(data.tBase.sIcon, holder.icon, ImageConfigConstants.DisplayConfigs.avatarRgbConfig);
            holder.nameText.setText(data.tBase.sName);
            // tStat is dereferenced here only under the same null check that guards the price block below.
            if (data.tStat != null) {
                holder.serveCountText.setText(AccompanyOrderUtil.getServeCount(data.tStat.iCustomerCount));

                float score;
                String scoreStr;
                // The Pitaya build shows the good rate as a percentage. Otherwise the star value
                // is scaled down by 100, so 480 gives score 4.8 and the text "评分4.8". In both
                // cases a score of 0 or less hides the text and its divider.
                if (AppConstant.getPitaya()) {
                    int goodRate = data.tStat.iGoodRate;
                    score = goodRate;
                    scoreStr = String.format(Locale.ENGLISH, "好评率%s%%", goodRate);
                } else {
                    score = data.tStat.iStar / 100f;
                    scoreStr = String.format(Locale.ENGLISH, "评分%.1f", score);
                }

                if (score > 0) {
                    holder.scoreText.setText(scoreStr);
                    holder.scoreText.setVisibility(View.VISIBLE);
                    holder.scoreDivider.setVisibility(View.VISIBLE);
                } else {
                    holder.scoreText.setVisibility(View.GONE);
                    holder.scoreDivider.setVisibility(View.GONE);
                }

                // An empty level hides the level text, and its divider copies that visibility.
                holder.levelText.setVisibility(data.tStat.sLevel.isEmpty() ? View.GONE : View.VISIBLE);
                holder.levelDivider.setVisibility(holder.levelText.getVisibility());
                holder.levelText.setText(data.tStat.sLevel);
            }

            // Recording this position is what lets onSubItemClick include the old row in its
            // refresh range.
            if (data.tBase.iId == mSelSkillId) {
                mLastPosition = position;
                holder.container.setSelected(true);
            } else {
                holder.container.setSelected(false);
            }

            String pendantUrl = getPendantUrl(data);
            if (!TextUtils.isEmpty(pendantUrl)) {
                ImageLoader.getInstance().displayImage(pendantUrl, holder.pendantIcon, ImageOptions2.fitCenterFadeConfig);
                holder.pendantIcon.setVisibility(View.VISIBLE);
            } else {
                holder.pendantIcon.setVisibility(View.GONE);
            }

            if (data.tStat != null) {
                // Prices are divided by 100 with integer division, so an iPrice of 1250 shows as
                // "12币/" followed by the unit.
                String price = String.format("%d币/" + data.tBase.sUnit, data.tStat.iPrice / 100);
                ACDiscountsPriceInfo discountsInfo = data.tStat.tDiscountsInfo;
                // A discount type of 1 shows a "折" label (iDiscount 85 → "8折") and replaces the
                // price with the discounted price. Any other positive type keeps the normal price
                // and shows a first-order label. With no discount, the label is cleared.
                if (discountsInfo != null && discountsInfo.iType > 0) {
                    if (discountsInfo.iType == 1) {
                        holder.priceView.setDiscountType(String.format("%d折", discountsInfo.iDiscount / 10));
                        price = String.format("%d币/" + data.tBase.sUnit, data.tStat.tDiscountsInfo.iDiscountPrice / 100);
                    } else {
                        holder.priceView.setDiscountType(String.format("首单%d币", discountsInfo.iDiscount / 100));
                    }
                } else {
                    holder.priceView.setDiscountType(null);
                }
                int color = holder.priceView.getContext().getResources().getColor(R.color.default_second_text_color);
                holder.priceView.setLowPrice(price, color, 13);
                holder.priceView.hideHighPrice();
            }
        }

        @SuppressLint("StringFormatMatches")
        @Override
        public void onBindViewHolder(SkillViewHolder holder, int position, @NonNull List<Object> payloads) {
            // An empty payload list means a full rebind. Any payload, such as the 0 sent from
            // onSubItemClick, updates only the selected state and mLastPosition.
            if (ListUtils.empty(payloads)) {
                onBindViewHolder(holder, position);
            } else {
                AccompanyMasterSkillDetail data = getData(position);
                if (data == null) {
                    return;
                }
                if (data.tBase.iId == mSelSkillId) {
                    mLastPosition = position;
                    holder.container.setSelected(true);
                } else {
                    holder.container.setSelected(false);
                }
            }
        }

        /**
         * Looks up each row view once when the holder is created, and forwards taps on the
         * container to the click listener.
         */
        public static class SkillViewHolder extends RecyclerView.ViewHolder {
            public final ViewGroup container;
            public final SimpleDraweeView icon;
            public final TextView nameText;
            public final TextView serveCountText;
            public final TextView scoreText;
            public final TextView levelText;
            public final TextView remarkText;
            public final SimpleDraweeView pendantIcon;
            public final AccompanyPriceView priceView;
            public OnSkillItemClick skillClickListener;

            public final View levelDivider;
            public final View scoreDivider;

            public SkillViewHolder(@NotNull View container, OnSkillItemClick skillClickListener) {
                super(container);
                this.container = itemView.findViewById(R.id.container);
                icon = itemView.findViewById(R.id.service_icon);
                nameText = itemView.findViewById(R.id.service_name);
                serveCountText = itemView.findViewById(R.id.service_serve_count);
                scoreText = itemView.findViewById(R.id.service_score_text);
                levelText = itemView.findViewById(R.id.service_level);
                remarkText = itemView.findViewById(R.id.service_remark);
                pendantIcon = itemView.findViewById(R.id.pendant_icon);
                priceView = itemView.findViewById(R.id.accompanyPriceView);
                this.skillClickListener = skillClickListener;

                levelDivider = itemView.findViewById(R.id.service_level_divider);
                scoreDivider = itemView.findViewById(R.id.service_score_divider);

                this.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnSkillItemClick listener = SkillViewHolder.this.skillClickListener;
                        if (listener != null) {
                            // The position is read at click time, so the listener gets the row's
                            // current layout position even after items move.
                            listener.onSubItemClick(getLayoutPosition());
                        }
                    }
                });
            }
        }

    }
}
