/*
 * Shows the signed-in user's wallet: Huya coin, V coin, bean and bean-ticket balances, plus
 * entries for recharge, vouchers, prizes, bill details, redeem codes and auto-renew management.
 * onCreate installs a custom action bar, reports the entry click and the page view, and reads the
 * auto-renew URL from dynamic config. onResume requests fresh balances and registers one
 * ViewBinder per balance on IUserInfoModule, and onPause unbinds the same five, so the binders
 * exist only between those two callbacks. Most click handlers record a ref for the clicked view,
 * mark the page change and report a click event before or after opening the target screen.
 */
package com.duowan.kiwi.base.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.core.AppBuildInfo;
import app.core.ServiceCenter2;
import app.core.UnbindViewRefs;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.R;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.ui.widget.UserInfoCell;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.NetworkUtils;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.hyaction.RelativeHyAction;

import java.math.BigDecimal;

/**
 * Reached through the router path and hy action declared here; the RefTag names this page for ref
 * reporting.
 */
@RouterPath(path = "pay/myProperty")
@RelativeHyAction(hyAction = "myasset")
@Deprecated
@RefTag(name = "我的-钱包页", type = 0)
public class MyProperty extends KiwiBaseActivity {
    public static final String URL_REDEEM_CODE = "?hyaction=newrn&rnmodule=kiwi-RedeemCode&rnentry=RedeemCode&rntitle=%E5%85%91%E6%8D%A2%E7%A0%81";
    /**
     * Views are wrapped in ArkView and read through get(); the binders registered in onResume
     * write balances into them.
     */
    public ArkView<UserInfoCell> mVCoinLayout;
    public ArkView<UserInfoCell> mHuyaCoinLayout;
    public ArkView<TextView> mWhiteBean;
    public ArkView<TextView> mGreenBean;
    public ArkView<View> mBtnAutoRenew;
    public ArkView<UserInfoCell> mGreenBeanTicketLayout;
    public ArkView<UserInfoCell> mVCoinWrap;
    public ArkView<UserInfoCell> mMyPrizeLayout;
    public ArkView<View> mPrizeDivider;
    /**
     * Auto-renew management URL read in onCreate; an empty value hides the button and makes
     * onAutoRenewManager do nothing.
     */
    public String mAutoRenewUrl;


    /**
     * Asks the login component to ensure a logged-in user as soon as the activity object is
     * constructed, before onCreate runs.
     */
    public MyProperty() {
        ServiceCenter2.getService(ILoginComponent.class).getLoginEnsureHelper().ensureLogin(this);
    }

