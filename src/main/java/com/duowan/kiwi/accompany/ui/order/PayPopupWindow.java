/*
 * Shows a full-screen bottom popup for paying for an order with the user's coin balance. It either
 * pays an order that already exists or first creates one from the price, discount and coupon
 * values it was given. Which path runs depends on `isOrderCrreated`: the `ACOrderInfo` constructor
 * sets it to true and the field-by-field constructor sets it to false. `initView` subscribes to
 * coin-balance updates, and `updateCoinBalance` rewires the one action button as either a pay
 * button or a recharge button each time the balance changes. Network callbacks hop to the main
 * thread before touching views. Closing normally goes through `dismissView`, whose fade-out
 * animation calls `dismiss` when it ends.
 */
package com.duowan.kiwi.accompany.ui.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACCommRsp;
import com.duowan.HUYA.ACCouponInfo;
import com.duowan.HUYA.ACCreateOrderReq;
import com.duowan.HUYA.ACCreateOrderRsp;
import com.duowan.HUYA.ACDiscountsPriceInfo;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.HUYA.ACPayOrderRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.accompany.R;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.OrderReportHelper;
import com.duowan.kiwi.accompany.impl.order.CTActionProxy;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.NetworkUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import app.core.KRouterCore;
import app.core.ServiceCenter2;
import app.core.MapUtils;

public class PayPopupWindow extends PopupWindow {

    /**
     * Sheet area inside the layout; it slides in on show and slides out in `dismissView`.
     */
    public LinearLayout mAnimationView;
    /**
     * Root of the inflated layout; stays null if no inflater service was found in `initView`.
     */
    public View contentView;
    public Context mContext;
    /**
     * Set only when the constructing context implements `IOrderPage`, otherwise null, so every use
     * is null-checked.
     */
    public IOrderPage mPage;
    public int num;
    public int skillPrice;
    public long lMTUid;
    public int iSkillId;
    public int iSrcType;
    public String sSrcExt;
    /**
     * Only set by the second constructor, already divided by 1000, and sent as the request's
     * `iServiceTime`.
     */
    public long mTime;

    public String skillName;
    public String mChannelId;
    /**
     * Same object as `mContext` when that is an `Activity`, otherwise null; used for the login
     * prompt and recharge navigation.
     */
    public Activity mActivity;

    public TextView button;
    public TextView hyCoinCount;
    public ImageView dot;

    public Animation pushInAnimation;
    public Animation pushOutAnimation;
    public Animation alphaOutAnimation;

    public View mParent;
    /**
     * Only set by the first constructor; `requestPayOrder` reads the order id from it.
     */
    public ACOrderInfo info;
    /**
     * True for an existing order (pay it directly), false when the pay button must create the
     * order first.
     */
    public boolean isOrderCrreated;
    /**
     * Price in hundredths of a coin: it is divided by 100 for comparison and display, so 1250 is
     * shown as 12.50 coins.
     */
    public long cost;
    public ACDiscountsPriceInfo discountsPriceInfo;
    public ACCouponInfo mACCouponInfo;
    public int disType;

    //跳转到IM界面，要用到的参数
    public boolean isFromPopupPayWindow = false;
    /**
     * Used with `msgSessionId` only when the order is created from the chat flow
     * (`isFromPopupPayWindow` false), to mark that session read.
     */
    public long latestMsgId;
    public long msgSessionId;

