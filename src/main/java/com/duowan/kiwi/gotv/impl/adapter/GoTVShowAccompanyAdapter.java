/*
 * Shows package tiers as styled rows, each with a title, icon, badge, background and text colour
 * chosen by the item's iTVColor, plus a price band text. Rows come from the base class's filtered
 * mGiftItems. Styles are built lazily by loadStyle and cached in styleConfigs, so each colour code
 * is resolved once per adapter. The price text of a row depends on the next row's iItemNum, so the
 * list order decides the bands.
 */
package com.duowan.kiwi.gotv.impl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.OnTVItemPackage;
import com.duowan.ark.app.BaseApp;

import app.core.ListUtils;

public class GoTVShowAccompanyAdapter extends BaseGoTVShowAdapter {

    /**
     * Cache of row styles keyed by iTVColor; an unknown code gets its own entry holding the
     * default style.
     */
    public SparseArray<StyleConfig> styleConfigs = new SparseArray<>(5);

    public GoTVShowAccompanyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.go_tv_show_sendgift_set_item, parent, false);
        return new AccompanyViewHolder(view);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AccompanyViewHolder accompanyViewHolder = (AccompanyViewHolder) holder;

        // Out-of-range positions yield null, and the row is then left unbound.
        OnTVItemPackage item = (OnTVItemPackage) ListUtils.get(mGiftItems, position, null);
        if (item != null) {
            AccompanyViewHolder.getContentText(accompanyViewHolder).setText(item.sContent);
            StyleConfig styleConfig = styleConfigs.get(item.iTVColor);
            // On a cache miss loadStyle stores an entry for this exact key, so the second lookup
            // cannot return null.
            if (styleConfig == null) {
                loadStyle(item.iTVColor);
                styleConfig = styleConfigs.get(item.iTVColor);
            }
            int colorRes = styleConfig.colorRes;

            // The colour is resolved from the application context, so it does not depend on the
            // holder's own context.
            int color = BaseApp.gContext.getResources().getColor(colorRes);

            AccompanyViewHolder.getTitle(accompanyViewHolder).setText(styleConfig.textRes);
            AccompanyViewHolder.getTitle(accompanyViewHolder).setTextColor(color);
            AccompanyViewHolder.getContentText(accompanyViewHolder).setTextColor(color);
            AccompanyViewHolder.getContainer(accompanyViewHolder).setBackgroundResource(styleConfig.backgroundRes);
            AccompanyViewHolder.getIcon(accompanyViewHolder).setImageResource(styleConfig.iconRes);
            AccompanyViewHolder.getBadgeIcon(accompanyViewHolder).setImageResource(styleConfig.badgeRes);
            // The last row shows an open-ended "order X yuan and above" text, and every other row
            // shows a band from its own amount to the next row's amount. For example, amounts 1000
            // and 5000 give "10-50" for the first row and "50 and above" for the second.
            if (position == mGiftItems.size() - 1) {
                AccompanyViewHolder.getPriceText(accompanyViewHolder).setText(String.format("下单%s元以上", formatPrice(item.iItemNum)));
            } else {
                // The next item is cast and dereferenced directly; the index is in range here
                // because position is not the last position.
                AccompanyViewHolder.getPriceText(accompanyViewHolder).setText(String.format("下单%s-%s元", formatPrice(item.iItemNum), formatPrice(((OnTVItemPackage) ListUtils.get(mGiftItems, position + 1, null)).iItemNum)));
            }
        }
    }

    /**
     * Treats price as hundredths and converts it to a unit string. A whole amount drops the
     * decimals: 1000 gives "10". Otherwise it keeps two decimal places: 1050 gives "10.50" and
     * 1005 gives "10.05".
     */
    public final String formatPrice(int price) {
        return price % 100 > 0 ? String.format("%.2f", price / 100f) : price / 100 + "";
    }

    /**
     * Only codes 5, 4 and 2 get their own gold, red and blue styles. Any other code, including 1
     * and 3, gets the grey default. The result is cached under the code that was passed in.
     */
    public final void loadStyle(int color) {
        StyleConfig styleConfig = new StyleConfig();
        switch (color) {
            case 5:
                styleConfig.colorRes = R.color.v5_text_18_yellow;
                styleConfig.textRes = R.string.go_tv_gold_container;
                styleConfig.backgroundRes = R.drawable.go_tv_set_item_bg_5;
                styleConfig.badgeRes = R.drawable.live_go_tv_gold_badge;
                styleConfig.iconRes = R.drawable.live_go_tv_gold_physical;
                break;
            case 4:
                styleConfig.colorRes = R.color.v5_text_3_red;
                styleConfig.textRes = R.string.go_tv_red_container;
                styleConfig.backgroundRes = R.drawable.go_tv_set_item_bg_4;
                styleConfig.badgeRes = R.drawable.live_go_tv_red_badge;
                styleConfig.iconRes = R.drawable.live_go_tv_red_physical;
                break;
            case 2:
                styleConfig.colorRes = R.color.v5_text_26_green;
                styleConfig.textRes = R.string.go_tv_blue_container;
                styleConfig.backgroundRes = R.drawable.go_tv_set_item_bg_2;
                styleConfig.badgeRes = R.drawable.live_go_tv_blue_badge;
                styleConfig.iconRes = R.drawable.live_go_tv_blue_physical;
                break;
            default:
                styleConfig.colorRes = R.color.v5_text_22;
                styleConfig.textRes = R.string.go_tv_grey_container;
                styleConfig.backgroundRes = R.drawable.go_tv_set_item_bg_1;
                styleConfig.badgeRes = R.drawable.live_go_tv_grey_badge;
                styleConfig.iconRes = R.drawable.live_go_tv_grey_physical;
                break;
        }
        styleConfigs.put(color, styleConfig);
    }

    /**
     * Bundle of resource ids for one tier: colour, title string, background, badge and icon
     * drawables.
     */
    public class StyleConfig {
        public int colorRes;
        public int textRes;
        public int backgroundRes;
        public int badgeRes;
        public int iconRes;

        public StyleConfig() {
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding does no view searches.
     */
    public static class AccompanyViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView priceText;
        public TextView contentText;
        public LinearLayout container;
        public ImageView badgeIcon;

        public AccompanyViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon);
            title = itemView.findViewById(R.id.item_title);
            priceText = itemView.findViewById(R.id.item_text);
            contentText = itemView.findViewById(R.id.item_content);
            container = itemView.findViewById(R.id.text_container);
            badgeIcon = itemView.findViewById(R.id.badge_icon);
        }

        /**
         * The static accessors just return the cached child views; the adapter binds through them.
         */
        public static TextView getContentText(AccompanyViewHolder holder) {
            return holder.contentText;
        }

        public static TextView getTitle(AccompanyViewHolder holder) {
            return holder.title;
        }

        public static LinearLayout getContainer(AccompanyViewHolder holder) {
            return holder.container;
        }

        public static ImageView getIcon(AccompanyViewHolder holder) {
            return holder.icon;
        }

        public static ImageView getBadgeIcon(AccompanyViewHolder holder) {
            return holder.badgeIcon;
        }

        public static TextView getPriceText(AccompanyViewHolder holder) {
            return holder.priceText;
        }
    }
}