    /**
     * Replaces the action bar contents with a custom view whose back button finishes the activity
     * and whose title is the activity's manifest label. Returns early on null, and the cast
     * requires an AppCompatActivity.
     */
    private void initBar(final Activity activity) {
        if (activity == null) {
            return;
        }
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        // Clears the logo, home, up and title flags so that only the custom view set at the end is
        // shown.
        bar.setDisplayOptions(0, ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        View v = activity.getLayoutInflater().inflate(R.layout.activity_custom_actionbar, null);
        View btnBack = v.findViewById(R.id.action_bar_nav);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        try {
            PackageManager packageManager = activity.getPackageManager();
            ComponentName componentName = activity.getComponentName();
            // The label is loaded through PackageManager from this activity's manifest entry; if
            // the lookup throws NameNotFoundException the title keeps its inflated text, but the
            // custom view is still installed.
            ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, 0);
            CharSequence charSequence = activityInfo.loadLabel(packageManager);
            String title = charSequence.toString();
            TextView tvTitle = (TextView) v.findViewById(R.id.action_bar_title);
            tvTitle.setText(title);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        bar.setDisplayShowCustomEnabled(true);
        bar.setCustomView(v);
    }

    @Override
    public int getContentViewId() {
        return R.layout.property_activity_mypply;
    }

    /**
     * Pairs with onResume: all five balance binders are removed here, so no callback writes into
     * views while the page is paused.
     */
    @Override
    public void onPause() {
        ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaCoin(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindVCoin(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindGoldBean(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindSilverBean(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindGoldBeanTicket(this);
        super.onPause();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar(this);
        // Takes the ref stored under this entry name, sets its current page, and uses it for both
        // the click event and the page-view event.
        RefInfo refInfo = UnbindViewRefs.takeUnbindViewRef("我的钱包入口");
        refInfo.curpage = "我的";
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/my-pocket", refInfo);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("PageView/My/PersonalInfo/MyProperty", refInfo);
        mAutoRenewUrl = ServiceCenter2.getService(IDynamicConfigModule.class).getString("hyadr_auto_renew_manager_url", "");
        // The button is shown only when the config returned a non-empty URL.
        mBtnAutoRenew.setVisibility(TextUtils.isEmpty(mAutoRenewUrl) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests fresh balances before the binders are registered; the prize entry and its
        // divider are made visible on every resume.
        refreshData();
        mMyPrizeLayout.setVisibility(View.VISIBLE);
        mPrizeDivider.setVisibility(View.VISIBLE);
        // Huya coin: null is ignored; a value equal by compareTo to AppBuildInfo.zero shows "0";
        // otherwise the value is truncated to two decimals, so 12.3456 shows 12.34 and 5 shows
        // 5.00.
        ServiceCenter2.getService(IUserInfoModule.class).bindHuyaCoin(this, new ViewBinder<MyProperty, BigDecimal>() {
            @Override
            public boolean bindView(MyProperty myProperty, BigDecimal coinCount) {
                if (coinCount != null) {
                    if (coinCount.compareTo(AppBuildInfo.zero) == 0) {
                        mHuyaCoinLayout.get().setContent("0");
                        return false;
                    }
                    try {
                        String formatHuyaCoin = coinCount.setScale(2, BigDecimal.ROUND_DOWN).toString();
                        mHuyaCoinLayout.get().setContent(formatHuyaCoin);
                    }catch (IllegalArgumentException | ArithmeticException e){
                        // Formatting errors go to ArkUtils.crashIfDebug, and the cell keeps its
                        // previous text.
                        ArkUtils.crashIfDebug(e, "bind huya coin error");
                    }

                }
                return false;
            }
        });
        // V coin: zero or less hides the whole row; a positive value shows the row and writes the
        // count. This is the only binder here that returns true.
        ServiceCenter2.getService(IUserInfoModule.class).bindVCoin(this, new ViewBinder<MyProperty, Long>() {
            @Override
            public boolean bindView(MyProperty myProperty, Long aLong) {
                if (aLong <= 0) {
                    mVCoinWrap.setVisibility(View.GONE);
                    return false;
                } else {
                    mVCoinWrap.setVisibility(View.VISIBLE);
                }
                mVCoinLayout.get().setContent(String.valueOf(aLong));
                return true;
            }
        });
        // The green bean label shows the gold-bean value, and the white bean label below shows the
        // silver-bean value.
        ServiceCenter2.getService(IUserInfoModule.class).bindGoldBean(this, new ViewBinder<MyProperty, Long>() {
            @Override
            public boolean bindView(MyProperty myProperty, Long aLong) {
                mGreenBean.get().setText(String.valueOf(aLong));
                return false;
            }
        });
        ServiceCenter2.getService(IUserInfoModule.class).bindSilverBean(this, new ViewBinder<MyProperty, Long>() {
            @Override
            public boolean bindView(MyProperty myProperty, Long aLong) {
                mWhiteBean.get().setText(String.valueOf(aLong));
                return false;
            }
        });
        ServiceCenter2.getService(IUserInfoModule.class).bindGoldBeanTicket(this, new ViewBinder<MyProperty, Long>() {
            @Override
            public boolean bindView(MyProperty myProperty, Long aLong) {
                mGreenBeanTicketLayout.get().setContent(String.valueOf(aLong));
                return false;
            }
        });
    }

    /**
     * Sends three refresh requests, for the Huya coin balance, the gift package and property data
     * (with false), and the gold bean ticket; nothing is read back here.
     */
    private void refreshData() {
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
        IUserInfoModule userInfoModule = ServiceCenter2.getService(IUserInfoModule.class);
        userInfoModule.queryGiftPackageAndProperty(false);

        //刷新金豆券
        userInfoModule.queryGoldBeanTicket();

    }

    /**
     * Warns about account safety only when the app as a whole has left the foreground; stopping
     * because another page of the app covers this one shows nothing.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!BaseApp.isForeGround()) {
            ToastUtil.showToast(getString(R.string.txt_currency_note) + "进入到后台运行, 请注意账号安全");
        }
    }

    /**
     * The integer passed to showRechargeView selects the recharge view: 4 here, 2 for silver beans
     * and 1 for gold beans. This handler reports no event.
     */
    public void onRechargeHuyaClick(View view) {
        ServiceCenter2.getService(IExchangeModule.class).showRechargeView(this, 4);
    }

    /**
     * The ref is marked as a page change before the recharge view opens, and the click is reported
     * with it afterwards.
     */
    public void onExchangeSilverClick(View view) {
        RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(view, "银豆（充值）");
        RefManager.getInstance().markChangePage(refInfo);
        ServiceCenter2.getService(IExchangeModule.class).showRechargeView(this, 2);

        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/My/PersonalInfo/MyProperty/PayYd", refInfo);
    }

    /**
     * Unlike the silver handler, this one opens the recharge view first and records the ref
     * afterwards.
     */
    public void onExchangeGoldClick(View view) {
        ServiceCenter2.getService(IExchangeModule.class).showRechargeView(this, 1);

        RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(view, "金豆（充值）");
        RefManager.getInstance().markChangePage(refInfo);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/My/PersonalInfo/MyProperty/PayJd", refInfo);
    }

    public void onVoucherClick(View view) {
        // Opens the voucher list with arguments 0, 0 and false, then records the ref and reports
        // the coupon click.
        RouterHelper.toVoucherList(this, 0, 0, false);
        RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(view, "代金券");
        RefManager.getInstance().markChangePage(refInfo);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/myWallet/coupon", refInfo);

    }

    public void onGoldenTicketDetailClicked(View view) {
        RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(view, "金豆券");
        RefManager.getInstance().markChangePage(refInfo);
        RouterHelper.godelTicketDetail(this);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/My/PersonalInfo/MyProperty/Jdq", refInfo);
    }

    public void onMyPrizeClick(View view) {
        RouterHelper.myPrize(this);
        RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(view, "我的奖品");
        RefManager.getInstance().markChangePage(refInfo);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/My/MyPrize", refInfo);
    }

    public void onBillDetailClick(View view) {
        RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(view, "收支明细");
        RefManager.getInstance().markChangePage(refInfo);
        // Starts the bill detail screen with 1000 as the second argument, after the ref has been
        // marked.
        RouterHelper.startBillDetailActivity(this, 1000);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/My/PersonalInfo/MyProperty/ConsumerDetails", refInfo);
    }

    /**
     * Without network only a no-network toast appears, and no ref or event is recorded.
     */
    public void onRedeemCodeClick(View view) {
        if (NetworkUtils.isNetworkAvailable()) {
            RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(view, "兑换码");
            RefManager.getInstance().markChangePage(refInfo);
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/myWallet/redeemCode", refInfo);
            ServiceCenter2.getService(ISPringBoardHelper.class).toRedeemCodePage(this);
        } else {
            ToastUtil.showToastResId(R.string.v_nonetwork);
        }

    }

    /**
     * Needs network and a non-empty URL; an empty URL returns with no toast and no event. The URL
     * is parsed and opened through IDynamicResInterceptor with three null arguments.
     */
    public void onAutoRenewManager(View view) {
        if (NetworkUtils.isNetworkAvailable()) {
            if (TextUtils.isEmpty(mAutoRenewUrl)) {
                return;
            }
            RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(view, "自动续费管理");
            RefManager.getInstance().markChangePage(refInfo);
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/autorenewals", refInfo);
            ServiceCenter2.getService(IDynamicResInterceptor.class).openHYReactUriAsync(this, Uri.parse(mAutoRenewUrl), null, null, null);
        } else {
            ToastUtil.showToastResId(R.string.v_nonetwork);
        }

    }

}
