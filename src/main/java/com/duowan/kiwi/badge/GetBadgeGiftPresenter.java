/*
 * Drives the get-badge gift flow for the current anchor's fan badge. bindValue subscribes to badge
 * item responses from the badge module. Each response goes through updateProp, which adopts the
 * item's prop id, count and name only when the item belongs to the current presenter, then pushes
 * the values to the view. getAnchorFansBadge checks context, network and login, then either sends
 * a SendPropsPage event at once or shows a dialog that sends it on confirm. The propId, propCount
 * and propName fields are shared state, so the dialogs and events offer whatever the last accepted
 * response set; unbindValue pairs with bindValue.
 */
package com.duowan.kiwi.badge;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.badge.view.IGetBadgeGiftView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.ui.widget.AlertDialogFragment;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.mtp.utils.Config;

import facebook.drawee.span.EasySpanKt;

import java.util.ArrayList;

import app.core.DensityUtil3;
import app.core.ServiceCenter2;
import app.core.ListUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GetBadgeGiftPresenter implements IGetBadgeGiftPresenter {

    /**
     * Supplies the Context for dialogs and receives the prop info; getAnchorFansBadge and
     * updateProp use it without a null check, so it must be set.
     */
    public IGetBadgeGiftView view;

    /**
     * Defaults used until updateProp accepts a badge item response; the dialogs, message text and
     * SendPropsPage event all read these fields, so a rejected response leaves them at these
     * values or at the last accepted ones.
     */
    public int propId = 20206;
    public int propCount = 10;
    public String propName = IGetBadgeGiftView.GET_BADGE_GIFT_TEXT;

    public GetBadgeGiftPresenter(IGetBadgeGiftView view) {
        this.view = view;
    }

    @Override
    public void bindValue() {
        // The presenter itself is the binding key, so unbindValue on the same instance removes
        // this binder.
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().bindBadgeItem(this, new ViewBinder<GetBadgeGiftPresenter, BadgeItemRsp>() {
            @Override
            public boolean bindView(GetBadgeGiftPresenter viewModel, BadgeItemRsp badgeItemRsp) {
                // A null response is ignored and leaves both the fields and the view untouched.
                if (badgeItemRsp == null) {
                    return false;
                }

                updateProp(badgeItemRsp);

                return false;
            }
        });
    }

    /**
     * Only type 0 has a title and every other value yields an empty string; getAnchorFansBadge
     * reaches this for any type other than 1.
     */
    public final CharSequence getTitle(int propId) {
        switch (propId) {
            case 0:
                return BaseApp.gContext.getString(R.string.title04);
            default:
                return "";
        }
    }

    /**
     * For type 0 the text is formatted with the current propName and propCount, so after an
     * accepted response with iItemCount 5 the message shows 5; any other type yields an empty
     * message.
     */
    public final String getMessage(int propId) {
        switch (propId) {
            case 0:
                return BaseApp.gContext.getString(R.string.msg04, propName, propCount);
            default:
                return "";
        }
    }

    /**
     * Reads a persisted flag that is true when the key has never been written. Source 10 picks the
     * quick-button key and any other source the prompt-dialog key, so the call with 2 in
     * getAnchorFansBadge reads "prop_first_pay".
     */
    public final boolean isFirstPay(int sendSource) {
        //提示框
        final String KEY_PROP_FIRST_PAY = "prop_first_pay";
        //快捷按钮
        final String KEY_PROP_FAST_FIRST_PAY = "prop_fast_first_pay";
        String constKey = sendSource == 10 ? KEY_PROP_FAST_FIRST_PAY : KEY_PROP_FIRST_PAY;
        return Config.getInstance(BaseApp.gContext).getBoolean(constKey, true);
    }

    @Override
    public boolean getAnchorFansBadge(int type, final Runnable confirmCallback) {
        if (ArkValue.debuggable()) {
            KLog.debug("GetBadgeViewTip", "getAnchorFansBadge");
        }
        // Each guard returns false without showing anything: no context, no network (a toast tells
        // the user), or loginAlert returning false.
        Context context = view.getContext();
        if (context == null) {
            return false;
        }

        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.not_connect_network);
            return false;
        }

        // The context is cast to Activity, so a view whose context is not an Activity makes this
        // line throw ClassCastException.
        if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert((Activity) context, R.string.register_or_login_continue)) {
            return false;
        }

        // Type 1 takes the prop gift dialog path; any other type falls to the generic KiwiAlert
        // built from getTitle and getMessage.
        if (type == 1) {
            // While the first-pay flag is still true, the event is sent at once with no dialog,
            // and confirmCallback is not run on this path.
            if (isFirstPay(2)) {
                //不走toast提示,走快捷赠送流程
                ArkUtils.send(new PropsEvents.SendPropsPage(propId, propCount, 2));
                return true;
            }
            String title = BaseApp.gContext.getString(R.string.live_room_prop_first_get_title);
            ArrayList<CharSequence> msgArr = new ArrayList<>();
            // The message list holds two entries in order: the prop icon as a 50dp square span,
            // then the count as text.
            int iconSize = DensityUtil3.dpToPx(50F);
            ListUtils.add(msgArr, EasySpanKt.createSpan(view.getContext(), ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(propId), iconSize, iconSize));
            ListUtils.add(msgArr, String.valueOf(propCount));

            AlertDialogFragment.Companion.show(view.getContext(),
                    BaseApp.gContext.getString(R.string.live_room_prop_first_get_confirm),
                    title,
                    msgArr,
                    ArkValue.gContext.getString(R.string.confirm),
                    ArkValue.gContext.getString(R.string.cancel),
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Confirm sends the SendPropsPage event first and only then runs the
                            // optional callback; the cancel handler does nothing.
                            ArkUtils.send(new PropsEvents.SendPropsPage(propId, propCount, 2));

                            if (confirmCallback != null) {
                                confirmCallback.run();
                            }

                            return null;
                        }
                    },
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    }
            );
        } else {
            final KiwiAlert.Builder tipMessageDialog = new KiwiAlert.Builder(view.getContext());
            tipMessageDialog.setMessage(getMessage(type));
            tipMessageDialog.setTitle(getTitle(type));
            tipMessageDialog.setNegativeButton(R.string.cancel);
            tipMessageDialog.setPositiveButton(R.string.confirm);
            tipMessageDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button acts; the negative button and the cancel listener
                    // do nothing.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        ArkUtils.send(new PropsEvents.SendPropsPage(propId, propCount, 2));
                        if (confirmCallback != null) {
                            confirmCallback.run();
                        }
                    }
                }
            });
            tipMessageDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            tipMessageDialog.show();
        }
        // true means a dialog was shown or the event was sent, not that the user confirmed.
        return true;
    }

    /**
     * Accepts the response only if the props module knows the prop id, the live presenter uid is
     * positive, and that uid equals lPid. For example, a uid of 0 is rejected even when lPid is
     * also 0, and a rejected response keeps the previous fields.
     */
    public final void updateProp(BadgeItemRsp badgeItemRsp) {
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        // This local shadows the propId field; the field changes only inside the check below.
        int propId = badgeItemRsp.iItemType;
        PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(propId);

        if (prop != null && presenterUid > 0 && presenterUid == badgeItemRsp.lPid) {
            this.propId = propId;
            this.propCount = badgeItemRsp.iItemCount;
            this.propName = prop.getName();
        }
        // Runs for every non-null response, accepted or not, so the view always receives the
        // fields' current values.
        view.updateGetBadgeGiftInfo(this.propId, this.propCount, this.propName);
    }

    @Override
    public void unbindValue() {
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().unbindBadgeItem(this);
    }
}
