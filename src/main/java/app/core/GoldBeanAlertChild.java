/*
 * Fills a pay-live alert panel from room pay info and lets the viewer pay with gold beans.
 * attachView binds the title, content, limit and button views, then renders the room info the
 * pay-live module currently holds; updateRoomInfo re-renders with a new response. updateViews
 * picks the button label from price and offline state. It also installs a click handler that
 * throttles clicks, reports an event and asks for confirmation in a dialog. The dialog's positive
 * button starts the gold bean payment when the network is available.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GetPayLiveRoomInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.biz.paylive.api.IPayLiveComponent;
import com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.AbstractPayLiveAlertChild;
import com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.EPayLiveAlertType;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.ui.widget.KiwiAlert;

public class GoldBeanAlertChild extends AbstractPayLiveAlertChild {
    public Button actionButton;
    public TextView contentView;
    public TextView limitView;
    public TextView titleView;
    /**
     * Gate for the pay button; clicks it refuses are dropped before any report or dialog.
     */
    public ClickThrottle throttle = new ClickThrottle(1000L, 257);

    @Override // com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.AbstractPayLiveAlertChild
    public EPayLiveAlertType getAlertType() {
        return EPayLiveAlertType.GOLD_BEAN;
    }

    @Override // com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.AbstractPayLiveAlertChild
    public int getLayoutId() {
        return 2131493234;
    }

    public GoldBeanAlertChild(ViewGroup viewGroup, View view) {
        super(viewGroup, view);
    }

    @Override // com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.AbstractPayLiveAlertChild
    public void attachView(ViewGroup viewGroup) {
        super.attachView(viewGroup);
        this.titleView = (TextView) viewGroup.findViewById(R.id.title);
        this.contentView = (TextView) viewGroup.findViewById(R.id.content);
        this.limitView = (TextView) viewGroup.findViewById(R.id.limit);
        this.actionButton = (Button) viewGroup.findViewById(R.id.input_button);
        showPayInfo(ServiceCenter2.getService(IPayLiveComponent.class).getModule().getPayLiveRoomInfo());
    }

    @Override // com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.AbstractPayLiveAlertChild
    public void updateRoomInfo(GetPayLiveRoomInfoRsp getPayLiveRoomInfoRsp) {
        showPayInfo(getPayLiveRoomInfoRsp);
    }

    public final boolean isGoldBeanOffline() {
        return ServiceCenter2.getService(IGoldBeanOfflineModule.class).isGoldBeanOffline();
    }

    private void showPayInfo(@Nullable GetPayLiveRoomInfoRsp getPayLiveRoomInfoRsp) {
        // Until attachView has bound the views there is nothing to fill, so room info that arrives
        // early is ignored.
        if (this.titleView == null) {
            return;
        }
        if (getPayLiveRoomInfoRsp == null) {
            // A missing response renders as empty texts and price 0. That gives the default title,
            // hidden content and limit rows, and the label for a price of zero or less.
            updateViews("", "", "", 0L);
            KLog.info("PayLiveAlertChildGoldBean", "showPayInfo = null");
            return;
        }
        updateViews(getPayLiveRoomInfoRsp.sMaskTitle, getPayLiveRoomInfoRsp.sMaskContent, getPayLiveRoomInfoRsp.sPayLimitContent, getPayLiveRoomInfoRsp.lPrice);
    }

    public final void updateViews(String title, String content, String limitText, final long price) {
        final String offlinePrice;
        if (TextUtils.isEmpty(title)) {
            title = getResources2().getString(2131825089);
        }
        this.titleView.setText(title);
        this.contentView.setText(content);
        int limitVisibility = 0;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so empty content or limit text removes
        // its row from the layout.
        this.contentView.setVisibility(TextUtils.isEmpty(content) ? 8 : 0);
        this.limitView.setText(limitText);
        TextView textView = this.limitView;
        if (TextUtils.isEmpty(limitText)) {
            limitVisibility = 8;
        }
        textView.setVisibility(limitVisibility);
        // For the offline label the price is divided by 1000 as a float, so 1500 becomes 1.5
        // before trailing zeros are trimmed.
        offlinePrice = DecimalFormatHelper.trimTrailingZeros(String.valueOf(((float) price) / 1000.0f));
        // A zero or negative price takes the first label even when offline; otherwise the offline
        // flag chooses between the converted price and the raw price.
        if (price <= 0) {
            this.actionButton.setText(2131825087);
        } else if (isGoldBeanOffline()) {
            this.actionButton.setText(getResources2().getString(2131825085, offlinePrice));
        } else {
            this.actionButton.setText(getResources2().getString(2131825084, Long.valueOf(price)));
        }
        // Each call replaces the listener, and the new one captures this call's price and
        // offlinePrice.
        this.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (!GoldBeanAlertChild.this.throttle.canClick()) {
                    return;
                }
                String presenterUid = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
                ServiceCenter2.getService(IReportModule.class).event("click/payview/page_pay", presenterUid);
                Context context = GoldBeanAlertChild.this.getContext();
                // By the time a null context cancels the dialog, the click report has already been
                // sent.
                if (context == null) {
                    return;
                }
                // The dialog title repeats the price choice made for the button, but checks the
                // offline flag again at click time.
                String dialogTitle = price <= 0 ? context.getResources().getString(2131825101) : GoldBeanAlertChild.this.isGoldBeanOffline() ? context.getResources().getString(2131825102, offlinePrice) : context.getResources().getString(2131825100, Long.valueOf(price));
                KiwiAlert.Builder builder = new KiwiAlert.Builder(GoldBeanAlertChild.this.getContext());
                builder.setTitle(dialogTitle);
                builder.setMessage(2131825099);
                builder.setPositiveButton(2131821361);
                builder.setNegativeButton(2131821197);
                builder.setCancelable(false);
                builder.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // -1 is DialogInterface.BUTTON_POSITIVE; any other button does nothing in
                        // this listener.
                        if (which == -1) {
                            if (ArkUtils.networkAvailable()) {
                                ServiceCenter2.getService(IPayLiveComponent.class).getModule().payLiveByGoldBean();
                            } else {
                                ToastUtil.showToastResId(2131824796);
                            }
                        }
                    }
                });
                builder.create().show();
            }
        });
    }
}
