/*
 * Shows the user's coupons in a slide-up list, with a status view for the loading, empty and error
 * states. onViewCreated finds the views and creates the presenter, which onResume then needs, so
 * the lifecycle order matters. On each resume, a coupon list passed in the arguments is sorted and
 * shown at once in pay-order mode. Otherwise, with arguments and a network, the presenter is asked
 * to query, and results arrive through the public setListData and setQueryErrorstate. A click
 * either sends the chosen coupon back and finishes the activity, or opens the coupon's action, and
 * then reports the click.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ACCouponBase;
import com.duowan.HUYA.ACCouponInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.ui.holder.VoucherViewHolder;
import com.duowan.kiwi.accompany.ui.widget.PageStatusView;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.List;

import app.core.KRouterCore;
import app.core.VouchersPresenter;
import app.core.ServiceCenter2;
import app.core.ListUtils;

public class VouchersFragment extends BaseSlideUpFragment {
    public static final String TAG = "VouchersFragmen";
    public PageStatusView mPageStatusView;
    public RecyclerView mRecyclerView;
    public VouchersListAdapter mAdapter;
    public VouchersPresenter mPresenter;
    /**
     * Order price passed to each row as the compared amount; 0 means no price, which the row
     * treats as no limit on the coupon threshold.
     */
    public int threshold = 0;
    public List<ACCouponInfo> mCouponInfos;
    /**
     * True when picking a coupon should hand it back for paying an order instead of opening the
     * coupon's action.
     */
    public boolean mChooseVoucherToPayOrder = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public int getContentViewId() {
        return R.layout.qi_accompany_select_vouchers_view;
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_vouchers);
        mPageStatusView = (PageStatusView) findViewById(R.id.vouchers_page_status_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A list handed over by the caller is shown directly for choosing a voucher to pay with
            mCouponInfos = arguments.getParcelableArrayList("voucher_list");
            // Defaults to 0 when the key is missing, so rows skip the threshold check.
            threshold = arguments.getInt("voucher_price", 0);
            if (mCouponInfos != null && !ListUtils.empty(mCouponInfos)) {
                mChooseVoucherToPayOrder = true;
                // The list is sorted against the order price before it is displayed.
                mPresenter.sortByThreshold(mCouponInfos, threshold);
                setListData(mCouponInfos);
                return;
            }
        }
        // Also reached when a passed-in list was null or empty, since that case falls through to a
        // fresh query.
        if (arguments != null && ArkUtils.networkAvailable()) {
            long longValue = arguments.getLong("union_id");
            // Bundle.getInt returns 0 when the key is absent, which again disables the threshold
            // check.
            threshold = arguments.getInt("voucher_price");
            String string = arguments.getString("voucher_state");
            long longValue2 = arguments.getLong("user_id");
            mChooseVoucherToPayOrder = arguments.getBoolean("choose_to_pay_order", false);
            showLoading();
            // Clears the old adapter so a stale list is not visible behind the loading state while
            // the query runs.
            mRecyclerView.setAdapter(null);
            mPresenter.queryVouchers(longValue, threshold, string, longValue2);
            return;
        }

        // Reached when there are no arguments or no network, so the error state is shown with a
        // toast.
        showError();
        mRecyclerView.setAdapter(null);
        ToastUtil.showToastResId(R.string.qi_accompany_voucher_error_no_network);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        mPresenter = new VouchersPresenter(this);
    }

    public void onVoucherItemClick(int position, ACCouponInfo info) {
        ACCouponBase tCP;
        // Both the status part (tInfo) and the coupon part (tCP) are read below, so a coupon
        // missing either is only logged.
        if (info.tInfo == null || (tCP = info.tCP) == null) {
            KLog.error(TAG, "onVoucherItemClick info=%s", info);
            return;
        }
        if (mChooseVoucherToPayOrder) {
            ArkUtils.send(new AccompanyEvent.AccompanyDismissVouchers(info));
            // getActivity() is null once the fragment is detached, so finishing is skipped then.
            if (getActivity() != null) {
                getActivity().finish();
            }
            // The pay-order report also carries the current live room id, read from the live info
            // service.
            long roomid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
            JsonObject jsonObject5 = new JsonObject();
            jsonObject5.addProperty("couponId", info.tInfo.sId);
            jsonObject5.addProperty("channelName", info.tCP.sName);
            jsonObject5.addProperty("couponPrice", Integer.valueOf(info.tCP.iPrice));
            jsonObject5.addProperty("roomUid", Long.valueOf(roomid));
            ServiceCenter2.getService(IReportModule.class).event("usr/click/makeOrder/changeCoupon", jsonObject5);
        } else {
            // The coupon's own action is opened only when the router supports it.
            if (RouterHelper.isActionSupport(tCP.sAction)) {
                KRouterCore.builderFromString(info.tCP.sAction).start(getActivity());
            } else {
                KLog.error(TAG, "not support action: %s", info.tCP.sAction);
                // Unsupported action: open the team-up channel list instead
                KRouterCore.builderFromString(String.format("http://www.livestream.example?hyaction=livechildlist&gameid=%s&gamename=组队", ArkValue.isTestEnv() ? "3205" : "5367")).start(getActivity());
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("couponId", info.tInfo.sId);
            jsonObject.addProperty("channelName", info.tCP.sName);
            jsonObject.addProperty("couponPrice", Integer.valueOf(info.tCP.iPrice));
            ServiceCenter2.getService(IReportModule.class).event("usr/click/myCouponList/useCoupon", jsonObject);
        }
    }

    /**
     * A null or empty list shows the empty state. Otherwise each call builds a new layout manager
     * and adapter over the given list, hides the status view and reports a list view event.
     */
    public void setListData(List list) {
        if (list == null || ListUtils.empty(list)) {
            showEmpty();
            return;
        }
        RecyclerView recyclerView = mRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<ACCouponInfo> asList = list;
        VouchersListAdapter adapter = new VouchersListAdapter(asList);
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        showContent();
        ServiceCenter2.getService(IReportModule.class).event("usr/view/myCouponList");
    }

    /**
     * The adapter inflates rows from this id, so a subclass can change the row layout by
     * overriding it.
     */
    public int getItemLayoutIds() {
        return R.layout.qi_accompany_voucher_item;
    }

    public void setQueryErrorstate() {
        showError();
    }

    public void showEmpty() {
        mPageStatusView.showEmpty();
    }

    public void showContent() {
        mPageStatusView.hide();
    }

    public void showLoading() {
        mPageStatusView.showLoading();
    }

    public void showError() {
        mPageStatusView.showError();
    }

    /**
     * Adapter over the coupon list, passing the fragment's threshold to every row and routing row
     * clicks back to onVoucherItemClick.
     */
    public class VouchersListAdapter extends RecyclerView.Adapter<VoucherViewHolder> {
        public List<ACCouponInfo> data;

        public VouchersListAdapter(List<ACCouponInfo> datas) {
            this.data = datas;
        }

        @NonNull
        @Override
        public VoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutIds(), parent, false);
            return new VoucherViewHolder(itemView);
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void onBindViewHolder(@NonNull VoucherViewHolder holder, int position) {
            // ListUtils.get returns null for a bad position, and the holder returns early on null.
            holder.onBindViewHolder(ListUtils.get(this.data, position, null), threshold);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Holders are recycled, so the margin is set on every bind: with 3 items, position 2
            // gets 12dp and positions 0 and 1 are reset to 0.
            layoutParams.bottomMargin = position == getItemCount() - 1 ? DensityUtil.dip2px(BaseApp.gContext, 12.0F) : 0;
            // The listener captures the position at bind time and looks the coupon up again when
            // clicked.
            holder.itemView.setOnClickListener(v -> onVoucherItemClick(position, ListUtils.get(this.data, position, null)));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
