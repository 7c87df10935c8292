/*
 * Backs the discount-coupon list. setData merges usable and unusable coupons into CouponGroup rows
 * through CouponGroups, and onBindViewHolder fills each CouponHolder and wires its button to the
 * consume listener. The listener receives the group's coupon type id and duration. setData must
 * run before the adapter is used, because getItemCount reads mDatas directly.
 */
package com.duowan.kiwi.biz.paylive.impl.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.PayLiveRoomUserCoupon;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.util.ArrayList;

import app.core.CouponGroup;
import app.core.CouponGroups;
import app.core.ListUtils;

/**
 * 我的折扣券 列表
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {

    public static final String TAG = CouponAdapter.class.getSimpleName();

    /**
     * Null until setData runs, then replaced as a whole on each call.
     */
    public ArrayList<CouponGroup> mDatas; //数据源

    public OnClickConsumeListener mListener; // 消费监听

    public CouponAdapter() {

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setData(ArrayList<PayLiveRoomUserCoupon> canUseCoupon, ArrayList<PayLiveRoomUserCoupon> noUseCoupon) {
        // Missing lists are only reported, through KLog in debuggable builds and
        // ArkUtils.crashIfDebug; grouping still runs with the arguments as given.
        if (canUseCoupon == null || noUseCoupon == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "canUseCoupon == null || noUseCoupon == null");
            }
            ArkUtils.crashIfDebug(TAG, "canUseCoupon == null || noUseCoupon == null");
        }
        // The adapter is not notified of the change here, and CouponPanelDialog calls setData
        // before setAdapter.
        mDatas = CouponGroups.groupConponsToList(canUseCoupon, noUseCoupon);
    }

    public void setOnClickConsumeListener(OnClickConsumeListener listener) {
        mListener = listener;

    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(@NonNull CouponHolder holder, int postion) {
        final CouponGroup couponGroup = ListUtils.get(mDatas, postion, (CouponGroup) null);
        // When no group is found, the row keeps its previous texts and click listener.
        if (couponGroup == null) {
            KLog.info(TAG, "groupCoupons is null");
            return;
        }
        CouponHolder.getTitleView(holder).setText(couponGroup.getTitleName());
        CouponHolder.getSubtitleView(holder).setText(couponGroup.getDesc());
        CouponHolder.getTimeView(holder).setText(couponGroup.getTime());
        // mListener is read at click time, so a listener set after binding still receives clicks;
        // the lambda captures this row's group.
        CouponHolder.getActionButton(holder).setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onConsume(couponGroup.getCouponTypeId(), couponGroup.getDuration());
            }
        });
        // Usable groups get an enabled button. Other groups get a disabled button whose label
        // depends on isOutTime, so the attached listener cannot fire for them.
        if (couponGroup.isCanUse()) {
            CouponHolder.getActionButton(holder).setText(holder.itemView.getContext().getString(2131821394));
            CouponHolder.getActionButton(holder).setEnabled(true);
        } else {
            //get time out
            CouponHolder.getActionButton(holder).setText(couponGroup.isOutTime() ? holder.itemView.getContext().getString(2131821391) : holder.itemView.getContext().getString(2131821396));
            CouponHolder.getActionButton(holder).setEnabled(false);
        }
    }

    @NonNull
    @Override
    public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493049, parent, false);
        return new CouponHolder(view);
    }

    /**
     * 进行折扣券消费的监听
     */
    public interface OnClickConsumeListener {
        /**
         * Called with the group's coupon type id and duration, as wired in onBindViewHolder.
         */
        void onConsume(long couponType, long duration);
    }

    /**
     * ViewHolder item view
     */
    public static final class CouponHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public TextView timeView;
        public Button actionButton;

        /**
         * Child views are looked up once per holder, so rebinding a recycled row needs no
         * findViewById calls.
         */
        public CouponHolder(View view) {
            super(view);
            titleView = view.findViewById(2131297536);
            subtitleView = view.findViewById(2131297537);
            timeView = view.findViewById(2131297538);

            actionButton = view.findViewById(2131297535);
        }

        public static TextView getTitleView(CouponHolder holder) {
            return holder.titleView;
        }

        public static TextView getSubtitleView(CouponHolder holder) {
            return holder.subtitleView;
        }

        public static TextView getTimeView(CouponHolder holder) {
            return holder.timeView;
        }

        public static Button getActionButton(CouponHolder holder) {
            return holder.actionButton;
        }
    }

}
