/*
 * Decides whether a gift send in a live room may go ahead and how, then hands the final request to
 * the props module's consumeGift. Requests come in through sendProps, sendPatchProps, the static
 * panel helpers and the event-bus subscribers. The subscribers receive events only between connect
 * and disConnect. A request is checked by canSendProps and may pause at a KiwiDialog for a short
 * package count, a first-time confirmation or a large-daily-amount confirmation. It ends in
 * sendPropsDirect, which builds PropsParams with the room template from getCurrentTemplate and
 * reports each result to the OnPropActionListener once per receiver. Payment failures come back as
 * SendGameItemFailed events and may open an exchange or recharge dialog, while successful sends
 * are reported and can clear the today-first-pay flag.
 */
package com.duowan.kiwi.props.impl;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.ItemCount;
import com.duowan.HUYA.ItemRoute;
import com.duowan.HUYA.ItemSize;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.pay.util.RechargeAB;
import com.duowan.kiwi.props.api.IPropsExpenseCenter;
import com.duowan.kiwi.props.api.IPropsExpenseCenterView;
import com.duowan.kiwi.props.api.OnSendGiftPressedListener;
import com.duowan.kiwi.props.api.PropsEnv;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropsParams;
import com.duowan.kiwi.props.api.bean.PropsSendFrom;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.component.IPropsModule;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.impl.fragment.NoNoblePrivilegeDialogFragment;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.system.AppConstant;
import com.dallevex.huyaui.dialog.HuyaDialog;
import com.dallevex.kiwiui.dialog.KiwiDialog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.ArrayUtils2;
import app.core.GameItemSendEvent;
import app.core.GamePayResponse;
import app.core.MapUtils;

import static app.core.ServiceCenter2.getService;

public class PropsExpenseCenter implements IPropsExpenseCenter {
    public static final String TAG = "PropsExpenseCenter";

    /**
     * Threshold for the large-daily-amount confirmation, compared with >= in
     * isOverDailyCheckLimit. For example, a price of 100 times 20 items gives 2000, which already
     * counts as over the limit.
     */
    public static final int DAY_CHECK_YB = 2000;

    /**
     * Room template given at construction, read only in onUserSendItemSuccess to add an extra
     * report when it equals 6. sendPropsDirect does not use it and recomputes the template on each
     * send.
     */
    public int                         mTemplate;
    /**
     * Source of the Activity for dialogs. It is null after destroy, and then getActivity returns
     * null and the dialog paths return early.
     */
    public IPropsExpenseCenterView     mPropsExpenseCenterView;


    public PropsExpenseCenter(IPropsExpenseCenterView propsExpenseCenterView, int template) {
        mPropsExpenseCenterView = propsExpenseCenterView;
        mTemplate = template;
    }

    @Override
    public void destroy() {
        // Drops only the view reference. Event subscriptions stay active until disConnect is
        // called, so events arriving after destroy still run but find no Activity.
        mPropsExpenseCenterView = null;
    }

    @Override
    public void connect() {
        // Registers the @Subscribe methods below on the ArkUtils bus. Without the matching
        // disConnect, this instance keeps handling send and failure events.
        ArkUtils.register(this);
    }

    @Override
    public void disConnect() {
        ArkUtils.unregister(this);
    }

    /**
     * 判断礼物是否能够发送
     *
     * @param activity    activity
     * @param receiver    接收人 uid
     * @param item        礼物
     * @param toSelf      是否禁止送给自己
     * @param isGiftGiver 为 true 时不校验接收人
     * @return 是否可以发送
     */
    public static boolean canSendProps(Activity activity, long receiver, PropItem item, boolean toSelf, boolean isGiftGiver) {
        // The checks run in a fixed order and the first failure returns false, usually after a
        // toast. A null activity fails silently. The item argument is not read here, which is why
        // sendPatchProps can pass null.
        if (activity == null) {
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.biz_pay_network_img_down);
            return false;
        }

        // A false return from the springboard loginAlert, which is given the activity and a login
        // prompt resource, stops the send without a toast from this method.
        if (!getService(ISPringBoardHelper.class).loginAlert(activity, R.string.biz_pay_login_alert)) {
            return false;
        }

        boolean living = getService(ILiveInfoModule.class).getLiveInfo().isLiving();
        boolean inTheChannel = getService(ILiveInfoModule.class).isInChannel();
        // Only a room that is live while the user is not in its channel is refused. A room that is
        // not live passes even when the user is outside the channel.
        if (!inTheChannel && living) {
            ToastUtil.showToastResId(com.duowan.kiwi.props.impl.R.string.props_component_logic_fail);
            return false;
        }

        // With isGiftGiver true the receiver checks are skipped. sendPropsInner passes true
        // whenever there is more than one receiver, so a uid list {0} is refused here but {0, 5}
        // passes.
        if (!isGiftGiver) {
            if (receiver == 0) {
                ToastUtil.showToastResId(R.string.nogiftgithistory);
                return false;
            }
            // The self check applies only when toSelf is set. It compares the receiver with the
            // logged-in user's uid from the user info module.
            if (toSelf && receiver == getService(IUserInfoModule.class).getUserBaseInfo().getUid()) {
                ToastUtil.showToastResId(R.string.can_not_send_to_self);
                return false;
            }
        }


