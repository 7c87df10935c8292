/*
 * Feeds a RecyclerView with cards, each shown as a single image that opens the card's action URL
 * when tapped. The adapter keeps only a reference to the caller's list, and updateData swaps that
 * reference and redraws everything. Binding and clicking each send an analytics event keyed by the
 * card id, built by the shared property-map helper.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.LiveBoxCard;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.treasurebox.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.mtp.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.KRouterCore;
import app.core.ListUtil;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * 卡片列表的adapter
 */
public class CardRecycleAdapter extends RecyclerView.Adapter<CardRecycleAdapter.CardViewHolder> {

    public static final String TAG = "CardRecycleAdapter";

    public List<LiveBoxCard> mCardList;

    /**
     * Resolved once when the class is initialized, so the application context must already exist
     * before the adapter class is first touched.
     */
    public static final int CARD_ITEM_MARGIN_LEFT = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.card_item_margin_left);

    public CardRecycleAdapter(List<LiveBoxCard> cardList) {
        mCardList = cardList;
    }

    /**
     * Builds the event properties as a single card_id entry holding the id as text, so id 12
     * becomes "12".
     */
    private Map<String, String> getReportCardMap(int cardId) {
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "card_id", String.valueOf(cardId));
        return map;
    }

    private void reportCardShow(int cardId) {
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/user-growth_card", getReportCardMap(cardId));
    }

    private void reportCardClick(int cardId) {
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/user-growth_card", getReportCardMap(cardId));
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero items.
        return !ListUtil.isEmpty(mCardList) ? ListUtils.size(mCardList) : 0;
    }

    /**
     * Keeps the given list by reference and does a full refresh with no item animations. Later
     * changes to that list show only after another notify call.
     */
    public void updateData(List<LiveBoxCard> cardList) {
        mCardList = cardList;
        notifyDataSetChanged();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // Positions outside the list yield null, and nothing is bound for them.
        final LiveBoxCard card = ListUtils.get(mCardList, position, null);
        if (card != null) {
            ImageLoader.getInstance().displayImage(card.sBackImage, holder.cardImage, null, null, true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StringUtils.isNullOrEmpty(card.sActionUrl)) {
                        KRouterCore.builderFromString(card.sActionUrl).start(view.getContext());
                    } else {
                        KLog.error(TAG, "click card jump fail, the jump url is null!");
                    }
                    // The click is reported even when the URL is empty and nothing opens.
                    reportCardClick(card.iId);
                }
            });
            // Sent on every bind, so a card scrolled away and back is reported again.
            reportCardShow(card.iId);
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.treasurebox_card_list_item, parent, false);
        return new CardViewHolder(itemView);
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public KiwiImageView cardImage;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            cardImage = itemView.findViewById(R.id.card_item_img);
        }
    }
}
