/*
 * Shows each ACOrderInfo in the data source as one order row and sets the row's action button from
 * the order's status code. getView inflates a new layout for every position and stores its
 * OrderHolder in the shared mHolder field. bindHolder and setOrderStatus then write through that
 * field, so binding has to finish before the next getView replaces it. Pay and detail clicks send
 * an OrderDetailPopupFragmentClicked event. Finish clicks ask for confirmation, call the finish
 * request, and on success send a list refresh event and open the comment window.
 */
package com.duowan.kiwi.accompany.ui.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACCTAffirmFinishRsp;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.UserBase;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.impl.order.CTActionProxy;
import com.duowan.kiwi.accompany.ui.widget.AccompanyMessageContainer;
import com.duowan.kiwi.common.adapter.BaseListAdapter;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.List;

import app.core.ImageConfigConstants;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TimeFormatter2;

public class OrderListAdapter extends BaseListAdapter<ACOrderInfo> {
    /**
     * Holder of the row that getView built most recently; the bind helpers read this field instead
     * of taking a parameter, so it is only meaningful inside the current getView call.
     */
    public OrderHolder mHolder;

    public OrderListAdapter(Context context) {
        super(context);
    }

    /**
     * A null info leaves the row untouched; tMTInfo, tSkillInfo with its tBase, and tOrderBase are
     * used without null checks, so a partial order throws here.
     */
    private void bindHolder(final ACOrderInfo info) {
        if(info == null) {
            return;
        }
        UserBase  tMTInfo     = info.tMTInfo;

        OrderHolder.getNickName(mHolder).setText(tMTInfo.sNickName);

        // An empty avatar URL skips loading and shows a default background resource instead.
        if(!FP.empty(tMTInfo.sAvatarUrl)) {
            ImageLoader.getInstance().displayImage(tMTInfo.sAvatarUrl, OrderHolder.getAvatar(mHolder), ImageConfigConstants.DisplayConfigs.avatarConfig);
        } else {
            OrderHolder.getAvatar(mHolder).setBackgroundResource(R.drawable.bg_item_accompany_defaultmast);
        }

        AccompanyMasterSkillDetail tSkillInfo = info.tSkillInfo;

        OrderHolder.getSkillName(mHolder).setText(tSkillInfo.tBase.sName);

        if(!FP.empty(info.tSkillInfo.tBase.sIcon)) {
            ImageLoader.getInstance().displayImage(info.tSkillInfo.tBase.sIcon, OrderHolder.getSkillIcon(mHolder), ImageConfigConstants.DisplayConfigs.defaultRgbConfig);
        } else {
            OrderHolder.getSkillIcon(mHolder).setBackgroundResource(R.drawable.bg_item_accompany_default);
        }

        // Builds the quantity text from the count and the skill unit, for example iNum 2 and sUnit
        // "hour" give "2 * hour".
        OrderHolder.getCount(mHolder).setText(info.tOrderBase.iNum + " * " + info.tSkillInfo.tBase.sUnit);

        // iCost is divided by 100 and shown with no decimals, so iCost 1999 becomes 19.99 and is
        // shown as "20".
        OrderHolder.getPrice(mHolder).setText(String.format("%.0f", info.tOrderBase.iCost / 100f));

        // Multiplying by the long SECOND_IN_MILLIS (1000) turns seconds into milliseconds in long
        // arithmetic, so 1,700,000,000 becomes 1,700,000,000,000 without overflowing int.
        OrderHolder.getTime(mHolder).setText(TimeFormatter2.formatRelativeDate(info.tOrderBase.iServiceTime * DateUtils.SECOND_IN_MILLIS));

        AccompanyMessageContainer messageContainer = OrderHolder.getMessageContainer(mHolder);
        // Gives the message widget the user, a fixed report path and the order's source type.
        messageContainer.showMessage(tMTInfo, "usr/click/peiwan-masterpanel-myorder-message/liveroom", info.tOrderBase.iSrcType);

        // Status is bound last; it sets the action button text and its listener.
        setOrderStatus(info);
    }