        return true;
    }

    /**
     * 特殊礼物是否可以发（开播后才可以发）
     *
     * @param activity activity
     * @param props    礼物
     * @return 是否可以发送
     */
    public static boolean checkCanSendSpecialGift(Activity activity, PropItem props) {
        // Before the broadcast has begun, the four listed prop ids are refused with a toast naming
        // the prop. Any other id, and any id once living has begun, returns true.
        if (!getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
            switch (props.getId()) {
                case 12:
                case 20267:
                case 20269:
                case 20291:
                    ToastUtil.showToast(activity.getString(R.string.props_special_props_tip, props.getName()));
                    return false;
                default:
                    break;
            }
        }
        return true;
    }

    public static int getCurrentTemplate() {
        // The branch order matters: the link-video check comes first, so a room that also reports
        // mobile still gets 7. FM rooms share 7, star-show rooms get 8, and anything else keeps
        // the default 4.
        ILiveTicket liveInfo = getService(ILiveInfoModule.class).getLiveInfo();

        int template = 4;
        if (liveInfo.isLinkVideoLiveRoom()) {
            template = 7;
        } else if (liveInfo.isMobileLiveRoom()) {
            template = 6;
        } else if (liveInfo.isFMLiveRoom()) {
            template = 7;
        } else if (liveInfo.isStarShowRoom()) {
            template = 8;
        }
        return template;
    }

    public final void reportSendGiftSuccess(GameItemSendEvent event) {
        // payId is added only for a non-null event. A null event is still reported, with an empty
        // map, under the channel trace id.
        Map<String, String> map = new HashMap<String, String>();
        if (event != null) {
            MapUtils.put(map, "payId", event.payId);
        }
        getService(IReportModule.class).eventWithProps("Sucess/SendGift", map, getService(ILiveInfoModule.class).getTraceIdForChannel());
    }

    /**
     * 显示余额不足对话框
     *
     * @param resultCode  道具 id
     * @param versType    道具数量
     * @param isPaintGift 是否手绘礼物
     */
    public final void showInsufficientBalance(int resultCode, int versType, boolean isPaintGift) {
        // Returns without UI when the view was destroyed or the Activity is finishing, so late
        // failure events show nothing.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // resultCode is looked up as a prop id here, and versType is used below as the item count.
        PropItem item = getService(IPropsComponent.class).getPropsModule().getProp(resultCode);

        // When the Pitaya flag is set, the recharge KiwiDialog is shown. Otherwise the exchange
        // dialog is used, and only when the Activity is a FragmentActivity; other Activities get
        // no dialog.
        if (AppConstant.getPitaya()) {
            showRechargeDialogTip(activity, isPaintGift, resultCode, versType);
        } else {
            if (activity instanceof FragmentActivity) {
                // The room type passed to the exchange dialog is 4 by default and 6 in FM rooms.
                int fromRoomType = 4;
                if (getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
                    fromRoomType = 6;
                }
                // An unknown prop still opens the exchange dialog, with zero amounts and a null
                // target amount.
                if (item == null) {
                    getService(IChargeToolModule.class).showCommonExchangeDialog(
                            (FragmentActivity) activity, fromRoomType,
                            0, 0, null,
                            false, false
                    );
                } else {
                    // huYaGoldNum is the total price of the purchase and huYaNum is the amount
                    // proposed for exchange. Both are in the unit of the chosen branch.
                    float huYaGoldNum, huYaNum;
                    //金豆下线时按虎牙币计算
                    if (getService(IGoldBeanOfflineModule.class).isGoldBeanOffline()) {
                        //购买所需虎牙币
                        long payHuyaNum = (long) (versType * item.getYB());
                        // In huya coins, the product is truncated by the long cast. For example, 3
                        // items at YB 10 give 30; with a balance of 25 the shortfall of 5 is
                        // raised to the minimum below.
                        huYaGoldNum = payHuyaNum;
                        huYaNum = payHuyaNum - getService(IUserInfoModule.class).getUserProperty().getHuyaCoin().longValue();
                        // A shortfall of 10 or less, including a negative one when the balance
                        // already covers the price, is raised to 10.
                        if (huYaNum <= 10) {
                            huYaNum = 10;
                        }
                    } else {
                        //购买所需黄金
                        long huyaNum1 = (long) (versType * item.getGreenBean());
                        // Gold beans are shown in thousands. For example, 2 items at 6000 beans
                        // give 12000, so huYaGoldNum is 12.0; with a balance of 5000 the shortfall
                        // is 7000, which is under the floor, so huYaNum becomes 10000 and then
                        // 10.0.
                        huYaGoldNum = huyaNum1 / 1000f;
                        long lackNum = huyaNum1 - getService(IUserInfoModule.class).getUserProperty().getGoldBean();
                        //最小兑换黄金
                        if (lackNum > 10000) {
                            // Only shortfalls above 10000 let RechargeAB.totalOrDiff choose from
                            // the full price and the shortfall. Smaller ones use the 10000 floor.
                            huYaNum = RechargeAB.INSTANCE.totalOrDiff(huyaNum1, lackNum);
                        } else {
                            huYaNum = 10000;
                        }
                        // Converts the bean amount to the same thousand unit as huYaGoldNum before
                        // both are passed to the dialog.
                        huYaNum /= 1000f;
                    }
                    getService(IChargeToolModule.class).showCommonExchangeDialog(
                            (FragmentActivity) activity, fromRoomType,
                            0, huYaGoldNum, huYaNum,
                            null,
                            false, false
                    );
                }
            }
        }
    }


    /**
     * 显示充值对话框文案是特殊处理的
     */
    @SuppressWarnings("deprecation")
    public final void showRechargeDialogTip(Activity activity, boolean isPaintGift, int propId, int count) {
        // Paint gifts get a generic failure message and a recharge amount of 0. Other gifts need
        // their prop to be found, and an unknown prop id returns without showing any dialog.
        final String message;
        final float fromRechargeNum;
        final String buttonLabel = activity.getString(R.string.recharge);
        final PropItem proItem;
        if (!isPaintGift) {
            PropItem propItem = getService(IPropsComponent.class).getPropsModule().getProp(propId);
            if (propItem == null) {
                return;
            }
            message = activity.getString(R.string.exchange_message_no_gold_bean_with_prop_item, propItem.getName(), count);
            float greenBean = propItem.getGreenBean();
            // The per-unit green bean price, not multiplied by count, is what later reaches
            // rechargeGoldBeanFromLiving together with count.
            fromRechargeNum = greenBean;
            proItem = propItem;
        } else {
            message = activity.getString(R.string.biz_exchange_toast_chgfailed);
            proItem = null;
            fromRechargeNum = 0;
        }

        // Both buttons report events and return TRUE. The cancel button only reports. The recharge
        // button opens a recharge flow, then sends the old and new click reports.
        new KiwiDialog().withTitle(activity.getString(R.string.recharge_tip))
                .withContent(message)
                .withNegative(activity.getString(R.string.cancel), new Object[0], () -> {
                    //取消充值退出金豆礼物选择框
                    getService(IReportModule.class).event("Click/HorizontalLive/Gift/InsufficientBalance/Cancel");
                    //老配平
                    getService(IReportModule.class).event("Click/Live/Pay/ShowpopupCancel");
                    return Boolean.TRUE;
                })
                .withPositive(buttonLabel, new Object[0], () -> {
                    getService(IReportModule.class).event("Click/HorizontalLive/Gift/InsufficientBalance/Recharge");
                    // First-time rechargers get showRechargeView with source 6 instead of the gold
                    // bean recharge tied to this prop.
                    if (getService(IChargeToolModule.class).isFirstRecharge()) {
                        getService(IExchangeModule.class).showRechargeView(activity, 6);
                    } else {
                        // For paint gifts proItem is null, so the recharge is started with a null
                        // name, id -1 and an amount of 0.
                        getService(IExchangeModule.class).rechargeGoldBeanFromLiving(activity,
                                proItem == null ? null : proItem.mName,
                                proItem == null ? -1 : proItem.mId, 
                                count, 
                                fromRechargeNum);
                    }

                    //老配平
                    Map<String, String> reportMap = new HashMap<>(1);
                    // giftId is the propId argument as given, even on the paint gift path where no
                    // prop was resolved.
                    MapUtils.put(reportMap, "giftId", String.valueOf(propId));

                    String propReport = JsonUtils.toJson(reportMap);

                    getService(IReportModule.class).eventDelegate("Click/Live/Pay/ShowpopupPaymoney")
                            .put("prop", propReport).send();

                    //新埋点上报
                    Map<String, String> map = new HashMap<String, String>();
                    // Balances are read when the button is clicked, not when the dialog opened, so
                    // the report reflects the current wallet.
                    IUserInfoModel.UserProperty property = getService(IUserInfoModule.class).getUserProperty();
                    MapUtils.put(map, "click", buttonLabel);
                    MapUtils.put(map, "balance_huyabi", property.getHuyaCoin().toString());
                    MapUtils.put(map, "balance_gold", property.getGoldBean() + "");
                    MapUtils.put(map, "balance_silver", property.getSilverBean() + "");
                    getService(IReportModule.class).eventWithProps("usr/click/rechargebtn/liveroom-gift-ups", map);

                    return Boolean.TRUE;
                })
                .withButtonStyle(HuyaDialog.ButtonStyle.HORIZONTAL)
                .cancelTouchOutside(false)
                .show(activity, "showRechargeDialogTip");
        // The page-show event is sent right after show is called, whichever button is later
        // pressed.
        getService(IReportModule.class).event("sys/pageshow/recharge/liveroom-gift-ups");

    }

    public final Activity getActivity() {
        // Returns null once destroy has run or the view has no Activity. Every instance dialog
        // path checks for this null.
        return mPropsExpenseCenterView == null ? null : mPropsExpenseCenterView.getActivity();
    }

    @Override
    public void sendProps(PropAnchors receiver, PropsEnv env, int id, int number, final OnSendGiftPressedListener.OnPropActionListener givePropListener) {
        // An empty or missing receiver list is refused with a toast and a single false to the
        // listener. The listener must therefore be non-null here.
        if (receiver == null || receiver.uids == null || receiver.uids.length <= 0) {
            ToastUtil.showToastResId(R.string.receiver_can_not_empty);
            givePropListener.onSendExecute(false);
            return;
        }
        if (env == null) {
            // A null environment becomes the builder's defaults, so sendPropsInner can read its
            // fields unchecked.
            env = new PropsEnv.Builder().build();
        }
        sendPropsInner(receiver, id, number, env.fromType, env.fromPackage, env.customText, env.mapParam, env.fromSource, givePropListener);
    }

    public static boolean sendPropInOptimizeGiftPanel(Activity activity, PropAnchors anchors, int propId, int count, boolean fromPackage,
                                                      String customText, Map<String, String> mapParam, @NonNull OnSendGiftPressedListener.OnPropActionListener givePropListener) {
        // The send source tag records whether the gift came from the package or from the panel
        // bar.
        String fromSource = (fromPackage ? PropsSendFrom.GIFT_PANEL_PACKAGE : PropsSendFrom.GIFT_PANEL_BAR).getSource();
        PropItem propItem = getService(IPropsComponent.class).getPropsModule().getProp(propId);
        // The free package count is narrowed to int before it is compared with the requested
        // count.
        int packageCount = (int) getService(IPropsComponent.class).getPropsModule().getFreeCountById(propId);
        //包裹数量不足时，提示按包裹剩余数量送出
        if (propItem != null && fromPackage && packageCount > 0 && count > packageCount) {
            // A package that holds fewer items than requested triggers a dialog offering to send
            // what is left. For example, asking for 10 with 3 in the package shows the dialog, and
            // the positive button sends 3. An empty package (count 0) skips the dialog and sends
            // all 10. A false return means the dialog was shown instead of sending.
            new KiwiDialog().withTitle(activity.getString(R.string.recharge_tip))
                    .withContent(activity.getString(R.string.mobile_props_warning, propItem.getName(), packageCount))
                    .withNegative(activity.getString(R.string.cancel), new Object[0], () -> {
                        givePropListener.onSendExecute(false);
                        return Boolean.TRUE;
                    })
                    .withPositive(activity.getString(2131822056), new Object[0], () -> {
                        simplySend(anchors, propId, packageCount, 0, givePropListener, customText, mapParam, fromSource);
                        return Boolean.TRUE;
                    })
                    .cancelTouchOutside(true)
                    .withButtonStyle(HuyaDialog.ButtonStyle.HORIZONTAL)
                    .show(activity, null);
            return false;
        }
        // Sends right away with fromType 0, and returns true only to say that no dialog
        // intervened.
        simplySend(anchors, propId, count, 0, givePropListener, customText, mapParam, fromSource);
        return true;
    }

    private void sendPropsInner(final PropAnchors receiver, final int id, final int number, final int fromType, final boolean fromPackage,
                                final String customText, final Map<String, String> mapParam, final String fromSource, @NonNull final OnSendGiftPressedListener.OnPropActionListener givePropListener) {
        // Copied into finals so the dialog lambdas below can capture them.
        final long[] receiverUids = receiver.uids;
        final boolean toSelf = receiver.isPropsToSelf;
        final int type = receiver.type;

        final PropItem propItem = getService(IPropsComponent.class).getPropsModule().getProp(id);
        // An unknown prop id is refused with a log, a toast and false to the listener, before any
        // Activity is needed.
        if (propItem == null) {
            KLog.error(TAG, "target prop is null");
            ToastUtil.showToastResId(R.string.props_id_not_found);
            givePropListener.onSendExecute(false);
            return;
        }

        Activity activity = getActivity();
        // Without an Activity the method returns without notifying the listener.
        if (activity == null) {
            return;
        }

        // The first uid (0 when the array is empty) is checked fully only for a single receiver.
        // For several receivers only the room and login checks apply.
        if (receiverUids.length == 1) {
            if (!canSendProps(activity, ArrayUtils2.getLong(receiverUids, 0, 0), propItem, toSelf, false)) {
                KLog.error(TAG, "can not send props");
                givePropListener.onSendExecute(false);
                return;
            }
        } else {
            if (!canSendProps(activity, ArrayUtils2.getLong(receiverUids, 0, 0), propItem, toSelf, true)) {
                KLog.error(TAG, "can not send props");
                givePropListener.onSendExecute(false);
                return;
            }
        }

        // Same short-package dialog as in sendPropInOptimizeGiftPanel. Here the positive button
        // goes through sendOnConfirm, which sends the remaining count to the first receiver only.
        int packageCount = (int) getService(IPropsComponent.class).getPropsModule().getFreeCountById(id);
        //包裹数量不足时，提示按包裹剩余数量送出
        if (fromPackage && packageCount > 0 && number > packageCount) {
            new KiwiDialog().withTitle(activity.getString(R.string.recharge_tip))
                    .withContent(activity.getString(R.string.mobile_props_warning, propItem.getName(), packageCount))
                    .withNegative(activity.getString(R.string.cancel), new Object[0], () -> {
                        givePropListener.onSendExecute(false);
                        return Boolean.TRUE;
                    })
                    .withPositive(activity.getString(2131822056), new Object[0], 
                            () -> sendOnConfirm(givePropListener, receiverUids, id, packageCount, fromType, type, customText, mapParam, fromSource))
                    .cancelTouchOutside(true)
                    .withButtonStyle(HuyaDialog.ButtonStyle.HORIZONTAL)
                    .show(activity, null);
            return;
        }

        // The first-pay check comes before the daily check and uses the total count across
        // receivers. For example, 3 receivers times 5 items gives 15. matchJuvenileTips lets prop
        // 4 skip this confirmation when free items or silver cover that total, and it then falls
        // through to the daily check.
        if (isFirstPay(fromType) && matchJuvenileTips(propItem, receiverUids.length * number)) {
            //部分礼物首次送出需要二次确认页
            showPayConfirm(true, receiverUids, id, propItem.getName(), number, fromType, givePropListener, type, customText, mapParam, fromSource);

        } else if (isOverDailyCheckLimit(id, receiverUids.length * number) && isTodayFirstPay(fromType) ) {
            // A large amount on the day's first pay for this fromType gets a plain confirmation
            // without the extra prompt line.
            showPayConfirm(false, receiverUids, id, propItem.getName(), number, fromType, givePropListener, type, customText, mapParam, fromSource);
        } else {
            // Direct path: one consumeGift per receiver, each result passed to the listener.
            // Receiver type 2 marks the send as FM all-mic.
            for (long uid : receiverUids) {
                boolean result = sendPropsDirect(uid, id, number, fromType, type == 2, customText, mapParam, fromSource);
                givePropListener.onSendExecute(result);
            }
        }

    }

    @Override
    public void sendPatchProps(PropAnchors receiver, ArrayList<ItemCount> itemCounts,
                               ArrayList<ItemRoute> itemRoutes, ItemSize itemSize) {
        // This hand-drawn path has no listener, so rejections are only shown as toasts or logs.
        if (receiver == null || receiver.uids == null || receiver.uids.length <= 0) {
            ToastUtil.showToastResId(R.string.receiver_can_not_empty);
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        long[] receiverUids = receiver.uids;
        boolean toSelf = receiver.isPropsToSelf;
        // Only the first receiver is checked, with full receiver checks and no item.
        if (!canSendProps(activity, ArrayUtils2.getLong(receiverUids, 0, 0), null, toSelf, false)) {
            KLog.error(TAG, "sendPatchProps can not send props");
            return;
        }

        // fromType 11 keys the first-pay flag for hand-drawn gifts. The confirmation's positive
        // button clears that flag and calls this method again, so the repeat call skips the dialog
        // once isFirstPay(11) reads false.
        if (isFirstPay(11)) {
            //手绘礼物首次送出需要二次确认
            showHandDrawnPayConfirm(true, receiver, itemCounts, itemRoutes, itemSize);
        } else {
            // Sends one unit of prop 20397 to the first receiver with fromType 11, and attaches
            // the drawing's counts, routes and size.
            PropsParams propsParams = new PropsParams(receiver.getFirst(), 20397, 1, getCurrentTemplate(), 11, null, null);
            propsParams.setPaintInfo(itemCounts, itemRoutes, itemSize);
            getService(IPropsComponent.class).getPropsModule().consumeGift(propsParams);
        }
    }



    /**
     * 不经过一些校验的消耗礼物。
     */
    public static boolean sendPropsDirect(long uid, int id, int number, int fromType, boolean isFmAllMic,
                                          String customText, Map<String, String> mapParam, @Nullable String fromSource) {
        // The template is read from the live info on every send, so it follows the current room
        // kind rather than mTemplate.
        int template = getCurrentTemplate();

        PropsParams propsParams = new PropsParams(uid, id, number, template, fromType, customText, mapParam);
        propsParams.isFmAllMic = isFmAllMic;
        // A null source is replaced by the DEFAULT send source, so sendFrom is never null.
        propsParams.sendFrom = fromSource != null ? fromSource : PropsSendFrom.DEFAULT.getSource();

        KLog.info(TAG, "sendPropsInner type: " + id + " number: " + number + " template: " + template
                + " propsSendFrom: " + propsParams.sendFrom);

        // The boolean from consumeGift is exactly what callers pass to their listeners.
        return getService(IPropsComponent.class).getPropsModule().consumeGift(propsParams);
    }

    private boolean matchJuvenileTips(@NonNull PropItem propItem, int number) {
        // Returns true, meaning the first-pay confirmation applies, for every prop except id 4
        // when isFreeOrSilverProps holds. For example, prop 4 with 5 items, whiteBean 10 and 60
        // silver gives 50 <= 60, so the result is false.
        return !(propItem.getId() == 4 && isFreeOrSilverProps(propItem, number));
    }

    private boolean isFreeOrSilverProps(@NonNull PropItem propItem, int number) {
        // Either the free package count covers number, or the silver balance covers whiteBean
        // times number.
        return getService(IPropsComponent.class).getPropsModule().getFreeCountById(propItem.getId()) >= number
                || hasEnoughSilver(propItem.getWhiteBean() * number);
    }

    public final boolean isOverDailyCheckLimit(int propId, int number) {
        IPropsModule propsModule = getService(IPropsComponent.class).getPropsModule();
        // The price for variant 0 is multiplied as a float by the total count, then compared with
        // DAY_CHECK_YB.
        float ybNumb = propsModule.price(propId, 0) * number;
        return ybNumb >= DAY_CHECK_YB;
    }

    /**
     * 显示支付确认框
     *
     * @param showDayCheckTips 是否附带确认提示文案
     * @param receiverUids     道具接收人
     * @param id               道具id
     * @param number           道具数量
     * @param fromType         送礼来源类型
     */
    private void showPayConfirm(final boolean showDayCheckTips, final long[] receiverUids, final int id, final String propsName,
                                final int number, final int fromType, final OnSendGiftPressedListener.OnPropActionListener givePropListener,
                                final int type, final String customText, final Map<String, String> mapParam, final String fromSource) {
        // Without an Activity no dialog is shown and the listener is not notified.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        int txtRes;
        // The receiver type picks the message template: 0 and 1 have their own texts, and any
        // other value, including FM all-mic 2, uses the suffix form.
        if (type == 0) {
            txtRes = R.string.trying_send_pre;
        } else if (type == 1) {
            txtRes = R.string.trying_minite;
        } else {
            txtRes = R.string.trying_send_suffix;
        }
        // The template receives the count first and the prop name second.
        String text = activity.getString(txtRes, number, propsName);

        // The first-pay variant appends the extra prompt and confirms through confirmPropsSend.
        // The daily variant confirms through confirmPropsSendAlt and reports a cancel event. Both
        // cancel buttons send false to the listener.
        if (showDayCheckTips) {
            new KiwiDialog().withTitle(BaseApp.gContext.getString(R.string.recharge_tip))
                    .withButtonStyle(HuyaDialog.ButtonStyle.HORIZONTAL)
                    .cancelTouchOutside(false)
                    .withContent(text + "\n" + BaseApp.gContext.getString(R.string.juvennile_send_gift_pay_confirm_prompt))
                    .withPositive(activity.getString(R.string.confirm), new Object[0], 
                            () -> confirmPropsSend(receiverUids, givePropListener, id, number, fromType, type, customText, mapParam, fromSource))
                    .withNegative(activity.getString(R.string.cancel), new Object[0], () -> {
                        givePropListener.onSendExecute(false);
                        return Boolean.TRUE;
                    })
                    .show(activity, "showPayConfirm");
        } else {
            new KiwiDialog().withTitle(BaseApp.gContext.getString(R.string.recharge_tip))
                    .withContent(text)
                    .withButtonStyle(HuyaDialog.ButtonStyle.HORIZONTAL)
                    .cancelTouchOutside(false)
                    .withNegative(activity.getString(R.string.cancel), new Object[0], () -> {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "on negative button is clicked");
                        }
                        givePropListener.onSendExecute(false);
                        //二次确认页-取消送礼
                        getService(IReportModule.class).event("Click/HorizontalLive/Gift/ Sec-confirm/Cancel");
                        return Boolean.TRUE;
                    })
                    .withPositive(activity.getString(R.string.confirm), new Object[0],
                            () -> confirmPropsSendAlt(receiverUids, givePropListener, id, number, fromType, type, customText, mapParam, fromSource))
                    .show(activity, "showPayConfirm");
        }
        // The page view is reported once for either variant, right after the dialog is shown.
        getService(IReportModule.class).event("PageView/HorizontalLive/Gift/Sec-confirm");
    }

    @SuppressWarnings("SameParameterValue")
    private void showHandDrawnPayConfirm(boolean showDayCheckTips, final PropAnchors receiver, ArrayList<ItemCount> itemCounts,
                                         final ArrayList<ItemRoute> itemRoutes, final ItemSize itemSize) {
        // Without an Activity nothing is shown and nothing is sent.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // An empty item list ends here, so no dialog is shown and no gift is consumed.
        if (FP.empty(itemCounts)) {
            return;
        }
        IPropsModule propsModule = getService(IPropsComponent.class).getPropsModule();
        //权重不低于当前最高者的插到最前面，其余追加在后面
        StringBuilder message = new StringBuilder();
        // Each item whose weight is at least that of the current leader goes to the front and
        // becomes the leader, while lighter items are appended. For example, weights 5, 3, 8 for
        // A, B, C give "C，A，B，". One unknown item type aborts the whole confirmation.
        PropItem compareItem = null;
        for (ItemCount itemCount : itemCounts) {
            PropItem item = propsModule.getProp(itemCount.iItemType);
            if (item == null) {
                return;
            }
            if (compareItem == null) {
                compareItem = item;
            }
            String itemName = BaseApp.gContext.getString(R.string.hand_drawn_tip_item, itemCount.lItemCount, item.mName) + "，";
            if (item.mWeight < compareItem.mWeight) {
                message.append(itemName);
            } else {
                message.insert(0, itemName);
                compareItem = item;
            }
        }
        if (message.length() == 0) {
            return;
        }
        // Removes the trailing full-width comma left by the last item.
        message.delete(message.length() - 1, message.length());
        String realMessage = BaseApp.gContext.getString(R.string.hand_drawn_pre, message.toString());
        // The two variants differ only in the extra prompt line and the exposure report sent after
        // showing.
        if (showDayCheckTips) {
            String content = realMessage + "\n" + BaseApp.gContext.getString(R.string.juvennile_send_gift_pay_confirm_prompt);
            new KiwiDialog().withTitle(BaseApp.gContext.getString(R.string.recharge_tip))
                    .withContent(content)
                    .withNegative(activity.getString(R.string.cancel), new Object[0], () -> {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "on negative button is clicked");
                        }
                        getService(IReportModule.class).event("Click/HorizontalLive/Gift/ Sec-confirm/Cancel");
                        return Boolean.TRUE;
                    })
                    .withPositive(activity.getString(R.string.confirm), new Object[0], () -> {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "on possible button is clicked");
                        }
                        getService(IReportModule.class).event("Click/HorizontalLive/Gift/ Sec-confirm/Sure");
                        // Clears the flag before the repeat call so the send is not routed back
                        // into this dialog while isFirstPay(11) reads false.
                        clearFirstPayFlag(11);
                        sendPatchProps(receiver, itemCounts, itemRoutes, itemSize);
                        return Boolean.TRUE;
                    })
                    .withButtonStyle(HuyaDialog.ButtonStyle.HORIZONTAL)
                    .show(activity, "showHandDrawnPayConfirm");

            // Builds a comma-joined list of the item types. For example, types 7 and 9 give "7,9".
            StringBuilder stringBuilder1 = new StringBuilder();
            for (ItemCount itemCount : itemCounts) {
                stringBuilder1.append(itemCount.iItemType).append(",");
            }
            if (stringBuilder1.length() > 0) {
                stringBuilder1.deleteCharAt(stringBuilder1.length() - 1);
            }
            Map<String, String> map = new HashMap<>();
            // The exposure report carries the presenter uid and the drawn gift ids.
            MapUtils.put(map, "auid", String.valueOf(getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
            MapUtils.put(map, "gift_id", stringBuilder1.toString());
            getService(IReportModule.class).eventWithProps("usr/click/paintconfirm/exposure", map);

        } else {
            new KiwiDialog().withTitle(BaseApp.gContext.getString(R.string.recharge_tip))
                    .withContent(realMessage)
                    .withNegative(activity.getString(R.string.cancel), new Object[0], () -> {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "on negative button is clicked");
                        }
                        getService(IReportModule.class).event("Click/HorizontalLive/Gift/ Sec-confirm/Cancel");
                        return Boolean.TRUE;
                    })
                    .withPositive(activity.getString(R.string.confirm), new Object[0], () -> {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "on possible button is clicked");
                        }
                        getService(IReportModule.class).event("Click/HorizontalLive/Gift/ Sec-confirm/Sure");
                        clearFirstPayFlag(11);
                        sendPatchProps(receiver, itemCounts, itemRoutes, itemSize);
                        return Boolean.TRUE;
                    })
                    .withButtonStyle(HuyaDialog.ButtonStyle.HORIZONTAL)
                    .show(activity, "showHandDrawnPayConfirm");

        }
    }

    public final boolean hasEnoughSilver(float silverNumber) {
        // Compares the silver balance with a float total, so fractional per-item prices are
        // compared without rounding.
        return getService(IUserInfoModule.class).getUserProperty().getSilverBean() >= silverNumber;
    }

    public static void simplySend(PropAnchors anchors, int propId, int count, int fromType, @NonNull OnSendGiftPressedListener.OnPropActionListener givePropListener, final String customText, final Map<String, String> mapParam, @Nullable String fromSource) {

        if (anchors == null) {//说明是主画面发送
            // Without anchors, the gift goes to the room presenter as a normal, non-all-mic send.
            boolean result = sendPropsDirect(getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), propId, count, fromType, false, customText, mapParam, fromSource);
            givePropListener.onSendExecute(result);
        } else {
            // Type 2 sends the full count to every uid with the FM all-mic flag. Any other type
            // sends only to the first anchor.
            if (anchors.type == 2) {
                //FM 全麦发送
                long[] receivers = anchors.uids;
                for (long receiver : receivers) {
                    boolean result = sendPropsDirect(receiver, propId, count, fromType, true, customText, mapParam, fromSource);
                    givePropListener.onSendExecute(result);
                }
            } else {
                boolean result = sendPropsDirect(anchors.getFirst(), propId, count, fromType, false, customText, mapParam, fromSource);
                givePropListener.onSendExecute(result);
            }
        }
    }

    /**
     * Used by the first-pay confirmation. It sends to each receiver, then clears the first-pay
     * flag for fromType, and only when receivers is non-null. It always returns TRUE for the
     * dialog callback.
     */
    public Boolean confirmPropsSend(final long[] receiverUids, final OnSendGiftPressedListener.OnPropActionListener listener,
                                    int id, int number, final int fromType, final int type, final String customText, final Map mapParam, final String fromSource) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "on possible button is clicked");
        }
        //二次确认页-确认送礼
        getService(IReportModule.class).event("Click/HorizontalLive/Gift/ Sec-confirm/Sure");
        if (receiverUids != null) {
            for (long uid : receiverUids) {
                boolean result = sendPropsDirect(uid, id, number, fromType, type == 2, customText, mapParam, fromSource);
                listener.onSendExecute(result);
            }
            clearFirstPayFlag(fromType);
        }
        return Boolean.TRUE;
    }

    /**
     * Sends the given count to the first uid only, which is 0 when the array is empty. Used after
     * the short-package dialog, so no first-pay or daily check runs on this path.
     */
    public static Boolean sendOnConfirm(OnSendGiftPressedListener.OnPropActionListener listener,
                                        long[] receiverUids, int id, int number, final int fromType, final int type, final String customText, final Map mapParam, final String fromSource) {
        long uid = ArrayUtils2.getLong(receiverUids, 0, 0);
        listener.onSendExecute(sendPropsDirect(uid, id, number, fromType, type == 2, customText, mapParam, fromSource));
        return Boolean.TRUE;
    }

    /**
     * Same steps as confirmPropsSend, reached from the daily-amount confirmation. That path also
     * clears the first-pay flag, not the today flag.
     */
    public Boolean confirmPropsSendAlt(final long[] receiverUids, final OnSendGiftPressedListener.OnPropActionListener listener,
                                       int id, int number, final int fromType, final int type, final String customText, final Map mapParam, final String fromSource) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "on possible button is clicked");
        }
        //二次确认页-确认送礼
        getService(IReportModule.class).event("Click/HorizontalLive/Gift/ Sec-confirm/Sure");
        if (receiverUids != null) {
            for (long uid : receiverUids) {
                boolean result = sendPropsDirect(uid, id, number, fromType, type == 2, customText, mapParam, fromSource);
                listener.onSendExecute(result);
            }
            clearFirstPayFlag(fromType);
        }
        return Boolean.TRUE;
    }

    @Subscribe
    public void onUserSendItemSuccess(GameItemSendEvent giftResult) {
        // A successful send at or above DAY_CHECK_YB clears that fromType's today-first-pay flag,
        // so sendPropsInner stops asking for daily confirmation while isTodayFirstPay reads false.
        if (giftResult != null && isOverDailyCheckLimit(giftResult.itemType, giftResult.itemCount) && isTodayFirstPay(giftResult.fromType)) {
            clearTodayFirstPayFlag(giftResult.fromType);
        }
        // Template 6 adds one extra success event before the common success report. All other
        // templates send only the common one.
        if (mTemplate != 6) {
            reportSendGiftSuccess(giftResult);
        } else {
            getService(IReportModule.class).event("Sucess/Shangjing/SendGift");
            reportSendGiftSuccess(giftResult);

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendProps(PropsEvents.SendPropsPage sendProps) {
        KLog.info(TAG, "onSendProps");
        // Page-driven sends post SendPropsPageFailed with the prop id on each failure, so the page
        // can react per receiver.
        sendProps(sendProps.receiver,
                new PropsEnv.Builder()
                        .fromType(sendProps.fromType)
                        .fromSource(sendProps.sendFrom)
                        .mapParam(sendProps.mapParam)
                        .build(),
                sendProps.id,
                sendProps.number,
                new OnSendGiftPressedListener.OnPropActionListener() {
                    @Override
                    public boolean onSendExecute(boolean isSuccess) {
                        KLog.info(TAG, "success: " + isSuccess);
                        if (!isSuccess) {
                            ArkUtils.send(new PropsEvents.SendPropsPageFailed(sendProps.id));
                        }
                        return isSuccess;
                    }
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendPropsFromJsSdk(Event_Web.SendPropsFromJsSdk event) {
        KLog.info(TAG, "onSendPropsFromJsSdk");
        long presenterUid = event.presenterUid;
        // A positive presenter uid becomes a single anchor of type 1 with the self flag set.
        // Otherwise the no-argument PropAnchors is passed to sendProps.
        PropAnchors anchors = presenterUid > 0 ? new PropAnchors(new long[]{presenterUid}, 1, true) : new PropAnchors();
        sendProps(anchors,
                new PropsEnv.Builder()
                    .fromType(4)
                    .build(),
                event.propId,
                event.propCount,
                new OnSendGiftPressedListener.OnPropActionListener() {
                    @Override
                    public boolean onSendExecute(boolean isSuccess) {
                        KLog.info(TAG, "success: " + isSuccess);
                        return isSuccess;
                    }
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendGiftFromMiniApp(Event_Web.SendGiftFromMiniApp event) {
        long receiverUid = event.receiverUid;
        // -1 means no receiver for mini app sends. Any other uid, including 0, becomes a single
        // type 1 anchor without the self flag.
        PropAnchors anchors = (receiverUid == -1L) ? new PropAnchors() : new PropAnchors(new long[]{receiverUid}, 1, false);
        sendProps(anchors,
                new PropsEnv.Builder()
                    .fromType(9)
                    .fromSource(event.sendFrom)
                    .build(),
                event.propId,
                event.propCount,
                new OnSendGiftPressedListener.OnPropActionListener() {
                    @Override
                    public boolean onSendExecute(boolean isSuccess) {
                        KLog.info(TAG, "send gift success?: " + isSuccess);
                        return isSuccess;
                    }
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onJsSdkSendGift(Event_Web.JsSdkSendGiftEvent event) {
        long receiverUid = event.receiverUid;
        // fromType 4 marks a gift sent from the web JS SDK, so the page's module picks out its result.
        PropAnchors anchors = (receiverUid == 0L) ? new PropAnchors() : new PropAnchors(new long[]{receiverUid}, 1, false);
        sendProps(anchors,
                new PropsEnv.Builder()
                    .fromType(4)
                    .build(),
                event.propId,
                event.propCount,
                new OnSendGiftPressedListener.OnPropActionListener() {
                    @Override
                    public boolean onSendExecute(boolean isSuccess) {
                        KLog.info(TAG, "send gift success?: " + isSuccess);
                        return isSuccess;
                    }
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendPropsFromReact(Event_Web.SendPropsFromReact event) {
        long receiverUid = event.receiverUid;
        // React sends use -1 as the no-receiver value and fromType 8, without a send source.
        PropAnchors anchors = (receiverUid == -1L) ? new PropAnchors() : new PropAnchors(new long[]{receiverUid}, 1, false);
        sendProps(anchors,
                new PropsEnv.Builder()
                    .fromType(8)
                    .build(),
                event.propId,
                event.propCount,
                new OnSendGiftPressedListener.OnPropActionListener() {
                    @Override
                    public boolean onSendExecute(boolean isSuccess) {
                        KLog.info(TAG, "send gift success?: " + isSuccess);
                        return isSuccess;
                    }
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendGameItemFailed(PropsEvents.SendGameItemFailed event) {
        // arg0 is read without a null check, so every failure event must carry a response.
        GamePayResponse responseMsg = event.arg0;
        String msg = responseMsg.message;
        KLog.info(TAG, "[onSendGameItemFailed] msg = %s, rspCode = %d , fromType = %d", msg, responseMsg.payRespCode.getValue(), event.fromType);

        // OK and Comfirm return silently. NoFansPrivilege posts an alert carrying the result code.
        // NotEnoughMoney shows a toast, then the balance dialog with resultCode as the prop id and
        // payStatus as the count, flagged as a paint gift when fromType is 11.
        switch (responseMsg.payRespCode) {
            case OK:
                return;
            case NoFansPrivilege:
                ArkUtils.send(new PropsEvents.OnShowFansPropAlert(event.arg0.resultCode));
                break;
            case Comfirm:
                return;
            case NotEnoughMoney:
                ToastUtil.showToastResId(R.string.biz_exchange_toast_chgfailed);
                showInsufficientBalance(responseMsg.resultCode, responseMsg.payStatus, event.fromType == 11);
                break;
            case Timeout: {
                ToastUtil.showToastResIdWithFlag(R.string.biz_pay_network_img_down, true);
            }
            break;
            case GiftNotFound:
                break;
            default:
            {
                // Other codes with a retry count of 2 open the noble privilege dialog with the
                // order id and pay URL instead of a toast.
                if (responseMsg.retryCount == 2) {
                    NoNoblePrivilegeDialogFragment.Companion.show(getActivity(), msg, responseMsg.orderId, responseMsg.payUrl, responseMsg.resultCode);
                    return;
                }

                // An empty server message is replaced by a generic failure text.
                if (FP.empty(msg)) {
                    msg = BaseApp.gContext.getString(R.string.gift_unknow_failed_msg);
                }
                // Debuggable builds add the numeric response code to the toast.
                if (ArkValue.debuggable()) {
                    int payRespCode = responseMsg.payRespCode.getValue();
                    ToastUtil.showToast(BaseApp.gContext.getString(R.string.send_gift_failed_with_rspCode_debug, msg, payRespCode));
                } else {
                    ToastUtil.showToastWithFlag(msg, true);
                }
            }
            break;
        }

    }

    /**
     * First-pay state is held by the props UI and keyed by fromType. fromType 11 is the key used
     * for hand-drawn gifts.
     */
    public final boolean isFirstPay(int type) {
        return getService(IPropsComponent.class).getPropUI().isFirstPay(type);
    }

    /**
     * Per-day counterpart of isFirstPay, read together with isOverDailyCheckLimit.
     */
    public final boolean isTodayFirstPay(int type) {
        return getService(IPropsComponent.class).getPropUI().isToadyFirstPay(type);
    }

    /**
     * Called after a confirmed first-pay send, so later sends of this fromType skip the juvenile
     * confirmation.
     */
    public final void clearFirstPayFlag(int type) {
        getService(IPropsComponent.class).getPropUI().clearFirstPayFlag(type);
    }

    /**
     * Called only after a successful large send, from onUserSendItemSuccess.
     */
    public final void clearTodayFirstPayFlag(int type) {
        getService(IPropsComponent.class).getPropUI().clearTodayFirsPayFlag(type);
    }
}
