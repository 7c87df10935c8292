/*
 * A popup version of the voucher list that uses its own layout and wires a close button and a back
 * arrow to hide the view. Every call to hideView(boolean) posts a dismiss event with no coupon.
 * Picking a voucher hides the popup and posts a dismiss event that carries the chosen coupon.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.duowan.HUYA.ACCouponInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.accompany.api.AccompanyEvent;

public class VoucherPopupFragment extends VouchersFragment {
    @Override
    public void hideView(boolean withAnim) {
        super.hideView(withAnim);
        ArkUtils.send(new AccompanyEvent.AccompanyDismissVouchers());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            hideView();
        });
        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            // The back arrow hides without animation, so the dismiss event is still posted, but
            // with no coupon.
            hideView(false);
        });
    }

    @Override
    public void onVoucherItemClick(int position, ACCouponInfo info) {
        hideView();
        ArkUtils.send(new AccompanyEvent.AccompanyDismissVouchers(info));

    }
    @Override
    public int getContentViewId() {
        return R.layout.qi_accompany_vouchers_view;
    }
}