    // Maps the order status code to its label, action text and click handler
    private void setOrderStatus(ACOrderInfo info) {
        // Status 1 gets a pay action; 2, 5, 6, 16 and 7 get the finish action; 11, 9, 8 and 18
        // open details. Any other code clears both texts and attaches no listener. That leaves no
        // stale listener only because getView inflates a fresh row each time.
        switch (info.tOrderBase.iStatus) {
            case 1:
                OrderHolder.getStatus(mHolder).setText("待支付");
                OrderHolder.getActionButton(mHolder).setText("立即支付");
                listenPayAction(info);
                break;
            case 2:
                OrderHolder.getStatus(mHolder).setText("待组队");
                OrderHolder.getActionButton(mHolder).setText("完成组队");
                listenFinishAction(info);
                break;
            case 5:
                OrderHolder.getStatus(mHolder).setText("待服务");
                OrderHolder.getActionButton(mHolder).setText("完成组队");
                listenFinishAction(info);
                break;
            case 6:
                OrderHolder.getStatus(mHolder).setText("待服务");
                OrderHolder.getActionButton(mHolder).setText("完成组队");
                listenFinishAction(info);
                break;
            case 16:
                OrderHolder.getStatus(mHolder).setText("待服务");
                OrderHolder.getActionButton(mHolder).setText("完成组队");
                listenFinishAction(info);
                break;
            case 7:
                OrderHolder.getStatus(mHolder).setText("进行中");
                OrderHolder.getActionButton(mHolder).setText("完成组队");
                listenFinishAction(info);
                break;
            case 11:
                OrderHolder.getStatus(mHolder).setText("申诉中");
                OrderHolder.getActionButton(mHolder).setText("查看详情");
                listenDetailAction(info);
                break;
            case 9:
                OrderHolder.getStatus(mHolder).setText("拒绝退款");
                OrderHolder.getActionButton(mHolder).setText("查看详情");
                listenDetailAction(info);
                break;
            case 8:
                OrderHolder.getStatus(mHolder).setText("退款中");
                OrderHolder.getActionButton(mHolder).setText("查看详情");
                listenDetailAction(info);
                break;
            case 18:
                OrderHolder.getStatus(mHolder).setText("申诉中");
                OrderHolder.getActionButton(mHolder).setText("查看详情");
                listenDetailAction(info);
                break;
            default:
                OrderHolder.getStatus(mHolder).setText(null);
                OrderHolder.getActionButton(mHolder).setText(null);
                break;
        }
    }

