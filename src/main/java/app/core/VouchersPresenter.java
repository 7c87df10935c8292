package app.core;

import android.text.TextUtils;

import com.dallevex.mtp.data.exception.DataException;
import com.duowan.HUYA.ACCouponInfo;
import com.duowan.HUYA.ACGetUserCouponReq;
import com.duowan.HUYA.ACGetUserCouponRsp;
import com.duowan.HUYA.ACGroupFilter;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.accompany.AccompanyWupFunction;
import com.duowan.kiwi.accompany.ui.fragments.VouchersFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the user's vouchers for VouchersFragment and orders them for choosing one to pay with.
 */
public class VouchersPresenter {
    private static final String TAG = "VouchersPresenter";
    /**
     * Status of a voucher that can still be used (VoucherViewHolder shows it enabled).
     */
    private static final int STATUS_USABLE = 2;

    private final VouchersFragment mFragment;

    public VouchersPresenter(VouchersFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Vouchers that can pay an order of the given price come first; the others keep their order
     * behind them. A price of 0 counts every usable voucher.
     */
    public void sortByThreshold(List<ACCouponInfo> couponInfos, final int threshold) {
        if (couponInfos == null) {
            return;
        }
        Collections.sort(couponInfos, (a, b) -> Boolean.compare(canPay(b, threshold), canPay(a, threshold)));
    }

    private static boolean canPay(ACCouponInfo info, int threshold) {
        if (info == null || info.tCP == null || info.tInfo == null || info.tInfo.iStatus != STATUS_USABLE) {
            return false;
        }
        return threshold <= 0 || info.tCP.iThreshold <= threshold;
    }

    /**
     * @param unionId the union (guild) whose vouchers are asked for, 0 for all
     * @param price   the order price, 0 for none
     * @param state   the statuses asked for, comma separated ("2,3"); empty for all
     * @param userId  the user the vouchers are filtered by
     */
    public void queryVouchers(long unionId, final int price, String state, long userId) {
        ACGroupFilter filter = new ACGroupFilter();
        filter.lCid = unionId;
        filter.iPrice = price;
        filter.lUid = userId;
        filter.vStatus = parseStatus(state);
        ACGetUserCouponReq req = new ACGetUserCouponReq();
        req.tId = WupHelper.getUserId();
        req.tFilter = filter;
        new AccompanyWupFunction.ACGetUserCoupon(req) {
            @Override
            public void onResponse(ACGetUserCouponRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                final ArrayList<ACCouponInfo> coupons = rsp != null ? rsp.vCps : null;
                ThreadUtils.runOnMainThread(() -> {
                    if (!mFragment.isAdded()) {
                        return;
                    }
                    sortByThreshold(coupons, price);
                    mFragment.setListData(coupons);
                });
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "queryVouchers error: %s", error);
                ThreadUtils.runOnMainThread(() -> {
                    if (mFragment.isAdded()) {
                        mFragment.setQueryErrorstate();
                    }
                });
            }
        }.execute();
    }

    private static ArrayList<Integer> parseStatus(String state) {
        ArrayList<Integer> status = new ArrayList<>();
        if (TextUtils.isEmpty(state)) {
            return status;
        }
        for (String s : state.split(",")) {
            try {
                status.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException e) {
                KLog.error(TAG, "bad voucher state: %s", state);
            }
        }
        return status;
    }
}
