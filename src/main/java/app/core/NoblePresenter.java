/*
 * Connects the noble recharge view to the payment services. pay starts an order, and results
 * arrive as event-bus events handled on the main thread, each forwarded to the view. Order info
 * from onGetOrderSuccess is kept so the WX wap query delegate can look up the pay result by order
 * id. The delegate is told of success or failure only when the payment went by WX web, and
 * onResume lets it decide whether to show the querying dialog.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.view.NobleRechargeView;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IPayStrategyToolModule;
import com.duowan.kiwi.pay.api.IWXWapQueryStatusDelegate;
import com.duowan.kiwi.pay.entity.NoblePayResult;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class NoblePresenter extends BasePayPresenter implements IChargeToolModule.QueryStatusDelegateCallback {

    public NobleRechargeView view;

    /**
     * Field initializers run before the constructor body, so view is still null here, but the
     * Runnable reads view only when it runs. It queries the pay result by order id when order info
     * is held, and otherwise dismisses the progress dialog.
     */
    public IWXWapQueryStatusDelegate wxWapDelegate = ServiceCenter2.getService(IChargeToolModule.class).getWXWapQueryStatusDelegate(new Runnable() {
        @Override
        public void run() {
            if (mOnGetOrderInfoSuccess != null && mOnGetOrderInfoSuccess.getPayInfo() != null) {
                ServiceCenter2.getService(IExchangeModule.class).queryNoblePayResultNew(mOnGetOrderInfoSuccess.getPayInfo().getOrderId());
            } else {
                view.dismissProgressDialog();
            }
        }
    }, this);

    public NobleParam payRequest;

    public NoblePresenter(NobleRechargeView view) {
        super(view);
        this.view = view;
    }

    public void pay(PayStrategy payInfo, NobleParam payRequest) {
        // Kept for onQueryNoblePayResultSuccess, which reads the renew month and type from it, so
        // pay must come before that event.
        this.payRequest = payRequest;
        // Reset before setting the WX web flag so that state from an earlier attempt does not
        // carry over.
        wxWapDelegate.reset();
        wxWapDelegate.setIsPayByWXWeb(ServiceCenter2.getService(IPayStrategyToolModule.class).isWXWapPayStrategy(payInfo));
        ServiceCenter2.getService(IExchangeModule.class).payForNoble(payInfo, payRequest);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetOrderSuccess(PayResultHolder payResult) {
        // Stored in the inherited field that the delegate's Runnable reads for the order id.
        mOnGetOrderInfoSuccess = payResult;
        view.onGetOrderInfoSuccess(payResult);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetOrderFail(GetOrderInfoFailEvent event) {
        view.onGetOrderInfoFail();
    }

    @Override
    public void onQueryOrderStatusTimeOut() {
        view.onQueryResultTimeOut();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQueryNoblePayResultDoing(QueryNoblePayResultDoingEvent result) {
        view.onQueryPayResultDoing();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQueryNoblePayResultFail(QueryNoblePayResultFailEvent result) {
        view.onQueryPayResultFail(result.getResult());
        if (wxWapDelegate.isPayByWXWeb()) {
            wxWapDelegate.onPayFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQueryNoblePayResultSuccess(QueryNoblePayResultSuccessEvent result) {
        NoblePayResult.PayResultData data = new NoblePayResult.PayResultData();
        data.months = payRequest.getRenewMonth();
        data.opType = payRequest.getType();
        view.onQueryPayResultSuccess(data);
        if (wxWapDelegate.isPayByWXWeb()) {
            wxWapDelegate.onPaySuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeSuccess(RechargeSucceededEvent event) {
        view.onRechargeSuccess(event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeFail(ErrorInfo errorInfo) {
        view.onRechargeFail(errorInfo.getCode(), errorInfo.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetNoblePayInfoSuccess(NoblePayInfoEvent event) {
        // A null event and an empty filtered channel list both fall through to the error log and
        // showFail.
        if (event != null) {
            List<PayChannel> payChannelList = getFilteredPayType(event.getPayTypes());
            if (!FP.empty(payChannelList)) {
                view.showContent();
                view.updatePayType(payChannelList);
                return;
            }
        }
        KLog.error("NoblePresenter", "[onGetNoblePayInfoSuccess] event=%s", event);
        view.showFail();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetNoblePayInfoFail(GetNoblePayInfoFailEvent event) {
        view.showFail();
    }

    public void onResume() {
        // Shows the querying dialog only when the delegate reports that it handled the resume.
        if (wxWapDelegate.handleResume()) {
            view.showQueryingResultDialog();
        }
    }
}