    /**
     * The pay listener, like the detail listener, routes to goToOrderDetail, so pay and detail
     * clicks behave the same and differ only in the label set just before.
     */
    private void listenPayAction(final ACOrderInfo info) {
        OrderHolder.getActionButton(mHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToOrderDetail(info);
            }
        });
    }

    private void listenFinishAction(final ACOrderInfo info) {
        OrderHolder.getActionButton(mHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishOrder(info);
            }
        });
    }

    /**
     * Sends the order as an event through ArkUtils; whatever subscribes to that event opens the
     * detail popup.
     */
    private void goToOrderDetail(final ACOrderInfo info) {
        ArkUtils.send(new AccompanyEvent.OrderDetailPopupFragmentClicked(info));
    }

    private void listenDetailAction(final ACOrderInfo info) {
        OrderHolder.getActionButton(mHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToOrderDetail(info);
            }
        });
    }

    /**
     * With no network it shows a toast and returns before any dialog, so no request is attempted.
     */
    private void finishOrder(final ACOrderInfo info) {
        if(!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.network_unavailable);
            return;
        }

        KiwiAlert.Builder builder = new KiwiAlert.Builder(getContext());

        builder.setMessage("是否确认完成组队\n完成后钱款将进入对方账户");
        builder.setPositiveButton("确认", true);
        builder.setNegativeButton("取消");

        // Only the positive button starts the request; any other button just closes the dialog.
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == DialogInterface.BUTTON_POSITIVE) {
                    // The order is identified to the finish request by tOrderBase.sId.
                    CTActionProxy.INSTANCE.acCTAffirmFinish(info.tOrderBase.sId,
                            new DataCallback<ACCTAffirmFinishRsp>() {
                                @Override
                                public void onResponse(final ACCTAffirmFinishRsp rsp, Object reserve) {
                                    // The response is handled on the main thread because it sends
                                    // UI events and opens a window.
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // iRet 0 is success: the list is asked to refresh and
                                            // the comment window opens for this order id and skill
                                            // id. Any other code is only logged with sDes, and the
                                            // user gets no message.
                                            if(rsp.tRet.iRet == 0) {
                                                ArkUtils.send(new AccompanyEvent.AccompanyOrderListRefresh());
                                                ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().showCommentWindow(info.tOrderBase.sId, info.tOrderBase.iSkillId, null);
                                            } else {
                                                KLog.error("OrderListAdapter", "request error:" + rsp.tRet.sDes);
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void onError(@NonNull CallbackError e) {
                                    // A transport error is only logged; the dialog has already
                                    // closed and the row keeps its state.
                                    KLog.error("OrderListAdapter", "request error:" + e.getException());
                                }
                            });
                }
            }
        });

        builder.create().show();

    }

    /**
     * Appends the new orders to mDataSource through ListUtils.addAll with false as its flag; this
     * method makes no notify call itself.
     */
    public void addData(List<ACOrderInfo> list) {
        ListUtils.addAll(mDataSource, list, false);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Ignores convertView and inflates a new row on every call, so each row gets a fresh
        // holder and fresh listeners at the cost of view reuse.
        View view = mInflater.inflate(R.layout.accompany_item_my_order, parent, false);

        mHolder = new OrderHolder(view);

        // Reads the item with null as the fallback; a null result returns the unbound row with no
        // click handling.
        final ACOrderInfo info = ListUtils.get(mDataSource, position, null);

        if (info != null) {
            bindHolder(info);
            // Clicking anywhere on the row also opens the order detail, not just the action
            // button.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToOrderDetail(info);
                }
            });
        }
        return view;
    }

    /**
     * Holds the ten child views of one inflated row, looked up once in the constructor; the static
     * getters just return those fields.
     */
    public static class OrderHolder {
        public TextView nickName;
        public SimpleDraweeView avatar;
        public TextView status;
        public SimpleDraweeView skillIcon;
        public TextView time;
        public TextView count;
        public TextView skillName;
        public TextView price;
        public TextView actionButton;
        public AccompanyMessageContainer messageContainer;

        /**
         * Each id must exist in accompany_item_my_order, because a missing id leaves its field
         * null and binding would then fail.
         */
        public OrderHolder(View view) {
            nickName = (TextView) view.findViewById(R.id.tv_order_nickname);
            avatar = (SimpleDraweeView) view.findViewById(R.id.iv_order_avatar);
            status = (TextView) view.findViewById(R.id.tv_accompany_order_status);
            skillIcon = (SimpleDraweeView) view.findViewById(R.id.iv_order_skill);
            time = (TextView) view.findViewById(R.id.tv_order_time);
            count = (TextView) view.findViewById(R.id.tv_order_count);
            skillName = (TextView) view.findViewById(R.id.tv_order_skill_type);
            price = (TextView) view.findViewById(R.id.tv_order_price);
            actionButton = (TextView) view.findViewById(R.id.btn_accompany_order_action);
            messageContainer = (AccompanyMessageContainer) view.findViewById(R.id.lyt_accompany_message_container);
        }

        public static TextView getNickName(OrderHolder mHolder) {
            return mHolder.nickName;
        }

        public static TextView getActionButton(OrderHolder mHolder) {
            return mHolder.actionButton;
        }

        public static SimpleDraweeView getAvatar(OrderHolder mHolder) {
            return mHolder.avatar;
        }

        public static TextView getSkillName(OrderHolder mHolder) {
            return mHolder.skillName;
        }

        public static SimpleDraweeView getSkillIcon(OrderHolder mHolder) {
            return mHolder.skillIcon;
        }

        public static TextView getCount(OrderHolder mHolder) {
            return mHolder.count;
        }

        public static TextView getPrice(OrderHolder mHolder) {
            return mHolder.price;
        }

        public static TextView getTime(OrderHolder mHolder) {
            return mHolder.time;
        }

        public static AccompanyMessageContainer getMessageContainer(OrderHolder mHolder) {
            return mHolder.messageContainer;
        }

        public static TextView getStatus(OrderHolder mHolder) {
            return mHolder.status;
        }

    }
}
