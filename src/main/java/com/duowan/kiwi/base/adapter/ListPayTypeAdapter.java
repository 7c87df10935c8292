/*
 * Lists payment channels as Android list rows, with a shortened mode that shows two channels and a
 * "more" row until expand is called. updatePayTypes removes the Y-coin channel when the login
 * module reports no YY pay support, then replaces payChannels. getCount and getItemViewType decide
 * which positions are channel rows (type 0) and which is the more row (type 1), and getView builds
 * each kind. bindPayType fills channel rows through the PayTypeHolder interface, whose two
 * implementations are picked by detailedHolder and honour different subsets of its setters. The
 * Huya coin row depends on payTotal and the user's coin balance; bindCoinObserver registers a
 * redraw on balance changes and unbindCoin releases it.
 */
package com.duowan.kiwi.base.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.ui.R;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ClickGuard;
import app.core.ColorUtils3;
import app.core.DecorationUtil;
import app.core.ImageOptions2;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class ListPayTypeAdapter extends BaseAdapter {
    public List<PayChannel> payChannels = new ArrayList<>();
    /**
     * Amount to pay; the coin check divides it by 100.0, so 1250 is checked as 12.5, and 0 skips
     * the check.
     */
    public long payTotal = 0;
    /**
     * false is the shortened state, with at most two channels plus the more row; true shows every
     * channel. expand sets it to true and nothing in this class sets it back.
     */
    public boolean collapsed;
    public boolean darkTheme = true;
    public boolean compact = false;
    /**
     * Cached more row; it is built once, so later setCompact or setDarkTheme calls do not change
     * its layout or text color.
     */
    public View moreView;
    /**
     * When true the channel's picture URL is loaded as given; when false it first goes through
     * DecorationUtil.getIconRightUrl.
     */
    public boolean useRightIconUrl;

    /**
     * Picks the row layout and holder at inflation: DetailPayTypeHolder when true, the default
     * from the shorter constructors, and ClassicPayTypeHolder when false.
     */
    public boolean detailedHolder;

    public ListPayTypeAdapter() {
        this(true);
    }

    public static void expandAdapter(ListPayTypeAdapter adapter) {
        adapter.expand();
    }

    public ListPayTypeAdapter(boolean darkTheme) {
        this(darkTheme, true);
    }

    /**
     * The darkTheme argument sets the initial theme; setDarkTheme can change it later.
     */
    public ListPayTypeAdapter(boolean darkTheme, boolean detailedHolder) {
        this.darkTheme = darkTheme;
        this.detailedHolder = detailedHolder;
    }

    /**
     * Changes the list passed in, which in updatePayTypes is the caller's list. Only the one
     * channel FP.find returns is removed, and nothing is removed when YY pay is supported.
     */
    private void removeYCoinChannel(List<PayChannel> payChannels) {
        if ( !ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isSupportYyPay()) {
            PayChannel channel = FP.find(new FP.Pred<PayChannel>() {
                @Override
                public boolean pred(PayChannel o) {
                    return (o != null && ServiceCenter2.getService(IChargeToolModule.class).isYBChannel(o.getPayChannel()));
                }
            }, payChannels);

            if (channel != null) {
                ListUtils.remove(payChannels, channel);
            }
        }
    }

    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    /**
     * The show/more_payment event is reported only when the view is first built, not each time the
     * row is redrawn. ClickGuard.isRapidClick drops rapid repeat taps before expanding.
     */
    public final View createMoreView(ViewGroup parent) {
        if (moreView != null) {
            return moreView;
        }
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/more_payment", RefManager.getInstance().getCurrentReportRefInfo());
        int layoutId = compact ? 2131495063 : 2131494623;
        moreView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        TextView textView = moreView.findViewById(com.duowan.kiwi.pay.ui.R.id.tv_data);
        int colorId = darkTheme ? 2131100324 : 2131100036;
        textView.setTextColor(ColorUtils3.getColor(colorId));
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isRapidClick()) {
                    return;
                }
                expandAdapter(ListPayTypeAdapter.this);
            }
        });

        return moreView;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /**
     * Example: five channels give 3 rows while shortened (two channels and the more row) and 5
     * once expanded. Exactly three channels still give 3 rows while shortened, with the third
     * channel behind the more row.
     */
    @Override
    public int getCount() {
        if (collapsed) {
            return payChannels.size();
        } else {
            if (payChannels.size() <= 2) {
                return payChannels.size();
            } else {
                return 3;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    @Override
    public PayChannel getItem(int position) {
        if (position >= 0 && position < payChannels.size()) {
            return ListUtils.get(payChannels, position, null);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Positions 0 and 1 are always channel rows; later positions are the more row until expand
     * runs, and since getCount caps the shortened list at three rows, only position 2 reaches that
     * case.
     */
    @Override
    public int getItemViewType(int position) {
        if (collapsed) {
            return 0;
        }

        if (position < 2) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns a copy, so callers can change it without affecting the rows.
     */
    public List<PayChannel> getPayTypeList() {
        return new ArrayList<>(payChannels);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            return getPayTypeView(position, convertView, parent);
        } else {
            return createMoreView(parent);
        }
    }

    /**
     * Recycled views reuse the holder stored in their tag, so the holder type and layout are those
     * chosen by detailedHolder and compact when the row was first inflated.
     */
    public final View getPayTypeView(int position, View convertView, ViewGroup parent) {
        View view;
        PayTypeHolder holder;

        if (convertView == null) {
            if(detailedHolder) {
                int layoutId = compact ? 2131495064 : 2131494624;
                view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
                holder = new DetailPayTypeHolder(view);
            }else{
                view = LayoutInflater.from(parent.getContext()).inflate(2131494622, parent, false);
                holder = new ClassicPayTypeHolder(view);
            }
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PayTypeHolder) view.getTag();
        }
        bindPayType(position, holder);
        return view;
    }

    /**
     * Notifies the list because the Huya coin row's tip text and color depend on this value.
     */
    public void setPayTotal(long payTotal) {
        KLog.info("ListPayTypeAdapter", "setPayTotal payTotal = %d", payTotal);
        this.payTotal = payTotal;
        notifyDataSetChanged();
    }

    public void setUseRightIconUrl(boolean useRightIconUrl) {
        this.useRightIconUrl = useRightIconUrl;
    }

    /**
     * Returns early once expanded, so the click/more_payment event with state 1 is reported at
     * most once per adapter.
     */
    public final void expand() {
        if (collapsed) {
            return;
        }
        collapsed = true;

        HashMap<String, String> map = new HashMap<>();
        MapUtils.put(map, "state", "1");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/more_payment", RefManager.getInstance().getCurrentReportRefInfo(), map);
        notifyDataSetChanged();
    }

    /**
     * Each row is first reset (divider, description, tip cleared through setTipText(null),
     * background and picture) because holders are recycled across channels. The channel branch
     * then sets the icon and may replace the tip; in the detail holder, setDesc, setDescRes and
     * setTipText all write the same tip view, so the last call wins.
     */
    public final void bindPayType(int position, PayTypeHolder holder) {
        PayChannel payChannel = getItem(position);

        if (payChannel == null) {
            KLog.warn("ListPayTypeAdapter", "bindPayTypeDetail: get null payType at %d", position);
            return;
        }

        // Hides the divider only on the final row counted by getCount, so in the shortened list
        // the second channel keeps its divider above the more row.
        boolean showDivider = isNotLastPosition(position);
        int textBackgroundColor = darkTheme ? 2131101043 : 2131099912;
        int tipColor = darkTheme ? 2131101045 : 2131100011;
        int dividerColor = darkTheme ? 2131100914 : 2131100141;
        int resBackgroundId = darkTheme ? 2131237187 : 2131237188;

        holder.setDividerColor(ColorUtils3.getColor(dividerColor));
        holder.setDividerVisible(showDivider);
        holder.getDescView().setText(payChannel.getPayDesc());
        holder.getDescView().setTextColor(ColorUtils3.getColor(textBackgroundColor));
        holder.setTipText(null);

        // In the classic holder, setDesc and setTipsVisible do nothing, so server tips appear only
        // in the detail layout.
        if (!TextUtils.isEmpty(payChannel.getPayTips())) {
            holder.setDesc(payChannel.getPayTips());
            holder.setDescColor(ColorUtils3.getColor(tipColor));
            holder.setTipsVisible(true);
        } else {
            holder.setTipsVisible(false);
        }
        holder.setBackgroundResource(resBackgroundId);

        if (!TextUtils.isEmpty(payChannel.getPayPic())) {
            if(useRightIconUrl) {
                ImageLoader.getInstance().displayImage(payChannel.getPayPic(), holder.getPicView(), ImageOptions2.circleConfig);
            }else{
                ImageLoader.getInstance().displayImage(DecorationUtil.getIconRightUrl(payChannel.getPayPic()), holder.getPicView(), ImageOptions2.circleConfig);
            }
            holder.getPicView().setVisibility(View.VISIBLE);
        } else {
            holder.getPicView().setVisibility(View.GONE);
        }

        // Local tips are reset first, because recycled holders may still show a previous
        // channel's state.
        if (holder.getLocalTipsView() != null) {
            holder.getLocalTipsView().setVisibility(View.GONE);
        }

        String payType = payChannel.getPayChannel();
        // For WeChat without a server tip a default tip resource is shown. Without a picture, the
        // local tips view is shown when the holder has one; otherwise a bundled drawable goes into
        // the picture view, which is the classic holder's path because its getLocalTipsView
        // returns null.
        if (ServiceCenter2.getService(IChargeToolModule.class).isWxChannel(payType)) {
            holder.setIcon(2131235701);
            if (TextUtils.isEmpty(payChannel.getPayTips())) {
                holder.setTipsVisible(true);
                holder.setDescRes(2131826209);
                holder.setDescColor(ColorUtils3.getColor(tipColor));
            }
            if (TextUtils.isEmpty(payChannel.getPayPic())) {
                if (holder.getLocalTipsView() != null) {
                    holder.getLocalTipsView().setVisibility(View.VISIBLE);
                } else {
                    holder.getPicView().setImageResource(2131236675);
                    holder.getPicView().setVisibility(View.VISIBLE);
                }
            }
        } else if (ServiceCenter2.getService(IChargeToolModule.class).isQQChannel(payType)) {
            holder.setIcon(2131235609);
        } else if (ServiceCenter2.getService(IChargeToolModule.class).isZfbChannel(payType)) {
            // Zfb, Huabei, Union and coin rows get the bottom line and a non-clickable root;
            // WeChat and QQ rows do not set these.
            holder.setIcon(2131235338);
            applyCoinTipStyle(holder);
        } else if (ServiceCenter2.getService(IChargeToolModule.class).isHuabeiChannel(payType)) {
            holder.setIcon(2131235480);
            applyCoinTipStyle(holder);
        } else if (ServiceCenter2.getService(IChargeToolModule.class).isUnionChannel(payType)) {
            holder.setIcon(2131235678);
            applyCoinTipStyle(holder);
        } else {//虎牙币方式
            holder.setIcon(2131235482);

            // The balance is read on every bind, so a rebind triggered by bindCoinObserver shows
            // the new value.
            double huyaCoin = ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getHuyaCoin().doubleValue();

            String desc = "";
            int resId;
            // A payTotal of 0 counts as enough, so before setPayTotal the row shows the normal
            // tip. Otherwise the check uses payTotal / 100.0. Both outcomes show the current
            // balance; only the string resource and color differ.
            if (payTotal == 0 || ServiceCenter2.getService(IChargeToolModule.class).isHuyaCoinEnough(payTotal / 100.0)) {
                resId = 2131825481;
                holder.setDescColor(BaseApp.gContext.getResources().getColor(tipColor));
                desc = ServiceCenter2.getService(IChargeToolModule.class).formatCostWithSplit(huyaCoin);
            } else {
                resId = 2131825480;
                holder.setDescColor(BaseApp.gContext.getResources().getColor(2131101017));
                desc = ServiceCenter2.getService(IChargeToolModule.class).formatCostWithSplit(huyaCoin);
            }

            String tip = BaseApp.gContext.getString(resId, desc);
            holder.setTipText(tip);
            applyCoinTipStyle(holder);

        }
    }

    /**
     * With getCount 3, positions 0 and 1 return true and 2 returns false.
     */
    public final boolean isNotLastPosition(int position) {
        return position < getCount() - 1;
    }

    /**
     * Takes full effect only with DetailPayTypeHolder; the classic holder ignores the bottom line
     * and only changes clickability of its root_view.
     */
    public final void applyCoinTipStyle(PayTypeHolder holder) {

        holder.setBottomLineVisible(true);
        holder.setItemClickable(false);
    }

    /**
     * The refresh is posted through BaseApp.runOnMainThread, so notifyDataSetChanged runs on the
     * main thread whichever thread delivers the update. The new balance passed in is not used,
     * because bindPayType reads it again.
     */
    public void bindCoinObserver() {
        ServiceCenter2.getService(IUserInfoModule.class).bindHuyaCoin(this, new ViewBinder<ListPayTypeAdapter, BigDecimal>() {
            @Override
            public boolean bindView(ListPayTypeAdapter listPayTypeAdapter, BigDecimal bigDecimal) {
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
     * Counterpart of bindCoinObserver, keyed by this adapter instance.
     */
    public void unbindCoin() {
        ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaCoin(this);
    }


    /**
     * A null or empty list is ignored and the old channels stay. The Y-coin filter runs before
     * copying, so the copied list lacks that channel when YY pay is unsupported.
     */
    public void updatePayTypes(List<PayChannel> list) {
        if (FP.empty(list)) {
            return;
        }
        removeYCoinChannel(list);
        ListUtils.clear(payChannels);
        ListUtils.addAll(payChannels, list, false);
        notifyDataSetChanged();
    }

     /*-----------------------holder------------------*/

    public static class ClassicPayTypeHolder implements PayTypeHolder {
        public ImageView iconView;
        public SimpleDraweeView picView;
        public TextView descView;
        public TextView tipText;
        public View rootView;


        /**
         * Uses root_view, not the item view itself, for background and clickability. setDesc,
         * setDescRes, setTipsVisible and the divider and bottom line setters do nothing here, so
         * only setTipText and setDescColor affect the tip.
         */
        public ClassicPayTypeHolder(View itemView) {
            rootView = itemView.findViewById(R.id.root_view);
            iconView = (ImageView) itemView.findViewById(R.id.pay_type_icon_view);
            descView = (TextView) itemView.findViewById(R.id.pay_type_desc_view);
            picView = (SimpleDraweeView) itemView.findViewById(R.id.iv_sdv_pic_view);
            tipText = (TextView) itemView.findViewById(R.id.pay_type_tip_view);
        }

        @Override
        public TextView getDescView() {
            return descView;
        }

        @Override
        public void setIcon(int resId) {
            iconView.setImageResource(resId);
        }

        @Override
        public void setDescColor(@ColorInt int descColor) {
            tipText.setTextColor(descColor);
        }

        @Override
        public void setDescRes(int resId) {
        }

        @Override
        public void setDesc(String desc) {
        }

        @Override
        public void setBackgroundResource(@IdRes int resBackgroundId) {
            rootView.setBackgroundResource(resBackgroundId);
        }

        @Override
        public void setTipsVisible(boolean visible) {
        }

        /**
         * A null or empty text hides the tip; bindPayType relies on this to clear a recycled row.
         */
        @Override
        public void setTipText(String tipText) {
            if (StringUtils.isNullOrEmpty(tipText)) {
                this.tipText.setVisibility(View.GONE);
            } else {
                this.tipText.setVisibility(View.VISIBLE);
                this.tipText.setText(tipText);
            }
        }

        @Override
        public void setDividerVisible(boolean visible) {
        }

        @Override
        public void setDividerColor(@ColorInt int color) {
        }

        @Override
        public void setBottomLineVisible(boolean visible) {
        }

        @Override
        public void setItemClickable(boolean clickable) {
            rootView.setClickable(clickable);
        }

        /**
         * Returns null, so the WeChat branch of bindPayType falls back to the picture view.
         */
        @Nullable
        @Override
        public ImageView getLocalTipsView() {
            return null;
        }

        @Override
        public SimpleDraweeView getPicView() {
            return picView;
        }
    }

    /**
     * Implements every PayTypeHolder setter except setBackgroundResource. setDesc, setDescRes and
     * setTipText share the tip TextView, and localTipsView is null when the inflated layout has no
     * iv_local_tips.
     */
    public static class DetailPayTypeHolder implements PayTypeHolder {
        public ImageView iconView;
        public SimpleDraweeView picView;
        public TextView descView;
        public TextView tipText;
        public View rootView;
        public View dividerView;
        public View bottomLineView;
        @Nullable
        public ImageView localTipsView;

        public DetailPayTypeHolder(View itemView) {
            rootView = itemView;
            iconView = (ImageView) itemView.findViewById(R.id.pay_type_icon_view);
            descView = (TextView) itemView.findViewById(R.id.pay_type_desc_view);
            picView = (SimpleDraweeView) itemView.findViewById(R.id.iv_sdv_pic_view);
            localTipsView = (ImageView) itemView.findViewById(R.id.iv_local_tips);
            tipText = (TextView) itemView.findViewById(R.id.pay_type_tip_view);
            dividerView = itemView.findViewById(R.id.bottom_divider_view);
            bottomLineView = itemView.findViewById(R.id.bottom_line);
        }

        @Override
        public TextView getDescView() {
            return descView;
        }

        @Override
        public void setIcon(int resId) {
            iconView.setImageResource(resId);
        }

        @Override
        public void setDescColor(@ColorInt int descColor) {
            tipText.setTextColor(descColor);
        }

        @Override
        public void setDescRes(int resId) {
            tipText.setText(resId);
        }

        @Override
        public void setDesc(String desc) {
            tipText.setText(desc);
        }

        @Override
        public void setBackgroundResource(@IdRes int resBackgroundId) {
        }

        /**
         * Shows or hides the tip according to the visible flag.
         */
        @Override
        public void setTipsVisible(boolean visible) {
            tipText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setTipText(String tipText) {
            if (StringUtils.isNullOrEmpty(tipText)) {
                this.tipText.setVisibility(View.GONE);
            } else {
                this.tipText.setVisibility(View.VISIBLE);
                this.tipText.setText(tipText);
            }
        }

        @Override
        public void setDividerVisible(boolean visible) {
            dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setDividerColor(@ColorInt int color) {
            dividerView.setBackgroundColor(color);
        }

        @Override
        public void setBottomLineVisible(boolean visible) {
            bottomLineView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setItemClickable(boolean clickable) {
            rootView.setClickable(clickable);
        }

        @Nullable
        @Override
        public ImageView getLocalTipsView() {
            return localTipsView;
        }

        @Override
        public SimpleDraweeView getPicView() {
            return picView;
        }
    }

    /**
     * Lets bindPayType fill either row layout; an implementation may leave any setter empty, and
     * getLocalTipsView may return null.
     */
    public interface PayTypeHolder {
        TextView getDescView();

        void setDescColor(@ColorInt int descColor);

        void setDescRes(int resId);

        void setDesc(String desc);

        void setBackgroundResource(@IdRes int resBackgroundId);

        void setTipsVisible(boolean visible);

        void setTipText(String tipText);

        void setDividerVisible(boolean visible);

        void setDividerColor(@ColorInt int color);

        void setBottomLineVisible(boolean visible);

        void setItemClickable(boolean clickable);

        @Nullable
        ImageView getLocalTipsView();

        SimpleDraweeView getPicView();

        void setIcon(int resId);
    }
}
