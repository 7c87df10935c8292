/*
 * Shows a full-screen quick-recharge dialog with the user's gold-bean balance and, when a gift
 * purchase is pending, how many beans are missing. showInstance either passes new gift data to a
 * dialog already added under its tag or creates one with the gift details in its arguments.
 * onViewCreated reads those arguments, wires the close and recharge-center buttons, requests an
 * activity banner and registers for events. Most lifecycle callbacks are forwarded to an
 * ExchangeLogic component that is created in onCreate, so onCreate must run before them. While
 * resumed, a balance binding re-renders the title on every change, and a recharge-success event or
 * a configuration change closes the dialog.
 */
package com.duowan.kiwi.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GetRechargeActivityInfoReq;
import com.duowan.HUYA.GetRechargeActivityInfoRsp;
import com.duowan.HUYA.RechargeActivityInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.LazyLoadingDialogFragment;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.wupfunction.WupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.data.exception.DataException;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import ryxq.IconUrlHelper;
import ryxq.ImageOptions;
import app.core.MapUtils;
import ryxq.QuickRechargeReporter;
import ryxq.RechargeSuccessEvent;
import app.core.ServiceCenter2;

public class QuickRechargeFragment extends LazyLoadingDialogFragment {
    public static final String TAG = "QuickRechargeFragment";
    /**
     * Created in onCreate; onActivityResult, onViewCreated, onResume, onPause, onStop and
     * onDestroyView all forward to it, so it is null before onCreate.
     */
    public ExchangeLogic mComponent;
    /**
     * Pending gift, set only through setData. updateTitle multiplies mGiftPrice by mGiftCount, and
     * a count of 0 or less means no gift is pending.
     */
    public String mGiftName;
    public float mGiftPrice;
    public int mGiftCount;

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The component sees the result before the base class does.
        mComponent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is picked by orientation only when the view is inflated, so on rotation the
        // dialog closes rather than keep a layout for the wrong orientation.
        safeDismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in a constructor because it needs the host activity, which
        // getActivity() does not return before the fragment is attached.
        mComponent = new ExchangeLogic(getActivity(), this, 1);
        // The transparent style pairs with onStart, which stretches the window to the full screen.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragment_Transparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // Pan the window instead of resizing it when the keyboard opens, and keep the keyboard
            // hidden when the dialog first shows.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        Configuration config = getResourceSafely().getConfiguration();
        boolean isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        View v = inflater.inflate(isLandscape ? R.layout.pop_quick_recharge_landscape : R.layout.pop_quick_recharge, container, false);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mComponent.onDestroyView();
        // Balances the register call at the end of onViewCreated, so recharge events stop reaching
        // a fragment whose view is gone.
        ArkUtils.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mComponent.onPause();
        IUserInfoModule userInfoModule = ServiceCenter2.getService(IUserInfoModule.class);
        // Pairs with bindGoldBean in onResume, so balance updates reach this dialog only while it
        // is resumed.
        userInfoModule.unBindGoldBean(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeSuccessFromExchange(RechargeSuccessEvent event) {
        // A null event is logged with a count of 0 and still closes the dialog.
        KLog.info(TAG, "onRechargeSuccessFromExchange pay count=%s", event != null ? event.payCount : 0);
        safeDismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        mComponent.onResume();
        IUserInfoModule userInfoModule = ServiceCenter2.getService(IUserInfoModule.class);
        // Each balance change re-renders the title using whatever gift data setData last stored.
        userInfoModule.bindGoldBean(this, new ViewBinder<QuickRechargeFragment, Long>() {
            @Override
            public boolean bindView(QuickRechargeFragment quickRechargeFragment, Long goldBean) {
                updateTitle(goldBean);
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onStop() {
        super.onStop();
        mComponent.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mComponent.onViewCreated(view);
        // Arguments come from showInstance; the defaults (null name, count 0, price 0) make
        // updateTitle show only the balance and the plain hint.
        Bundle arguments = getArguments();
        if (arguments != null) {
            setData(arguments.getString("gift_name", null), arguments.getInt("gift_count", 0), arguments.getFloat("gift_cost", 0));
        }
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                safeDismiss();
            }
        });
        view.findViewById(R.id.tv_webcharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full recharge view through the exchange module, records the click,
                // then closes this dialog.
                ServiceCenter2.getService(IExchangeModule.class).showRechargeView(getActivity(), 4);
                ServiceCenter2.getService(IReportModule.class).event("click/quickcharge/chargecenter");
                safeDismiss();
            }
        });
        queryActivityEventInfo();
        // Registration comes last, after the views and listeners are set up, so an incoming event
        // never finds the dialog half-built.
        ArkUtils.register(this);
    }

