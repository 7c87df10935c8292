package app.core;

import android.app.Activity;

import com.duowan.HUYA.PayLiveRoomUserCoupon;
import com.duowan.kiwi.biz.paylive.IPayLiveUI;
import com.duowan.kiwi.biz.paylive.impl.ui.dialog.CouponPanelDialog;

import java.util.ArrayList;

/**
 * Hands every argument unchanged to CouponPanelDialog.show.
 */
public class PayLiveUiImpl implements IPayLiveUI
{
    @Override
    public void showCouponPanel(final Activity activity, final int n, final ArrayList<PayLiveRoomUserCoupon> list, final ArrayList<PayLiveRoomUserCoupon> list2, final String s, final boolean b) {
        CouponPanelDialog.show(activity, n, list, list2, s, b);
    }
}
