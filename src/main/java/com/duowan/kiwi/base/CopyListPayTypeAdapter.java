/*
 * Lists payment channels for a recharge screen, keeping allChannels as the full list received and
 * displayChannels as the rows actually shown. updatePayTypes copies the list into both. Before
 * that, reorderWechatChannel may cut the shown rows down to the WeChat and coin channels when the
 * page was opened from WeChat. markLoadedAndNotify, reached from the footer click or the static
 * markLoaded, restores the rows from allChannels once, and the isLoaded flag records that state
 * for later updates and for shouldShowDivider. Each row is bound through PayTypeViewHolder, with
 * isBanMode switching WeChat and QQ rows to a disabled look. observeCoinBalance and
 * unbindCoinBalanceObserver are meant to be paired.
 */
package com.duowan.kiwi.base;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.FP;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.core.ClickGuard;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class CopyListPayTypeAdapter extends BaseAdapter {

    /**
     * Full channel list from the last saved update; markLoadedAndNotify restores the shown rows
     * from it.
     */
    public List<PayChannel> allChannels = new ArrayList<PayChannel>();
    /**
     * Rows currently shown; they may be a trimmed subset of allChannels until the list is
     * expanded.
     */
    public List<PayChannel> displayChannels = new ArrayList<PayChannel>();
    /**
     * When true, WeChat and QQ rows show the ban view and their disabled icons.
     */
    public boolean isBanMode;
    /**
     * Set once the full list is shown or once trimming is skipped; this class never resets it, so
     * trimming can only happen before the first expansion.
     */
    public boolean isLoaded = false;
    /**
     * Whether the trimmed WeChat view also keeps the coin channel; the no-argument constructor
     * sets it to true.
     */
    public boolean showCoinChannel;

    public CopyListPayTypeAdapter() {
        this(true);
    }

    public CopyListPayTypeAdapter(boolean showCoinChannel) {
        this.showCoinChannel = showCoinChannel;
    }

    public static void markLoaded(CopyListPayTypeAdapter adapter) {
        adapter.markLoadedAndNotify();
    }

    public void updatePayTypes(List<PayChannel> channelList) {
        updatePayTypes(channelList, true);
    }

    /**
     * When needSave is true, allChannels keeps the full list passed in, while displayChannels may
     * be trimmed.
     */
    private void updatePayTypes(List<PayChannel> channelList, boolean needSave) {
        // An empty list is ignored, leaving both lists and the view unchanged.
        if (FP.empty(channelList)) {
            return;
        }
        ListUtils.clear(displayChannels);
        ListUtils.addAll(displayChannels, channelList, false);
        // Trimming runs on displayChannels before allChannels is refilled, so allChannels still
        // holds the full list for a later expansion.
        reorderWechatChannel();
        if (needSave) {
            ListUtils.clear(allChannels);
            ListUtils.addAll(allChannels, channelList, false);
        }
        notifyDataSetChanged();
    }

    public List<PayChannel> getPayTypeList() {
        // Returns a new list holding the same channel objects; changing that list does not change
        // the rows.
        return new ArrayList<PayChannel>(displayChannels);
    }

    @Override
    public int getCount() {
        return displayChannels.size();
    }

    @Nullable
    @Override
    public PayChannel getItem(int index) {
        PayChannel ret = null;
        // Out-of-range indexes yield null instead of throwing.
        if (index >= 0 && index < displayChannels.size()) {
            ret = ListUtils.get(displayChannels, index, null);
        }
        return ret;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View ret = null;
        if (getItemViewType(position) == 0) {
            ret = createPayTypeView(position, view, viewGroup);
        } else {
            ret = createFooterView(viewGroup);
        }
        return ret;
    }

    public final View createPayTypeView(int position, View view, ViewGroup viewGroup) {
        View convertView = view;
        PayTypeViewHolder holder;

        // Standard holder reuse: a fresh row inflates and stores its holder as the tag, and a
        // recycled row reads it back, so rows handed in must have come from this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ly_pay_type_item, viewGroup, false);
            holder = new PayTypeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PayTypeViewHolder) convertView.getTag();
        }

        bindPayTypeView(position, holder);

        return convertView;
    }

    public final void bindPayTypeView(int position, PayTypeViewHolder holder) {
        PayChannel payChannel = getItem(position);
        // A missing channel only logs and leaves the row's widgets untouched.
        if (payChannel == null) {
            KLog.warn("ListPayTypeAdapter", "bindPayTypeDetail: get null payType at %d", position);
            return;
        }
        holder.selectedMark.setVisibility(shouldShowDivider(position) ? View.VISIBLE : View.GONE);
        holder.descText.setText(payChannel.getPayDesc());
        // Extras are hidden first because recycled rows may still show them from another channel;
        // only the WeChat and coin branches turn them back on.
        holder.extraText.setVisibility(View.GONE);
        holder.extraView.setVisibility(View.GONE);

        String channel = payChannel.getPayChannel();

        // Checks run in this order and the first match decides the icon; anything unmatched,
        // including the coin channel, gets the yazuan icon.
        if (ServiceCenter2.getService(IChargeToolModule.class).isWxChannel(channel)) {
            holder.extraView.setVisibility(View.VISIBLE);
            holder.extraText.setVisibility(View.VISIBLE);
            holder.extraText.setText(R.string.wx_no_restriction);
            setBanPayType(holder, R.drawable.renminbi_weixin_icon, R.drawable.renminbi_weixin_disable_icon);
        } else if (ServiceCenter2.getService(IChargeToolModule.class).isQQChannel(channel)) {
            setBanPayType(holder, R.drawable.qq_icon, R.drawable.qq_disable_icon);
        } else if (ServiceCenter2.getService(IChargeToolModule.class).isZfbChannel(channel)) {
            holder.icon.setImageResource(R.drawable.renminbi_zhifubao_icon);
            setNormalPayType(holder);
            // This must follow setNormalPayType, which hides discountText; bindZfbTag then decides
            // its visibility from dynamic config.
            bindZfbTag(holder.discountText);
        } else if (ServiceCenter2.getService(IChargeToolModule.class).isHuabeiChannel(channel)) {
            holder.icon.setImageResource(R.drawable.huabei_icon);
            setNormalPayType(holder);
        } else if (ServiceCenter2.getService(IChargeToolModule.class).isUnionChannel(channel)) {
            holder.icon.setImageResource(R.drawable.yinlian_icon);
            setNormalPayType(holder);
        } else {
            if (ServiceCenter2.getService(IChargeToolModule.class).isHuyaCoinChannel(channel)) {
                holder.extraText.setVisibility(View.VISIBLE);
                // The balance is read at bind time; observeCoinBalance makes a balance change
                // trigger a rebind so this text stays current.
                double coinBalance = ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getHuyaCoin().doubleValue();
                String formatYaCoinStr = ServiceCenter2.getService(IChargeToolModule.class).formatPayCount(coinBalance);
                holder.extraText.setText(BaseApp.gContext.getString(R.string.current_coin_amount_left_format, formatYaCoinStr));

            }
            holder.icon.setImageResource(R.drawable.yazuan_icon);
            setNormalPayType(holder);
        }
    }

    public final void bindZfbTag(TextView tagTextView) {
        // Only the config value 1 shows the tag; the default 0 or any other value hides it, though
        // the text and color are still applied.
        int zfbVisiable = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("pitaya_zfb_pay_channel_tag_visible", 0);
        if (zfbVisiable == 1) {
            tagTextView.setVisibility(View.VISIBLE);
        } else {
            tagTextView.setVisibility(View.GONE);
        }
        String zfbTagText = ServiceCenter2.getService(IDynamicConfigModule.class).getString("pitaya_zfb_pay_channel_tag_text", "");
        tagTextView.setText(zfbTagText);
        String zfbTagColor = ServiceCenter2.getService(IDynamicConfigModule.class).getString("pitaya_zfb_pay_channel_tag_color", "#ffff5555");
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so the
        // configured value must be a valid color string like the default.
        tagTextView.setTextColor(Color.parseColor(zfbTagColor));
    }

    private void setBanPayType(PayTypeViewHolder holder, @DrawableRes int iconRes, @DrawableRes int iconResBan) {
        // In ban mode the row root becomes clickable, so it takes taps itself instead of passing
        // them to the list's item click handling; setNormalPayType reverses this.
        if (isBanMode) {
            holder.banView.setVisibility(View.VISIBLE);
            holder.normalView.setVisibility(View.GONE);
            holder.icon.setImageResource(iconResBan);
            holder.root.setClickable(true);
        } else {
            holder.icon.setImageResource(iconRes);
            setNormalPayType(holder);
        }
    }

    public final void setNormalPayType(PayTypeViewHolder holder) {
        holder.banView.setVisibility(View.GONE);
        holder.normalView.setVisibility(View.VISIBLE);
        holder.root.setClickable(false);
        // Hidden for every normal row; only bindZfbTag, called afterwards, can show it again.
        holder.discountText.setVisibility(View.GONE);
    }

    public final View createFooterView(ViewGroup viewGroup) {
        View ret = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ly_pay_more_item, viewGroup, false);
        // ClickGuard drops rapid repeat taps, and markLoadedAndNotify also ignores every call
        // after the first.
        ret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isRapidClick()) {
                    return;
                }
                markLoadedAndNotify();
            }
        });
        return ret;
    }

    public final void markLoadedAndNotify() {
        // Runs at most once: after the first call the list is already expanded, and later calls
        // return without notifying.
        if (isLoaded) {
            return;
        }
        isLoaded = true;
        ListUtils.clear(displayChannels);
        ListUtils.addAll(displayChannels, allChannels, false);
        notifyDataSetChanged();
    }

    public final boolean shouldShowDivider(int position) {
        // Once expanded, this is true for every row but the last. With 3 loaded rows, positions 0
        // and 1 return true and 2 returns false. Before expansion it is false for every row.
        return isLoaded && position < displayChannels.size() - 1;
    }

    public int findPayTypeIndex(final String channel, final String desc) {
        // A row matches when either its channel or its description equals the argument, and the
        // first match in display order wins. No match returns 0, the first row, rather than a
        // negative index.
        int ret = FP.findIndex(new FP.Pred<PayChannel>() {
            @Override
            public boolean pred(PayChannel payChannel) {
                return TextUtils.equals(payChannel.getPayChannel(), channel) || TextUtils.equals(payChannel.getPayDesc(), desc);
            }
        }, displayChannels);
        return ret < 0 ? 0 : ret;
    }

    // 从微信启动充值页面且未展开时，只保留微信渠道和代币渠道
    public final void reorderWechatChannel() {
        // When the list is empty, the page was not opened from WeChat, or the list is already
        // expanded, isLoaded is set, so later updates skip trimming and rows show their mark.
        if (FP.empty(displayChannels) || !ServiceCenter2.getService(IExchangeModule.class).isStartFromWeChat() || isLoaded) {
            isLoaded = true;
            return;
        }
        PayChannel wxChannel = FP.find(new FP.Pred<PayChannel>() {
            @Override
            public boolean pred(PayChannel payChannel) {
                return ServiceCenter2.getService(IChargeToolModule.class).isWxChannel(payChannel.getPayChannel());
            }
        }, displayChannels);

        PayChannel yaCoin = null;

        if (showCoinChannel) {
            yaCoin = FP.find(new FP.Pred<PayChannel>() {
                @Override
                public boolean pred(PayChannel payChannel) {
                    return ServiceCenter2.getService(IChargeToolModule.class).isHuyaCoinChannel(payChannel.getPayChannel());
                }
            }, displayChannels);
        }

        // The list is rebuilt with the WeChat row first and the coin row second, each only when
        // found; if neither is found, no rows show until expansion.
        ListUtils.clear(displayChannels);

        if (wxChannel != null) {
            ListUtils.add(displayChannels, wxChannel);
        }
        if (yaCoin != null) {
            ListUtils.add(displayChannels, yaCoin);
        }
    }

    // 将微信和QQ渠道移到渠道列表末尾
    private List<PayChannel> reorderForBlockTrade(List<PayChannel> channelList) {
        // Stable split: channels other than WeChat and QQ keep their order, and WeChat and QQ
        // channels follow in their own order. For example, [wx, zfb, qq, union] becomes [zfb,
        // union, wx, qq].
        List<PayChannel> ret = new ArrayList<PayChannel>();
        List<PayChannel> QQChannels = new ArrayList<PayChannel>();
        for (PayChannel payChannel : channelList) {
            String channel = payChannel.getPayChannel();
            if (ServiceCenter2.getService(IChargeToolModule.class).isWxChannel(channel) || ServiceCenter2.getService(IChargeToolModule.class).isQQChannel(channel)) {
                ListUtils.add(QQChannels, payChannel);
            } else {
                ListUtils.add(ret, payChannel);
            }
        }

        if (!FP.empty(QQChannels)) {
            ListUtils.addAll(ret, QQChannels, false);
        }

        return ret;
    }

    public void observeCoinBalance() {
        // Registers this adapter as the binding host; each balance update posts
        // notifyDataSetChanged to the main thread so the coin row's balance text is rebound.
        ServiceCenter2.getService(IUserInfoModule.class).bindHuyaCoin(this, new ViewBinder<CopyListPayTypeAdapter, BigDecimal>() {
            @Override
            public boolean bindView(CopyListPayTypeAdapter viewHost, BigDecimal value) {
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
                return false;
            }
        });
    }

    /**
     * Removes the binding keyed by this adapter, so balance updates stop reaching it.
     */
    public void unbindCoinBalanceObserver() {
        ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaCoin(this);
    }

    /**
     * Caches each inflated row's child views so binding does not repeat the lookups.
     */
    public static class PayTypeViewHolder {
        public View root;
        public ImageView icon;
        public TextView descText;
        public View extraView;
        public TextView extraText;
        public View selectedMark;
        public View normalView;
        public View banView;
        public TextView discountText;

        public PayTypeViewHolder(View root) {
            this.root = root;
            this.icon = (ImageView) root.findViewById(R.id.pay_type_icon);
            this.descText = (TextView) root.findViewById(R.id.pay_type_desc);
            this.extraView = root.findViewById(R.id.pay_type_icon_container);
            this.extraText = (TextView) root.findViewById(R.id.pay_type_show_more);
            this.selectedMark = root.findViewById(R.id.group_pay_selected_mark);
            this.normalView = root.findViewById(R.id.normal_view);
            this.banView = root.findViewById(R.id.ban_view);
            // Found by tag rather than by id, so the layout must give the discount view the tag
            // pay_type_discount.
            this.discountText = (TextView) root.findViewWithTag("pay_type_discount");
        }
    }
}