    /**
     * Asks the server for recharge activity info for the current user, presenter and game, then
     * shows or hides the banner image.
     */
    private void queryActivityEventInfo() {

        // Looked up before the request so both callbacks can post to this view, which moves their
        // visibility and image changes onto the UI thread.
        SimpleDraweeView activityImage = (SimpleDraweeView) findViewById(R.id.sdv_right_gif);

        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        GetRechargeActivityInfoReq req = new GetRechargeActivityInfoReq();
        req.tId = WupHelper.getUserId();
        req.lPid = liveInfo.getPresenterUid();
        req.iGameId = liveInfo.getGameId();
        new WupFunction.WupUIFunction.GetRechargeActivityInfo(req) {
            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                KLog.error(TAG, "queryActivityEventInfo error: %s", e == null ? "" : e.getMessage());
                // On any error the banner is hidden.
                activityImage.post(() -> activityImage.setVisibility(View.GONE));
            }

            @Override
            public void onResponse(GetRechargeActivityInfoRsp response, boolean isCache) {
                super.onResponse(response, isCache);
                activityImage.post(() -> {
                    if (response != null && response.mInfo != null) {
                        activityImage.setVisibility(View.VISIBLE);
                        // Only the entry under key 1 is used. If it is absent, the image has
                        // already been made visible but no picture is loaded and no click handler
                        // is set.
                        RechargeActivityInfo activityInfo = MapUtils.get(
                                response.mInfo, Integer.valueOf(1), null);
                        if (activityInfo != null) {
                            ImageLoader.getInstance().displayImage(
                                    IconUrlHelper.getIconRightUrl(activityInfo.sImageUrl),
                                    activityImage, ImageOptions.RECHARGE_ICON);
                            // A click records the banner event and opens the entry's jump URL
                            // through the springboard service.
                            activityImage.setOnClickListener(v -> {
                                QuickRechargeReporter.onActivityBannerClick();
                                ServiceCenter2.getService(ISpringBoard.class)
                                        .iStart(QuickRechargeFragment.this.getActivity(), activityInfo.sJumpUrl);
                            });
                        }
                    } else {
                        activityImage.setVisibility(View.GONE);
                    }
                });
            }
        }.execute();
    }

    /**
     * Returns early when there is no view, because the balance binder or setData can call this
     * before the view exists or after it is destroyed.
     */
    private void updateTitle(long goldBean) {
        View root = getView();
        if (root == null) {
            return;
        }
        TextView tvHint = root.findViewById(R.id.tv_hint);
        TextView tvGoldReserve = root.findViewById(R.id.tv_gold_reserve);

        StyleSpanBuilder builder = new StyleSpanBuilder(getActivity());
        // The balance line is a label, a gold-bean icon, a space and the formatted balance; the
        // shortfall text may be appended to it below.
        builder.append("余额：").appendImage(R.drawable.ic_gold_bean_12).appendSpace().append(DecimalFormatHelper.formatAmount(goldBean));

        if (mGiftCount > 0) { // 有数量生效
            // The total is multiplied first and rounded up, so fractions are not dropped; for
            // example, price 9.9 times count 3 gives 30. A positive difference means the balance
            // is short by that amount.
            long diff = ((long) Math.ceil(mGiftPrice * mGiftCount)) - goldBean;

            // Example: with 30 beans needed and a balance of 25, diff is 5, so the hint says the
            // balance is short and the line adds the gift name, ×count and 5 with the icon. A
            // balance of 30 or more gives diff of 0 or less and the plain quick-recharge hint.
            if (diff > 0) {
                tvHint.setText("送礼余额不足");
                builder.append("（购买").appendSpace().append(mGiftName).append("×").append(String.valueOf(mGiftCount)).appendSpace().append("还差")
                        .append(DecimalFormatHelper.formatAmount(diff)).appendImage(R.drawable.ic_gold_bean_12).append("）");
            } else {
                tvHint.setText("快速充值");
            }
        } else {
            tvHint.setText("快速充值");
        }

        tvGoldReserve.setText(builder.build());
    }

    /**
     * Closes the dialog only while it is visible to the user, and allows state loss so it can run
     * after the activity has saved its state. Any exception thrown by the dismissal is logged and
     * swallowed.
     */
    private void safeDismiss() {
        try {
            if (isVisibleToUser()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            KLog.error(TAG, "dismissAllowingStateLoss crash");
        }
    }

    /**
     * 弹出quickrecharge弹窗
     */
    public static void showInstance(Activity activity, String giftName, int giftCount, float giftCost) {
        if (activity == null) {
            KLog.debug(TAG, "activity is null");
            return;
        }

        FragmentManager fm = activity.getFragmentManager();
        if (fm == null) {
            return;
        }

        // A dialog already added under TAG is updated in place instead of a second one being
        // stacked on top.
        QuickRechargeFragment quickRecharge = (QuickRechargeFragment) fm.findFragmentByTag(TAG);
        if (null != quickRecharge) {
            quickRecharge.setData(giftName, giftCount, giftCost);
            return;
        }

        quickRecharge = new QuickRechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_gold", true);
        bundle.putBoolean("has_gift_info", true);
        bundle.putString("gift_name", giftName);
        bundle.putInt("gift_count", giftCount);
        bundle.putFloat("gift_cost", giftCost);
        quickRecharge.setArguments(bundle);

        // Shown under TAG so that later calls find and reuse this instance.
        quickRecharge.show(fm, TAG);
    }

    /**
     * Stores the gift data and at once re-renders the title with the balance the user module holds
     * now, without waiting for the next balance change.
     */
    private void setData(String giftName, int giftCount, float giftCost) {
        mGiftName = giftName;
        mGiftPrice = giftCost;
        mGiftCount = giftCount;

        IUserInfoModule userInfoModule = ServiceCenter2.getService(IUserInfoModule.class);
        updateTitle(userInfoModule.getUserProperty().getGoldBean());
    }
}
