/*
 * Presenter for a guard purchase screen. payGuard resets the WeChat web-pay status delegate, marks
 * whether the chosen strategy is web pay, and starts the purchase through the exchange module.
 * Results arrive as event-bus events on the main thread and are passed to the GuardRechargeView.
 * Query results reach the delegate too, but only for web-pay orders. The Runnable given to the
 * delegate queries the guard pay result for the current order id, or dismisses the progress dialog
 * when there is none.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.view.GuardRechargeView;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IPayStrategyToolModule;
import com.duowan.kiwi.pay.api.IWXWapQueryStatusDelegate;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class GuardRechargePresenter extends BasePayPresenter implements IChargeToolModule.QueryStatusDelegateCallback {
  public GuardRechargeView view;
  public IWXWapQueryStatusDelegate wxWapQueryDelegate;

  public GuardRechargePresenter(GuardRechargeView view) {
    super(view);
    // The Runnable reads GuardRechargePresenter.this.view, which is assigned only after this
    // statement, so it depends on not being run during construction.
    wxWapQueryDelegate = ServiceCenter2.getService(IChargeToolModule.class).getWXWapQueryStatusDelegate(new Runnable() {
      @Override
      public void run() {
        if (!StringUtils.isNullOrEmpty(getOrderId())) {
          ServiceCenter2.getService(IExchangeModule.class).queryGuardPayResultNew(getOrderId());
        } else {
          GuardRechargePresenter.this.view.dismissProgressDialog();
        }
      }
    }, this);
    this.view = view;
  }

  public void payGuard(PayStrategy payInfo, GuardParam guardParam) {
    // The reset has to come before setIsPayByWXWeb, so that the flag for this order is not wiped
    // by it.
    wxWapQueryDelegate.reset();
    wxWapQueryDelegate.setIsPayByWXWeb(ServiceCenter2.getService(IPayStrategyToolModule.class).isWXWapPayStrategy(payInfo));
    ServiceCenter2.getService(IExchangeModule.class).payForGuard(payInfo, guardParam);
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onGetGuardPayInfoFail(GetGuardPayInfoFailEvent event) {
    view.showFail();
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onGetGuardPayInfoSuccess(GetPayInfoSuccessEvent event) {
    // A null event and an empty filtered channel list both show the failure view; content is shown
    // only when getFilteredPayType leaves at least one channel.
    if (event == null) {
      KLog.error("GuardPresenter", "[onGetGuardPayInfoSuccess] event=%s", event);
      view.showFail();
    } else {
      List<PayChannel> payTypes = getFilteredPayType(event.getPayTypes());
      if (FP.empty(payTypes)) {
        KLog.error("GuardPresenter", "[onGetGuardPayInfoSuccess] event=%s", event);
        view.showFail();
      } else {
        view.showContent();
        view.updatePayType(payTypes);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onGetGuardSuccess(PayResultHolder mOnGetOrderInfoSuccess) {
    // Kept on the inherited field before the view is told, so later presenter calls see the latest
    // order info.
    this.mOnGetOrderInfoSuccess = mOnGetOrderInfoSuccess;
    view.onGetOrderInfoSuccess(mOnGetOrderInfoSuccess);
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onGetOrderFail(GetOrderInfoFailEvent event) {
    view.onGetOrderInfoFail();
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onQueryGuardPayResultDoing(QueryPayResultDoingEvent event) {
    view.onQueryPayResultDoing();
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onQueryGuardPayResultFail(StringWrapper event) {
    view.onQueryPayResultFail(event.getValue());
    // The delegate hears the outcome only when payGuard marked this order as web pay.
    if(wxWapQueryDelegate.isPayByWXWeb()){
      wxWapQueryDelegate.onPayFail();
    }
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onQueryGuardPayResultSuccess(GuardPayResultHolder event) {
    view.onQueryPayResultSuccess(event.getPayResultData());
    if(wxWapQueryDelegate.isPayByWXWeb()){
      wxWapQueryDelegate.onPaySuccess();
    }
  }

  /**
   * Called through the QueryStatusDelegateCallback passed to the delegate when its status query
   * runs out of time.
   */
  @Override
  public void onQueryOrderStatusTimeOut() {
    view.onQueryResultTimeOut();
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onRechargeFail(ErrorInfo event) {
    view.onRechargeFail(event.getCode(), event.getMessage());
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onRechargeSuccess(RechargeSucceededEvent event) {
    view.onRechargeSuccess(event);
  }
}
