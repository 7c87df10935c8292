/*
 * Shows the user's asset balances at the top of the gift panel (gold beans, silver beans, gold
 * bean tickets and the HY coin count), together with a recharge button and an optional
 * recharge-package entrance image. Every constructor calls initView, which looks up the child
 * views once. onAttach registers view binders with the user-info and noble modules, and those
 * binders push balance updates into the text views. onDetach removes the same binders and disposes
 * the entrance query. onAttachedToWindow sets mAttachToWindow, which gates whether
 * onFragmentVisibleChange may show the entrance. The gold-bean-offline flag changes the ticket
 * icon, its units and the visibility rules.
 */
package com.duowan.kiwi.props.impl.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.HUYA.NobleInfo;
import com.duowan.HUYAWEB.GetFirstRechargeInfoRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.props.api.view.IPropMoneyView;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.mtp.utils.FP;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import app.core.ImageOptions2;
import app.core.MapUtils;
import app.core.RechargeEntranceClickListener;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * 礼物面板顶部资产view
 */

public class PropertyMoneyViewV2 extends LinearLayout implements IPropMoneyView {

    public static final String TAG = "PropertyMoneyViewV2";
    public SimpleDraweeView mIvRechargeEntrance;
    /**
     * Subscription from the latest onFragmentVisibleChange(true) query. It is disposed before a
     * new query starts and on both detach paths, so a late result cannot touch this view.
     */
    public Disposable rechargeEntrance;

    public TextView mTvGoldenBeanOwen;

    public TextView mTVSilverBeanOwen;

    public KiwiButton mTvRechargeText;

    public TextView mTvGoldenBTicketOwen;

    public TextView mTvHyCoinOwen;

    public SimpleDraweeView mFirstRechargeAnim;

    public PropertyMoneyViewV2(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Asked of the service on every call rather than cached, so each refresh reflects the current
     * offline state.
     */
    public final boolean checkGoldBeanOffline() {
        return ServiceCenter2.getService(IGoldBeanOfflineModule.class).isGoldBeanOffline();
    }

    public final void initView(Context context) {
        // Inflates the layout into this LinearLayout. The findViewById calls below rely on that
        // layout containing each id.
        ViewInflater.inflate(context, 2131494929, this);
        mTvGoldenBeanOwen = findViewById(R.id.tv_gold_bean_owned);
        mTVSilverBeanOwen = findViewById(R.id.tv_silver_bean_owned);
        mTvRechargeText = findViewById(R.id.tv_recharge_bean_entrance);

        mTvGoldenBTicketOwen = findViewById(R.id.tv_golden_b_ticket_owen);
        // In offline mode the ticket text gets a different left drawable, fixed at construction
        // time.
        if (checkGoldBeanOffline()) {
            mTvGoldenBTicketOwen.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(2131235549), null, null, null);
        }
        mIvRechargeEntrance = findViewById(R.id.iv_recharge_entrance);

        mTvHyCoinOwen = findViewById(R.id.tv_hycoin_owner);
        mFirstRechargeAnim = findViewById(R.id.first_recharge_anim);

        setOrientation(HORIZONTAL);
    }

    /**
     * A null response or a status other than 1 gets the regular label. Status 1 always sets the
     * first-recharge label. The animated icon replaces the button only when the icon URL is also
     * non-empty. For example, status 1 with an empty URL keeps the text button visible with the
     * first-recharge label.
     */
    public final void applyFirstRechargeInfo(GetFirstRechargeInfoRsp firstRechargeInfo) {
        if (firstRechargeInfo != null && firstRechargeInfo.firstRechargeStatus == 1) {
            mTvRechargeText.setText(getResources().getString(2131824508));
        } else {
            mTvRechargeText.setText(getResources().getString(2131824541));
        }
        if (firstRechargeInfo != null && firstRechargeInfo.firstRechargeStatus == 1 && !FP.empty(firstRechargeInfo.liveRoomFirstRechargeIcon)) {
            Map<String, String> params = new HashMap<>();
            MapUtils.put(params, "type", "1");
            // Exposure report with type "1" for the first-recharge icon; the package entrance
            // reports type "2" under the same event.
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/gift_charge", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), params);

            mFirstRechargeAnim.setVisibility(VISIBLE);
            mTvRechargeText.setVisibility(GONE);

            //首充状态，直接装载动态图
            ImageLoader.getInstance().displayImage(firstRechargeInfo.liveRoomFirstRechargeIcon, mFirstRechargeAnim, ImageOptions2.circleConfig);
        } else {
            mFirstRechargeAnim.setVisibility(GONE);
            mTvRechargeText.setVisibility(VISIBLE);
        }
    }

