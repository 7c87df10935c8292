/*
 * IPayLiveUI implementation whose showCouponPanel ignores every argument and only writes an error
 * log line, so no coupon panel is ever displayed.
 */
package app.core;

import android.app.Activity;

import com.duowan.HUYA.PayLiveRoomUserCoupon;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.biz.paylive.IPayLiveUI;

import java.util.ArrayList;

public class MockPayLiveUI implements IPayLiveUI {
    @Override
    public void showCouponPanel(Activity activity, int container, ArrayList<PayLiveRoomUserCoupon> canUseCoupon, ArrayList<PayLiveRoomUserCoupon> noUseCoupon, String titleName, boolean onlyCanUse) {
        KLog.error("PlayLiveMockUI", "showCouponPanel  mock");
    }
}