    /**
     * Compares the balance with `cost` / 100 and configures the label, the dot and the button for
     * one of two modes. Example: cost 1250 with balance 12.5 gives 12.5 >= 12.5, so pay mode; with
     * balance 10 it falls to recharge mode.
     */
    public final void updateCoinBalance(final BigDecimal hyCoin) {
        if (hyCoin.compareTo(new BigDecimal(String.valueOf(cost / 100f))) >= 0) {
            hyCoinCount.setText("虎牙币（" + hyCoin + "币）");
            hyCoinCount.setTextColor(mContext.getResources().getColor(R.color.dark_blue));
            dot.setBackgroundResource(com.dallevex.component.user.R.drawable.pic_rubberlive);
            dot.setSelected(true);
            // Each tap flips the dot's selection and the button's enabled state together, so
            // unselecting the dot stops payment until it is tapped again.
            dot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setSelected(!view.isSelected());
                    if (button.isEnabled()) {
                        button.setEnabled(false);
                    } else {
                        button.setEnabled(true);
                    }
                }
            });
            button.setEnabled(true);
            // Button reads the coin amount with two decimals, e.g. cost 1250 gives 12.50.
            button.setText(String.format("支付%.2f币", cost * 0.01f));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stops here when the login check returns false, i.e. the user is not logged
                    // in.
                    if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert(getActivity(PayPopupWindow.this), com.duowan.kiwi.api.user.R.string.Comm_User_mustLogin)) {
                        return;
                    }
                    if (NetworkUtils.isNetworkAvailable()) {
                        // Existing orders are paid directly; otherwise an order is created, and
                        // `createOrder`'s response handles the rest.
                        if (isOrderCreated(PayPopupWindow.this)) {
                            requestPayOrder();
                        } else {
                            createOrder();
                        }
                    } else {
                        ToastUtil.showToast("网络不可用，请检查网络");
                        // Plain `dismiss` skips the slide-out animation but still unbinds the
                        // balance listener.
                        dismiss();
                    }
                }
            });
        } else {
            // Amount still missing, passed to the recharge route; e.g. cost 1250 and balance 10
            // give 2.5.
            final double shortfall = cost / 100d - hyCoin.doubleValue();
            hyCoinCount.setText("虎牙币（" + hyCoin + "）");
            hyCoinCount.setTextColor(mContext.getResources().getColor(R.color.deep_red_color));
            dot.setBackgroundResource(com.dallevex.component.user.R.drawable.pic_rubberdead);
            button.setText("立即充值");
            button.setEnabled(true);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KRouterCore.builderFromString("http://m.app.example?hyaction=commonrecharge&template_id=2&products_id=0&amount=" + shortfall).start(getActivity(PayPopupWindow.this));
                    // Plays the close animation as the recharge page opens; the click is then
                    // reported with the current balance.
                    dismissView();
                    Map<String, String> properties = new HashMap<>();
                    MapUtils.put(properties, "src_type", "" + iSrcType);
                    MapUtils.put(properties, "master_uid", "" + lMTUid);
                    MapUtils.put(properties, "balance", hyCoin.toString());
                    MapUtils.put(properties, "traceId",  ServiceCenter2.getService(ILiveInfoModule.class).getTraceIdForChannel());
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/charge/makeorder_page", properties);
                }
            });
        }
    }

    /** 支付订单*/
    public final void requestPayOrder() {
        // Relies on `info`, which only the `ACOrderInfo` constructor sets; the pay button reaches
        // this method only when `isOrderCrreated` is true.
        CTActionProxy.INSTANCE.acPayOrder(info.tOrderBase.sId, new DataCallback<ACPayOrderRsp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("订单异常，请刷新重试");
                        dismissView();
                    }
                });
            }

            @Override
            public void onResponse(final ACPayOrderRsp payOrderRsp, Object o) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A return code of 0 means the payment succeeded: the hosting page is
                        // closed and the payment event reported. Any other code shows the server's
                        // message and refreshes the page instead.
                        if (payOrderRsp.tRet.iRet == 0) {
                            if (mPage != null) {
                                mPage.dismiss();
                            }

                            OrderReportHelper.build("event/peiwan/order/boss/payorder")
                                             .withTime(System.currentTimeMillis())
                                             .withOrderId(info.tOrderBase.sId)
                                             .withEntrance(iSrcType)
                                             .withSkillName(skillName)
                                             .withPrice(skillPrice)
                                             .withAmount(num)
                                             .withUid(ServiceCenter2.getService(ILoginModule.class).getUserId())
                                             .withMasterId(lMTUid)
                                             .withChannelId(mChannelId)
                                             .withTraceId(ServiceCenter2.getService(ILiveInfoModule.class).getTraceIdForChannel())
                                             .report();
                        } else {
                            ToastUtil.showToast(payOrderRsp.tRet.sDes);
                            if (mPage != null) {
                                mPage.refresh(0);
                            }
                        }

                        // On both outcomes the balance is re-requested, and the new value is
                        // pushed through the binder registered in `initView`.
                        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
                        dismissView();
                    }
                });
            }
        });
    }

    /**
     * 创建订单
     * */
    public final void createOrder() {
        // Copies every value captured by the second constructor into the request; the pay type is
        // fixed at 0.
        ACCreateOrderReq req = new ACCreateOrderReq();
        req.iServiceTime = mTime;
        req.iNum = num;
        req.iSkillId = iSkillId;
        req.lMTUid = lMTUid;
        req.iPayType = 0;
        req.iSrcType = iSrcType;
        req.sSrcExt = sSrcExt;
        req.iPrice = skillPrice;
        req.tDisc = discountsPriceInfo;
        req.lCost = cost;
        req.tCP = mACCouponInfo;
        req.iDisType = disType;
        // Disables the button while the request is in flight so repeated taps cannot send a second
        // create request.
        button.setText("支付中");
        button.setEnabled(false);
        CTActionProxy.INSTANCE.acCreateOrder(req, new DataCallback<ACCreateOrderRsp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.error(error.getException());
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("订单异常，请刷新重试");
                        // Restores the same label that `updateCoinBalance` sets before closing,
                        // using the same cost formatting.
                        button.setText(String.format("支付%.2f币", cost * 0.01f));
                        button.setEnabled(true);
                        if (mPage != null) {
                            mPage.refresh(0);
                        }
                        dismissView();
                    }
                });
            }

            @Override
            public void onResponse(final ACCreateOrderRsp rsp, Object o) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        //生成订单后跳转
                        if (!TextUtils.isEmpty(rsp.sOrderId)) {
                            if(isFromPopupPayWindow) { //从透出支付弹窗跳出：刷新订单列表并跳到订单详情
                                // Without network the jump is skipped, but the window still
                                // closes and the balance refresh and report still run.
                                if (!ArkUtils.networkAvailable()) {
                                    ToastUtil.showToastResId(R.string.app_loaderror_network);
                                } else {
                                    //刷新订单列表
                                    ArkUtils.send(new AccompanyEvent.AccompanyOrderListRefresh());
                                    //跳到订单详情
                                    ArkUtils.send(new AccompanyEvent.OrderDetailByIdFragmentClicked(rsp.sOrderId, -1));
                                }
                            } else { //从IM界面生成订单：跳回IM界面
                                //标记消息已读
                                ServiceCenter2.getService(IImComponent.class).markMsgSessionRead(latestMsgId, msgSessionId, null);
                                //跳到聊天页面
                                if (getWindowContext(PayPopupWindow.this) instanceof Activity) {
                                    // From an `Activity`, a helper variant taking that activity is
                                    // used; other contexts use the plain variant.
                                    RouterHelper.startIMMessageListOrFinish((Activity) getWindowContext(PayPopupWindow.this), lMTUid);
                                } else {
                                    RouterHelper.startIMMessageList(getWindowContext(PayPopupWindow.this), lMTUid);
                                }
                            }

                            //关闭窗口界面
                            dismissView();
                            if (mPage != null) {
                                mPage.dismiss();
                            }

                            // In the chat flow the current activity is finished after the chat
                            // page is started, so the user lands on the conversation.
                            if(!isFromPopupPayWindow && getWindowContext(PayPopupWindow.this) instanceof Activity){ //关闭当前IM页
                                Activity windowActivity = (Activity)getWindowContext(PayPopupWindow.this);
                                windowActivity.finish();
                            }
                        }

                        ACCommRsp commRsp = rsp.tRet;
                        // Reports the payment on return code 0; otherwise shows the server
                        // message, refreshes the page and closes the window. This check runs
                        // whether or not an order id came back.
                        if (commRsp.iRet == 0) {
                            OrderReportHelper.build("event/peiwan/order/boss/payorder")
                                    .withTime(System.currentTimeMillis())
                                    .withOrderId(rsp.sOrderId)
                                    .withEntrance(iSrcType)
                                    .withSkillName(skillName)
                                    .withPrice(skillPrice)
                                    .withAmount(num)
                                    .withUid(ServiceCenter2.getService(ILoginModule.class).getUserId())
                                    .withMasterId(lMTUid)
                                    .withChannelId(mChannelId)
                                    .withTraceId(ServiceCenter2.getService(ILiveInfoModule.class).getTraceIdForChannel())
                                    .report();
                        } else {
                            ToastUtil.showToast(commRsp.sDes);
                            if (mPage != null) {
                                mPage.refresh(0);
                            }
                            //关闭窗口界面
                            dismissView();
                        }
                        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
                    }
                });
            }
        });
    }

    /**
     * Static accessors and forwards below give inner classes and other callers one-line access to
     * the window's fields and actions.
     */
    public static void dismissIfShowing(PayPopupWindow window) {
        window.dismissViewIfShowing();
    }

    public static void applyCoinBalance(PayPopupWindow window, BigDecimal hyCoin) {
        window.updateCoinBalance(hyCoin);
    }

    public static Context getWindowContext(PayPopupWindow window) {
        return window.mContext;
    }

    public static IOrderPage getOrderPage(PayPopupWindow window) {
        return window.mPage;
    }

    public static int getNum(PayPopupWindow window) {
        return window.num;
    }

    public static int getSkillPrice(PayPopupWindow window) {
        return window.skillPrice;
    }

    public static String getSkillName(PayPopupWindow window) {
        return window.skillName;
    }

    public static ACOrderInfo getOrderInfo(PayPopupWindow window){return window.info;}

    public static TextView getButton(PayPopupWindow window){return window.button;}

    public static Activity getActivity(PayPopupWindow window){return window.mActivity;}

    /**
     * Returns the flag the pay button uses to choose between paying and creating the order.
     */
    public static boolean isOrderCreated(PayPopupWindow window){return window.isOrderCrreated;}

    public static void invokePayOrder(PayPopupWindow window){window.requestPayOrder();}

    public static void invokeCreateOrder(PayPopupWindow window){window.createOrder();}

    public static boolean isFromPopupPayWindow(PayPopupWindow window){return window.isFromPopupPayWindow;}

    public static long getLatestMsgId(PayPopupWindow window){return window.latestMsgId;}

    public static long getMsgSessionId(PayPopupWindow window){return window.msgSessionId;}

    /**
     * Builds the window for an order that already exists, taking count, price, user, skill, source
     * and cost from `orderInfo`; any of its nested objects must be non-null.
     */
    public PayPopupWindow(Context ctx, View parent, ACOrderInfo orderInfo) {
        super(ctx);
        mContext = ctx;
        if (ctx instanceof IOrderPage) {
            mPage = (IOrderPage) ctx;
        }
        info = orderInfo;
        mParent = parent;
        num = info.tOrderBase.iNum;
        skillPrice = info.tOrderBase.iPrice;
        lMTUid = info.tMTInfo.lUid;
        iSkillId = info.tSkillInfo.tBase.iId;
        iSrcType = info.tOrderBase.iSrcType;
        sSrcExt = info.tOrderBase.sSrcExt;
        skillName = info.tSkillInfo.tBase.sName;
        // Channel id is kept as a decimal string, e.g. 123 becomes "123".
        mChannelId = "" + info.tOrderBase.lCid;
        if (mContext instanceof Activity) {
            mActivity = (Activity) mContext;
        }

        cost = info.tOrderBase.iCost;
        // `initView` must run before `setContentView` because it creates `contentView`.
        initView();
        setContentView(contentView);
        isOrderCrreated = true;
    }

    /**
     * Builds the window for an order not yet created, keeping every value needed later to build
     * the create request.
     */
    public PayPopupWindow(Context ctx, View parent, int num, int skillPrice, long lMTUid, int iSkillId,
                          int iSrcType, String sSrcExt, long mTime, String skillName, String mChannelId,
                          ACDiscountsPriceInfo discountsPriceInfo, long cost, ACCouponInfo mACCouponInfo,
                          int disType) {
        super(ctx);
        mContext = ctx;
        if (ctx instanceof IOrderPage) {
            mPage = (IOrderPage) ctx;
        }
        mParent = parent;
        this.num = num;
        this.skillPrice = skillPrice;
        this.lMTUid = lMTUid;
        this.iSkillId = iSkillId;
        this.iSrcType = iSrcType;
        this.sSrcExt = sSrcExt;
        // Integer division by 1000, so 5999 is stored as 5.
        this.mTime = mTime / 1000;
        this.skillName = skillName;
        this.mChannelId = mChannelId;
        this.discountsPriceInfo = discountsPriceInfo;
        this.cost = cost;
        this.mACCouponInfo = mACCouponInfo;
        this.disType = disType;
        if (mContext instanceof Activity) {
            mActivity = (Activity) mContext;
        }
        initView();
        setContentView(contentView);
        isOrderCrreated = false;
    }

    @Override
    public void dismiss() {
        // Unbinds the balance listener first so no further balance updates reach this window after
        // it closes.
        ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaCoin(this);
        super.dismiss();
    }

    /**
     * Starts the close animations only; the real `dismiss` happens when `alphaOutAnimation` ends,
     * through the listener set in `initView`.
     */
    public void dismissView() {
        ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaCoin(this);
        mAnimationView.startAnimation(pushOutAnimation);
        contentView.startAnimation(alphaOutAnimation);
    }

    public final void initView() {

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        // 加载界面layout
        contentView = inflater.inflate(R.layout.activity_accompany_pay, null);

        // Fills the whole screen so touches around the sheet land on `contentView` and can close
        // the window.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setOutsideTouchable(true);
        // 设置软键盘的模式 ： SOFT_INPUT_ADJUST_RESIZE
        // 当软件盘弹起后，所支持软件盘的高度就会 重新设置布局大小
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setAnimationStyle(R.style.PopScreenAnim);
        // 实例化一个ColorDrawable颜色为半透明
        setBackgroundDrawable(new ColorDrawable(0x05000000));
        // Any touch on the root starts the close animation if the window is showing; returning
        // false lets the event continue to child views.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismissIfShowing(PayPopupWindow.this);
                return false;
            }
        });

        mAnimationView = (LinearLayout) contentView
                .findViewById(R.id.pay_pop_area);

        // 消费内容区域的点击，避免触发外层的关闭
        contentView.findViewById(R.id.pay_pop_area).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });

        button = (TextView) contentView.findViewById(com.dallevex.component.user.R.id.charge_wait_tv);
        hyCoinCount = (TextView) contentView.findViewById(com.dallevex.component.user.R.id.pay_hy_coin_tv);
        dot = (ImageView) contentView.findViewById(com.dallevex.component.user.R.id.order_hy_coin);
        // Registers for balance changes with this window as the owner; null values are ignored,
        // and `dismiss` and `dismissView` remove the registration.
        ServiceCenter2.getService(IUserInfoModule.class).bindHuyaCoin(this, new ViewBinder<PayPopupWindow, BigDecimal>() {
            @Override
            public boolean bindView(PayPopupWindow view, BigDecimal newValue) {
                if (null != newValue) {
                    applyCoinBalance(PayPopupWindow.this, newValue);
                }
                return false;
            }
        });
        // Asks for a fresh balance, then immediately applies the value already held so the button
        // is configured before the reply arrives.
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
        // Must follow the `findViewById` calls above, since `updateCoinBalance` writes to
        // `button`, `hyCoinCount` and `dot`.
        updateCoinBalance(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getHuyaCoin());

        pushInAnimation = AnimationUtils.loadAnimation(mContext,
                com.dallevex.hyframe.R.anim.down_in);
        pushOutAnimation = AnimationUtils.loadAnimation(mContext,
                com.dallevex.hyframe.R.anim.down_out);
        alphaOutAnimation = AnimationUtils.loadAnimation(mContext,
                com.dallevex.hyframe.R.anim.alpha_out);

        alphaOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // End of the fade-out is where the window actually closes, which completes
            // `dismissView`.
            @Override
            public void onAnimationEnd(Animation animation) {
                PayPopupWindow.this.dismiss();
            }
        });
    }

    /**
     * Guards against animating a window that was never built or is already hidden.
     */
    public final void dismissViewIfShowing() {
        if (contentView != null && isShowing()) {
            dismissView();
        }
    }

    /**
     * Chooses where a newly created order leads: true opens the order list and order details,
     * false returns to the chat page.
     */
    public void setFromPopupPayWindow(boolean isFromPopupPayWindow) {
        this.isFromPopupPayWindow = isFromPopupPayWindow;
    }

    public void setLatestMsgId(long latestMsgId) {
        this.latestMsgId = latestMsgId;
    }

    public void setMsgSessionId(long msgSessionId) {
        this.msgSessionId = msgSessionId;
    }

    /**
     * 以动画效果显示
     */
    public void showFromBottom() {
        // The slide-in is started on the sheet before the window is shown at the bottom of
        // `mParent`, centred horizontally.
        mAnimationView.startAnimation(pushInAnimation);
        showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        update();
    }

}