    /**
     * Example: offline with value 2500 gives 2500 / 1000 = 2 by integer division, formatted and
     * shown. A value of 999 displays 0 but stays visible because the raw value is positive. When
     * not offline the ticket is always visible, even at 0.
     */
    public final void refreshGoldBeanTicket(long value){
        if(mTvGoldenBTicketOwen != null){
            long displayValue = value;
            if (checkGoldBeanOffline()) {
                //离线金豆兑换ui单位为千，单位需改为千
                displayValue = value / 1000;
            }
            mTvGoldenBTicketOwen.setText(DecimalFormatHelper.formatCountWithUnitFloor(displayValue));
            if (checkGoldBeanOffline()) {
                if (value > 0) {
                    setGoldenBeanTicketVisible(true);
                } else {
                    setGoldenBeanTicketVisible(false);
                }
            } else {
                setGoldenBeanTicketVisible(true);
            }
        }
    }

    public final void onAttach() {
        IUserInfoModule userInfoModule = ServiceCenter2.getService(IUserInfoModule.class);
        ///	绑定金豆
        userInfoModule.bindGoldBean(this, new ViewBinder<PropertyMoneyViewV2, Long>() {
            @Override
            public boolean bindView(PropertyMoneyViewV2 propertyMoneyViewV2, Long goldBeanNumber) {
                // The text is updated only for a positive count and then shown only when not
                // offline. A count of 0 or less hides the view and leaves the old text in place.
                if (mTvGoldenBeanOwen != null) {
                    if (goldBeanNumber > 0) {
                        mTvGoldenBeanOwen.setText(DecimalFormatHelper.formatCountWithUnitFloor(goldBeanNumber));
                        setGoldenBeanVisible(!checkGoldBeanOffline());
                    } else {
                        setGoldenBeanVisible(false);
                    }
                }
                return false;
            }
        });

        ///	绑定银豆信息
        userInfoModule.bindSilverBean(this, new ViewBinder<PropertyMoneyViewV2, Long>() {
            @Override
            public boolean bindView(PropertyMoneyViewV2 propertyMoneyViewV2, Long silverBeanNumber) {
                if (mTVSilverBeanOwen != null) {
                    mTVSilverBeanOwen.setText(DecimalFormatHelper.formatCountWithUnitFloor(silverBeanNumber));
                }
                return false;
            }
        });

        // 绑定金豆抵用券信息
        userInfoModule.bindGoldBeanTicket(this, new ViewBinder<PropertyMoneyViewV2, Long>() {
            @Override
            public boolean bindView(PropertyMoneyViewV2 propertyMoneyViewV2, Long goldBeanTicket) {
                refreshGoldBeanTicket(goldBeanTicket);
                return false;
            }
        });

        // 绑定虎牙币信息
        userInfoModule.bindHuyaCoin(this, new ViewBinder<PropertyMoneyViewV2, BigDecimal>() {
            @Override
            public boolean bindView(PropertyMoneyViewV2 propertyMoneyViewV2, BigDecimal huyaCoin) {
                // The view is made visible only when force-show is enabled. This binder never
                // hides it, so otherwise its visibility stays as set elsewhere.
                if (mTvHyCoinOwen != null) {
                    mTvHyCoinOwen.setText(DecimalFormatHelper.formatBigDecimalWithUnit(huyaCoin));
                    if (ServiceCenter2.getService(IGoldBeanOfflineModule.class).enableForceShowHyCoin()) {
                        setHYCoinVisible(true);
                    }
                }
                return false;
            }
        });

        // On any noble-info change, the ticket count is re-read from the cached user property and
        // re-rendered. A ticket count of 0 is skipped here. This binder returns true, unlike the
        // others in this method.
        ServiceCenter2.getService(INobleComponent.class).getModule().bindNobleInfo(this, new ViewBinder<PropertyMoneyViewV2, NobleInfo>() {
            @Override
            public boolean bindView(PropertyMoneyViewV2 propertyMoneyViewV2, NobleInfo nobleInfo) {
                IUserInfoModel.UserProperty userProperty = ServiceCenter2.getService(IUserInfoModule.class).getUserProperty();
                if (0 != userProperty.getGoldBeanTicket()) {
                    refreshGoldBeanTicket(userProperty.getGoldBeanTicket());
                }
                return true;
            }
        });

        // Each pushed first-recharge response goes through the same path that onAttachedToWindow
        // uses for the cached value.
        ServiceCenter2.getService(IUserInfoModule.class).bindFirstRechargeInfo(this, new ViewBinder<PropertyMoneyViewV2, GetFirstRechargeInfoRsp>() {
            @Override
            public boolean bindView(PropertyMoneyViewV2 propertyMoneyViewV2, GetFirstRechargeInfoRsp getFirstRechargeInfoRsp) {
                applyFirstRechargeInfo(getFirstRechargeInfoRsp);
                return false;
            }
        });
    }

