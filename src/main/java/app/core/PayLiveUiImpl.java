/*
 * Implements IPayLiveUI by passing every showCouponPanel argument unchanged to
 * CouponPanelDialog.show, with usable and unusable coupons in separate lists and onlyCanUse
 * forwarded as given.
 */
package app.core;

import android.app.Activity;

import com.duowan.HUYA.PayLiveRoomUserCoupon;
import com.duowan.kiwi.biz.paylive.IPayLiveUI;
import com.duowan.kiwi.biz.paylive.impl.ui.dialog.CouponPanelDialog;

import java.util.ArrayList;

public class PayLiveUiImpl implements IPayLiveUI
{
    @Override
    public void showCouponPanel(final Activity activity, final int container, final ArrayList<PayLiveRoomUserCoupon> canUseCoupons, final ArrayList<PayLiveRoomUserCoupon> noUseCoupons, final String titleName, final boolean onlyCanUse) {
        CouponPanelDialog.show(activity, container, canUseCoupons, noUseCoupons, titleName, onlyCanUse);
    }
}
