/*
 * Alert of the COUPON type shown over a pay-live room, inflating pay_live_no_pay and filling its
 * title and content from the room-info response. attachView must run before updateRoomInfo because
 * it binds the text views and wires two buttons. Both buttons report a click event and post a
 * ShowCouponsPanelReq built from the current room info held by the pay-live module.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.HUYA.GetPayLiveRoomInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.biz.paylive.api.IPayLiveComponent;
import com.duowan.kiwi.biz.paylive.api.event.PayLiveEvent;
import com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.AbstractPayLiveAlertChild;
import com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.EPayLiveAlertType;

import java.util.ArrayList;

public class PayLiveCouponAlert extends AbstractPayLiveAlertChild {
    public TextView titleText;
    public TextView contentText;
    public Button couponButton;
    public View useCouponView;

    public PayLiveCouponAlert(ViewGroup parentView, View coverView) {
        super(parentView, coverView);
    }

    @Override
    public EPayLiveAlertType getAlertType() {
        return EPayLiveAlertType.COUPON;
    }

    @Override
    public void attachView(ViewGroup viewGroup) {
        super.attachView(viewGroup);
        titleText = viewGroup.findViewById(R.id.tv_coupon_title);
        contentText = viewGroup.findViewById(R.id.tv_coupon_content);
        couponButton = viewGroup.findViewById(R.id.btn_coupon_show);
        // Opens the coupon panel with the usable coupons, an empty second list, the ticket tip
        // text and true as the last flag.
        couponButton.setOnClickListener(v -> {
            // 打开优惠券弹窗
            LiveReportUtil.reportEvent("usr/click/mycoupon/roompay");
            ArkUtils.send(new PayLiveEvent.ShowCouponsPanelReq(ServiceCenter2.getService(IPayLiveComponent.class).getModule().getPayLiveRoomInfo().vCanUseCoupon, new ArrayList<>(), getResources2().getString(R.string.couponTip_ticket), true));
        });
        useCouponView = viewGroup.findViewById(R.id.btn_use_ticket);
        // Differs from the button above by passing the module's unusable coupons, the no-use tip
        // and false.
        useCouponView.setOnClickListener(v -> {
            LiveReportUtil.reportEvent("usr/click/usecoupon/roompay");
            ArkUtils.send(new PayLiveEvent.ShowCouponsPanelReq(ServiceCenter2.getService(IPayLiveComponent.class).getModule().getPayLiveRoomInfo().vCanUseCoupon, ServiceCenter2.getService(IPayLiveComponent.class).getModule().getPayLiveRoomInfo().vNoUseCoupon, getResources2().getString(R.string.couponTip_no_use), false));
        });

    }


    @Override
    public void updateRoomInfo(GetPayLiveRoomInfoRsp rsp) {
        // Without a response, fixed string resources are shown; otherwise the response's mask
        // title and content.
        if (rsp == null) {
            this.titleText.setText(R.string.payLiveTip);
            this.contentText.setText(R.string.payLiveTipInfo);
        } else {
            this.titleText.setText(rsp.sMaskTitle);
            this.contentText.setText(rsp.sMaskContent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_live_no_pay;
    }
}