    /**
     * True between onAttachedToWindow and onDetachedFromWindow. Entrance results that arrive
     * outside that window are not displayed.
     */
    public boolean mAttachToWindow = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips service lookups when the view is rendered in the layout editor.
        if (isInEditMode()) {
            return;
        }
        mAttachToWindow = true;
        //直接主动触发
        applyFirstRechargeInfo(ServiceCenter2.getService(IUserInfoModule.class).getFirstRechargeInfo());
    }

    /**
     * Mirror of onAttach: it removes every binder registered there, keyed by this view, and must
     * pair with it.
     */
    public final void onDetach() {
        ServiceCenter2.getService(IUserInfoModule.class).unBindGoldBean(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindSilverBean(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindGoldBeanTicket(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaCoin(this);
        ServiceCenter2.getService(INobleComponent.class).getModule().unBindNobleInfo(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindFirstRechargeInfo(this);
        if (rechargeEntrance != null){
            rechargeEntrance.dispose();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttachToWindow = false;
        if (rechargeEntrance != null){
            rechargeEntrance.dispose();
        }
    }

    /**
     * Only the visible transition acts. Becoming hidden leaves the current subscription alive
     * until the next visible call or a detach.
     */
    public void onFragmentVisibleChange(boolean visible) {
        if (visible) {
            if (null != rechargeEntrance){
                rechargeEntrance.dispose();
            }
            // The result is observed on the main thread because the callback changes views.
            rechargeEntrance = ServiceCenter2.getService(IExchangeModule.class).queryRechargePackageEntrance(2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((rechargePackageEntrance, throwable) -> {
                        // With the (value, throwable) form the value is null on error, so a
                        // failure hides the entrance just like a status other than 1. A status-1
                        // result while detached changes nothing.
                        if (rechargePackageEntrance == null || rechargePackageEntrance.getStatus() != 1) {
                            mIvRechargeEntrance.setVisibility(GONE);
                        } else if(mAttachToWindow) {
                            // Any exception from reporting, image loading or listener setup is
                            // logged, and the entrance keeps its previous state.
                            try {
                                Map<String, String> params = new HashMap<>();
                                MapUtils.put(params, "type", "2");
                                ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/gift_charge", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), params);

                                mIvRechargeEntrance.setImageURI(rechargePackageEntrance.getImage());
                                mIvRechargeEntrance.setVisibility(VISIBLE);
                                // The click listener receives this view and the entrance data
                                // returned by the query.
                                mIvRechargeEntrance.setOnClickListener(new RechargeEntranceClickListener(this, rechargePackageEntrance));
                            } catch (Exception e) {
                                KLog.error(TAG, "onFragmentVisibleChange:%s", e.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    public void setGoldenBeanTicketVisible(boolean visible) {
        if (null != mTvGoldenBTicketOwen) {
            mTvGoldenBTicketOwen.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setGoldenBeanVisible(boolean visible) {
        if (null != mTvGoldenBeanOwen) {
            mTvGoldenBeanOwen.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setHYCoinVisible(boolean visible) {
        if (null != mTvHyCoinOwen) {
            mTvHyCoinOwen.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Nullable
    public IPropMoneyView.OnInterceptClickListener onInterceptClickListener;

    @Override
    public void setOnInterceptClickListener(@Nullable OnInterceptClickListener listener) {
        onInterceptClickListener = listener;
    }

    @Override
    public void setSilverBeanVisible(boolean visible) {
        if (null != mTVSilverBeanOwen) {
            mTVSilverBeanOwen.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置字体颜色
     * Set font color
     *
     * @param color 颜色值
     */
    public void setTextColor(int color) {
        mTvGoldenBeanOwen.setTextColor(color);
        mTVSilverBeanOwen.setTextColor(color);
        mTvGoldenBTicketOwen.setTextColor(color);
        mTvHyCoinOwen.setTextColor(color);
        mTvRechargeText.setTextColor(ContextCompat.getColor(getContext(), 2131101245));
    }

    /**
     * Every constructor runs initView after super, so the view fields are set before any binder or
     * setter can run.
     */
    public PropertyMoneyViewV2(Context context, @Nullable AttributeSet set) {
        super(context, set);
        initView(context);
    }

    public PropertyMoneyViewV2(Context context, @Nullable AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        initView(context);
    }
}
