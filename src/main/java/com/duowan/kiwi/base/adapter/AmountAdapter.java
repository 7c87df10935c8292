/*
 * Shows recharge package amounts as rows of an Android list. updateData stores packages in
 * allItems, optionally followed by an Empty marker, and updateDataWithShrink rebuilds shownItems
 * from it. getItemViewType then sorts each shown entry into a package row, an expand row or the
 * footer, and getView builds the matching view. The channel set by setChannel decides how a
 * package's price line is worded, and refreshFooter fills the footer from totalAmount,
 * selectedExchange and cornerMarkPair. Setters that only assign a field do not refresh the list,
 * so their values appear after the next updateData, setChannel, setLayoutStyle or footer refresh.
 */
package com.duowan.kiwi.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.common.Empty;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.entity.PayPackageItem;
import com.duowan.kiwi.pay.ui.R;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.ImageOptions2;
import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class AmountAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The list the adapter displays: either a copy of allItems or a shortened version ending with
     * an AmountExpand marker; getCount, getItem and getItemViewType read only this list.
     */
    public final List<Object> shownItems;
    public final List<Object> allItems;
    public String channelType = "";
    /**
     * Divisor for Y-coin and HuyaB amounts, set by setChannel; it stays 0 until then, and the
     * formatters pass it through MathUtils2.max(unit, 1) before dividing.
     */
    public int exchangeUnit = 0;
    public int goldbeanUnit = 0;
    /**
     * Only the value 1 shows the bubble corner on package rows, and only while showCornerMark is
     * false.
     */
    public int layoutStyle = 2;
    public int iconRes = -1;
    /**
     * When true and allItems holds more than three entries, only the first two are shown plus an
     * expand row; tapping that row sets it back to false.
     */
    public boolean collapsed = false;
    public boolean showCornerMark = false;
    public double totalAmount = 0;
    public int selectedExchange = 0;
    /**
     * Footer view, inflated once by getFooterView and returned for every footer position;
     * refreshFooter does nothing while it is null.
     */
    public View moreView;
    /**
     * Pairs an exchange-bean amount with an image URL that replaces the corner mark of the package
     * row with that amount, and of the footer when selectedExchange equals it.
     */
    public Pair<Integer, String> cornerMarkPair = null;

    public AmountAdapter(Context context) {
        this.context = context;
        this.shownItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
    }

    /**
     * Example: five entries with collapsed true give shownItems of entry 0, entry 1 and an
     * AmountExpand, so three rows; with three or fewer entries, or collapsed false, every entry is
     * copied. The Empty marker from updateData counts toward the size, so three packages plus the
     * marker already give the shortened form. Null entries at index 0 or 1 are skipped.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateDataWithShrink() {
        if (collapsed && ListUtils.size(allItems) > 3) {
            ListUtils.clear(shownItems);
            Object item = ListUtils.get(allItems, 0,null);
            if (item != null) {
                ListUtils.add(shownItems, item);
            }
            item = ListUtils.get(allItems, 1,null);
            if (item != null) {
                ListUtils.add(shownItems,item);
            }
            ListUtils.add(shownItems, new AmountExpand());
        } else {
            ListUtils.clear(shownItems);
            ListUtils.addAll(shownItems, allItems, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Inflates a new expand row on every call; its click clears collapsed and rebuilds shownItems,
     * so the expand row is replaced by all remaining entries.
     */
    public final View createExpandView() {
        View view = ViewInflater.inflate(context, 2131493471);
        view.setOnClickListener(v -> {
            collapsed = false;
            updateDataWithShrink();
        });
        return view;
    }

    /**
     * Lazily inflated and cached, so every footer position shares one view; it is refreshed on
     * each request so it shows the current total and selection.
     */
    public final View getFooterView() {
        if (moreView == null) {
            moreView = ViewInflater.inflate(context, 2131493469);
        }
        refreshFooter();
        return moreView;
    }

    /**
     * Inflates a fresh row on every call instead of reusing convertView. A null item means the
     * position holds no PayPackageItem; ArkUtils.crashIfDebug is called and the unfilled row is
     * returned.
     */
    public final View createItemView(int position) {
        View view = ViewInflater.inflate(context, 2131493469);
        PayPackageItem item = getItem(position);
        if (item == null) {
            ArkUtils.crashIfDebug("item is null");
            return view;
        }
        TextView amount = view.findViewById(R.id.get_coin_count);
        TextView price = view.findViewById(R.id.yxb_pay_text);
        View bubbleCorner = view.findViewById(R.id.bubbleCorner);
        SimpleDraweeView mSdvPayTips = view.findViewById(R.id.iv_sdv_pay_tips);

        // iconRes stays -1 until showIcon is called, so rows carry no leading drawable by default.
        if (iconRes > 0) {
            amount.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }

        // With corner marks on, the bubble is hidden and the image view shows the cornerMarkPair
        // URL when its amount equals this item's exchange bean and the URL is non-empty, otherwise
        // the item's own cornerMark; an empty mark hides the image view.
        if (showCornerMark) {
            String cornerMark;
            if (cornerMarkPair != null && cornerMarkPair.first == item.getExchangeBean() && !FP.empty(cornerMarkPair.second)) {
                cornerMark = cornerMarkPair.second;
            } else {
                cornerMark = item.cornerMark;
            }
            bubbleCorner.setVisibility(View.GONE);
            mSdvPayTips.setVisibility(TextUtils.isEmpty(cornerMark) ? View.GONE : View.VISIBLE);

            ImageLoader.getInstance().displayImage(cornerMark, mSdvPayTips, ImageOptions2.circleConfig);
        } else {
            mSdvPayTips.setVisibility(View.GONE);
            bubbleCorner.setVisibility(layoutStyle == 1 ? View.VISIBLE : View.GONE);
        }

        amount.setText(formatExchangeLabel(item));
        price.setText(formatAmountText(item));

        return view;
    }

    /**
     * Integer division truncates: 250 beans with goldbeanUnit 100 give a count of 2 before
     * formatPayCount formats it.
     */
    public final String formatGoldbeanText(int exchangeBean) {
        int count = exchangeBean / MathUtils2.max(goldbeanUnit, 1);
        String payCountStr = ServiceCenter2.getService(IChargeToolModule.class).formatPayCount(count);
        return context.getString(2131825514, payCountStr);
    }

    /**
     * Same division as formatGoldbeanText but with exchangeUnit, and the raw count goes to the
     * string resource without formatPayCount.
     */
    public final String formatHuyaBText(int exchangeBean) {
        int count = exchangeBean / MathUtils2.max(exchangeUnit, 1);
        return context.getString(2131825516, count);
    }

    public final String formatRmbText(PayPackageItem item) {
        return context.getString(2131825518, item.getPayMoney());
    }

    /**
     * Same arithmetic as formatHuyaBText; only the string resource differs.
     */
    public final String formatYText(int exchangeBean) {
        int count = exchangeBean / MathUtils2.max(exchangeUnit, 1);
        return context.getString(2131825523, count);
    }

    @Override
    public int getCount() {
        return shownItems == null ? 0 : shownItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Expand 类型
    public static class AmountExpand implements Serializable {
    }

    /**
     * Type 1 is a package row and 3 the expand row; 2 covers everything else, including the Empty
     * marker from updateData and positions outside shownItems, and getView draws it as the shared
     * footer.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public int getItemViewType(int position) {
        Object item = ListUtils.get(shownItems, position, null);
        if (item instanceof PayPackageItem) {
            return 1;
        }
        if (item instanceof AmountExpand) {
            return 3;
        }
        return 2;
    }

    /**
     * Returns null for expand and footer rows as well as out-of-range positions, so callers must
     * null-check the item at a clicked position.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    @Override
    public PayPackageItem getItem(int position) {
        if (position < 0 || position >= shownItems.size()) {
            return null;
        }
        Object item = ListUtils.get(shownItems, position, null);
        if (item instanceof PayPackageItem) {
            return (PayPackageItem) item;
        }
        return null;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        switch (getItemViewType(position)) {
            case 1:
                return createItemView(position);
            case 3:
                return createExpandView();
            default:
                return getFooterView();
        }
    }

    /**
     * Example: an exchange of 600 with a gift of 60 gives the formatted 600, the separator string,
     * then the formatted 60; a gift of 0 or less leaves only the exchange amount.
     */
    public final String formatExchangeLabel(PayPackageItem item) {
        StringBuilder sb = new StringBuilder(ServiceCenter2.getService(IChargeToolModule.class).formatPayCount(item.getExchangeBean()));
        if (item.getGiftBean() > 0) {
            sb.append(context.getString(2131822064));
            sb.append(ServiceCenter2.getService(IChargeToolModule.class).formatPayCount(item.getGiftBean()));
        }
        return sb.toString();
    }

    /**
     * The Y-coin check through isYBChannel runs before the literal channel names; any other
     * channel, including the empty default, falls back to the money price.
     */
    public final String formatAmountText(PayPackageItem item) {
        if (ServiceCenter2.getService(IChargeToolModule.class).isYBChannel(channelType)) {
            return formatYText(item.getExchangeBean());
        } else if ("Goldbean".equals(channelType)) {
            return formatGoldbeanText(item.getExchangeBean());
        } else if ("HuyaB".equals(channelType)) {
            return formatHuyaBText(item.getExchangeBean());
        }
        return formatRmbText(item);
    }

    /**
     * Needs getFooterView to have run first, because before that moreView is null. Each child view
     * is looked up and null-checked on its own.
     */
    public void refreshFooter() {
        if (moreView == null) {
            return;
        }
        TextView amount = moreView.findViewById(R.id.get_coin_count);

        if (amount != null) {
            if (totalAmount > 0) {
                amount.setText(ServiceCenter2.getService(IChargeToolModule.class).formatCostWithSplit(selectedExchange));
                amount.setVisibility(View.VISIBLE);
            } else {
                amount.setText(R.string.open);
                amount.setVisibility(View.GONE);
            }
            if (iconRes > 0) {
                amount.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
        }

        TextView price = moreView.findViewById(R.id.yxb_pay_text);
        if (price != null) {
            // The unit suffix follows the same channel order as formatAmountText, but the money
            // case replaces the string, using newFormat with a ￥ prefix instead of format.
            if (totalAmount > 0) {
                String totalAmountStr = ServiceCenter2.getService(IChargeToolModule.class).format(totalAmount);
                if (ServiceCenter2.getService(IChargeToolModule.class).isYBChannel(channelType)) {
                    totalAmountStr += "Y币";
                } else if ("Goldbean".equals(channelType)) {
                    totalAmountStr += "金豆";
                } else if ("HuyaB".equals(channelType)) {
                    totalAmountStr += "虎牙币";
                } else {
                    totalAmountStr = "￥" + ServiceCenter2.getService(IChargeToolModule.class).newFormat(totalAmount);
                }
                price.setText(totalAmountStr);
            } else {
                price.setText(2131825104);
            }
        }

        SimpleDraweeView mSdvPayTip = moreView.findViewById(R.id.iv_sdv_pay_tips);
        if (mSdvPayTip != null) {
            if (totalAmount > 0) {
                mSdvPayTip.setVisibility(View.VISIBLE);
            } else {
                mSdvPayTip.setVisibility(View.GONE);
            }
            // The pair's image is used only for a positive selectedExchange equal to the pair's
            // amount with a non-empty URL; otherwise a bundled drawable is loaded through its
            // resource URI.
            if (selectedExchange > 0 && cornerMarkPair != null && selectedExchange == cornerMarkPair.first && !FP.empty(cornerMarkPair.second)) {
                ImageLoader.getInstance().displayImage(cornerMarkPair.second, mSdvPayTip, ImageOptions2.circleConfig);
            } else {
                ImageLoader.getInstance().displayImage(String.valueOf(UriUtil.getUriForResourceId(2131234852)), mSdvPayTip, ImageOptions2.circleConfig);
            }
        }
    }

    /**
     * Like setTotalAmount, this only stores the value; the footer shows it after the next
     * refreshFooter or getFooterView call.
     */
    public void setSelectedExchange(int selectedExchange) {
        this.selectedExchange = selectedExchange;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Does not rebuild shownItems, so it must be called before updateData for the shortened form
     * to apply.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    /**
     * 首充状态（0 为还未首充）
     */
    public int firstRechargeStatus = 2;

    public void setFirstRechargeStatus(int firstRechargeStatus) {
        this.firstRechargeStatus = firstRechargeStatus;
    }

    public void setShowCornerMark(boolean showCornerMark) {
        this.showCornerMark = showCornerMark;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
        notifyDataSetChanged();
    }

    /**
     * The unit goes to exchangeUnit for Y-coin and HuyaB channels and to goldbeanUnit for
     * Goldbean; for any other channel it is dropped, since money prices need no divisor.
     */
    public void setChannel(String channelType, int exchangeUnit) {
        this.channelType = channelType;
        if (ServiceCenter2.getService(IChargeToolModule.class).isYBChannel(this.channelType) || "HuyaB".equals(this.channelType)) {
            this.exchangeUnit = exchangeUnit;
        } else if ("Goldbean".equals(this.channelType)) {
            this.goldbeanUnit = exchangeUnit;
        }
        notifyDataSetChanged();
    }

    /**
     * Stored without a refresh; package rows use it on their next getView and the footer on its
     * next refreshFooter.
     */
    public void setCustomCountWithCornermask(Pair<Integer, String> pair) {
        this.cornerMarkPair = pair;
    }

    public void showIcon(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public void updateData(List<PayPackageItem> items) {
        updateData(items, false);
    }

    /**
     * A null or empty list returns early and leaves the previous items shown. With showCustom an
     * Empty marker is appended after the packages and is drawn as the footer row.
     */
    public void updateData(List<PayPackageItem> items, boolean showCustom) {
        if (FP.empty(items)) {
            return;
        }
        ListUtils.clear(allItems);
        ListUtils.addAll(allItems, items, false);
        if (showCustom) {
            ListUtils.add(allItems, new Empty());
        }
        updateDataWithShrink();
    }

    public interface CustomSelectListener {
    }
}
