/*
 * Shows the user's gold bean, silver bean, gold-bean ticket and coin balances in a horizontal row,
 * with a recharge button and an optional recharge-entrance image. initView inflates the layout and
 * caches the child views. onAttach binds the user-info and noble modules so that each balance
 * change is pushed into its text view, and onDetach removes those same bindings, so the two must
 * be called in pairs. Attaching to the window paints the first-recharge state from the module's
 * cached value. onFragmentVisibleChange queries the recharge entrance asynchronously and keeps the
 * subscription in rechargeEntrance.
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
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.props.api.view.IPropMoneyView;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.system.AppConstant;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.mtp.utils.FP;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;

import app.core.ImageOptions2;
import app.core.RechargeEntranceClickListener;
import app.core.ServiceCenter2;
import io.reactivex.disposables.Disposable;
import app.core.ViewInflater;

public class PropertyMoneyView extends LinearLayout implements IPropMoneyView {

    public static final String TAG = "PropertyMoneyView";

    /**
     * Child views are cached by initView, which every constructor runs. The binders and visibility
     * setters null-check them, but setTextColor does not.
     */
    public TextView mTvGoldenBeanOwen;
    public TextView mTVSilverBeanOwen;
    public KiwiButton mTvRechargeText;
    public TextView mTvGoldenBTicketOwen;
    public SimpleDraweeView mIvRechargeEntrance;
    public TextView mTvHyCoinOwen;
    /**
     * Holds the current recharge-entrance query. It is replaced on each visible change and
     * disposed on detach so that a late result does not act on the view.
     */
    public Disposable rechargeEntrance;
    public SimpleDraweeView mFirstRechargeAnim;
    /**
     * Set to true in onAttachedToWindow and false in onDetachedFromWindow. The entrance callback
     * loads its image only while this is true.
     */
    public boolean mAttachToWindow = false;

    @Nullable
    public IPropMoneyView.OnInterceptClickListener onInterceptClickListener;

    /**
     * Asks the offline module on every call instead of caching, so the next update sees a change
     * in the flag.
     */
    public final boolean isGoldBeanOffline2() {
        return ServiceCenter2.getService(IGoldBeanOfflineModule.class).isGoldBeanOffline();
    }

    public PropertyMoneyView(Context context) {
        super(context);
        initView(context);
    }

    public PropertyMoneyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PropertyMoneyView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.view_property_money, this);

        mTvGoldenBeanOwen = findViewById(R.id.tv_golden_bean_owen);
        mTVSilverBeanOwen = findViewById(R.id.tv_silver_bean_owen);
        mTvRechargeText = findViewById(R.id.tv_recharge_text);
        mTvGoldenBTicketOwen = findViewById(R.id.tv_golden_b_ticket_owen);
        // In offline mode the ticket row swaps its left icon. This goes together with the division
        // by 1000 that updateGoldBeanTicket applies to the amount.
        if (isGoldBeanOffline2()) {
            mTvGoldenBTicketOwen.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.pay_huya_coin_small), null, null, null);
        }
        mIvRechargeEntrance = findViewById(R.id.iv_recharge_entrance);
        mTvHyCoinOwen = findViewById(R.id.tv_hy_coin_owen);
        mFirstRechargeAnim = findViewById(R.id.first_recharge_anim);
        // Orientation is set after inflation, so the inflated children are laid out in one row.
        setOrientation(HORIZONTAL);
    }

    public final void updateFirstRechargeView(GetFirstRechargeInfoRsp rsp) {
        // The Pitaya flag always shows the plain recharge label and hides the animation, whatever
        // rsp holds, null included.
        if (AppConstant.getPitaya()) {
            mTvRechargeText.setText(getResources().getString(R.string.recharge));
            mFirstRechargeAnim.setVisibility(View.GONE);
            mTvRechargeText.setVisibility(View.VISIBLE);
            return;
        }

        // Only a status of 1 selects the first-recharge label. A null rsp or any other status gets
        // the plain label.
        if (rsp != null && rsp.firstRechargeStatus == 1) {
            mTvRechargeText.setText(getResources().getString(R.string.first_recharge));
        } else {
            mTvRechargeText.setText(getResources().getString(R.string.recharge));
        }

        // The animation replaces the button only when the status is 1 and an icon URL is present.
        // For example, status 1 with an empty icon keeps the first-recharge label visible and the
        // animation hidden.
        if (rsp == null || rsp.firstRechargeStatus != 1 || FP.empty(rsp.liveRoomFirstRechargeIcon)) {
            mFirstRechargeAnim.setVisibility(View.GONE);
            mTvRechargeText.setVisibility(View.VISIBLE);
        } else {
            mFirstRechargeAnim.setVisibility(View.VISIBLE);
            mTvRechargeText.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(rsp.liveRoomFirstRechargeIcon, mFirstRechargeAnim, ImageOptions2.circleConfig);
        }
    }

    public final void updateGoldBeanTicket(long goldBeanTicket) {
        if (mTvGoldenBTicketOwen != null) {
            // Offline mode uses integer division, so 2500 gives 2 and 999 gives 0. The visibility
            // check below uses the raw value, so 999 is shown as 0 instead of hiding the row.
            long shownTicket = isGoldBeanOffline2() ? goldBeanTicket / 1000 : goldBeanTicket;
            mTvGoldenBTicketOwen.setText(DecimalFormatHelper.formatCountWithUnitFloor(shownTicket));
            if (isGoldBeanOffline2()) {
                if (goldBeanTicket > 0) {
                    setGoldenBeanTicketVisible(true);
                } else {
                    setGoldenBeanTicketVisible(false);
                }
            } else {
                // 强制可见
                setGoldenBeanTicketVisible(true);
            }
        }
    }

    /**
     * Registers six binders keyed on this view. Each one has a matching unbind call in onDetach.
     */
    public final void onAttach() {
        IUserInfoModule module = ServiceCenter2.getService(IUserInfoModule.class);
        module.bindGoldBean(this, new ViewBinder<PropertyMoneyView, Long>() {
            @Override
            public boolean bindView(PropertyMoneyView propertyMoneyView, Long aLong) {
                if (mTvGoldenBeanOwen != null) {
                    // A positive balance shows the row only when gold beans are not offline. Zero
                    // or a negative value hides it in either mode.
                    if (aLong > 0) {
                        mTvGoldenBeanOwen.setText(DecimalFormatHelper.formatCountWithUnitFloor(aLong));
                        setGoldenBeanVisible(!isGoldBeanOffline2());
                    } else {
                        setGoldenBeanVisible(false);
                    }
                }
                return false;
            }
        });
        module.bindSilverBean(this, new ViewBinder<PropertyMoneyView, Long>() {


            @Override
            public boolean bindView(PropertyMoneyView propertyMoneyView, Long aLong) {

                // Silver beans are written whatever their value. Their visibility is left to
                // setSilverBeanVisible callers.
                if (mTVSilverBeanOwen != null) {
                    mTVSilverBeanOwen.setText(DecimalFormatHelper.formatCountWithUnitFloor(aLong));
                }

                return false;
            }
        });

        module.bindGoldBeanTicket(this, new ViewBinder<PropertyMoneyView, Long>() {
            @Override
            public boolean bindView(PropertyMoneyView propertyMoneyView, Long aLong) {
                updateGoldBeanTicket(aLong);
                return false;
            }
        });

        module.bindHuyaCoin(this, new ViewBinder<PropertyMoneyView, BigDecimal>() {
            @Override
            public boolean bindView(PropertyMoneyView propertyMoneyView, BigDecimal bigDecimal) {
                if (mTvHyCoinOwen != null) {
                    mTvHyCoinOwen.setText(DecimalFormatHelper.formatBigDecimalWithUnit(bigDecimal));
                    IGoldBeanOfflineModule offlineModule = ServiceCenter2.getService(IGoldBeanOfflineModule.class);
                    // This branch can only force the coin row visible, never hide it. When the
                    // force flag is off, visibility stays as other callers set it.
                    if (offlineModule.enableForceShowHyCoin()) {
                        setHYCoinVisible(true);
                    }
                }
                return false;
            }
        });

        ServiceCenter2.getService(INobleComponent.class).getModule().bindNobleInfo(this, new ViewBinder<PropertyMoneyView, NobleInfo>() {
            @Override
            public boolean bindView(PropertyMoneyView view, NobleInfo nobleInfo) {
                // Reads the ticket count from the stored user property, not from nobleInfo. It
                // re-renders only when that count is nonzero, so a zero leaves the current text
                // and visibility untouched.
                IUserInfoModel.UserProperty userProperty = ServiceCenter2.getService(IUserInfoModule.class).getUserProperty();
                if (userProperty.getGoldBeanTicket() != 0) {
                    updateGoldBeanTicket(userProperty.getGoldBeanTicket());
                }

                return true;
            }
        });
        ServiceCenter2.getService(IUserInfoModule.class).bindFirstRechargeInfo(this, new ViewBinder<PropertyMoneyView, GetFirstRechargeInfoRsp>() {
            @Override
            public boolean bindView(PropertyMoneyView view, GetFirstRechargeInfoRsp rsp) {
                // Each pushed first-recharge response goes through the same path as the
                // window-attach refresh, so the Pitaya and icon rules apply the same way.
                updateFirstRechargeView(rsp);
                return false;
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttachToWindow = true;
        // Paints from the module's cached value straight away instead of waiting for the
        // first-recharge binder, which exists only once onAttach has run.
        GetFirstRechargeInfoRsp rsp = ServiceCenter2.getService(IUserInfoModule.class).getFirstRechargeInfo();
        updateFirstRechargeView(rsp);
    }

    public final void onDetach() {
        // These unbind calls mirror the registrations in onAttach one for one. Leaving one out
        // would keep that module pushing into this view.
        ServiceCenter2.getService(IUserInfoModule.class).unBindGoldBean(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindSilverBean(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindGoldBeanTicket(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaCoin(this);
        ServiceCenter2.getService(INobleComponent.class).getModule().unBindNobleInfo(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindFirstRechargeInfo(this);
        if (rechargeEntrance != null) {
            rechargeEntrance.dispose();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag and disposing the query together keep an entrance result that arrives
        // after detach from loading images.
        mAttachToWindow = false;
        if (rechargeEntrance != null) {
            rechargeEntrance.dispose();
        }
    }

    public void onFragmentVisibleChange(boolean visible) {
        if (visible) {
            // Disposing the previous query first keeps at most one request outstanding, so an
            // older response cannot overwrite a newer one.
            if (rechargeEntrance != null) {
                rechargeEntrance.dispose();
            }
            // Results are observed on the main thread because the callback changes view visibility
            // and listeners. When the two-argument callback reports an error, queryEntrance is
            // null, which falls into the hiding branch.
            rechargeEntrance = ServiceCenter2.getService(IExchangeModule.class).queryRechargePackageEntrance(2).observeOn(AndroidSchedulers.mainThread()).subscribe((queryEntrance, throwable) -> {
                if (queryEntrance != null && queryEntrance.getStatus() == 1) {
                    // A status of 1 while detached does nothing, leaving the entrance image as it
                    // was.
                    if (mAttachToWindow) {
                        try {
                            ImageLoader.getInstance().displayImage(queryEntrance.getImage(), mIvRechargeEntrance);
                            mIvRechargeEntrance.setVisibility(View.VISIBLE);
                            mIvRechargeEntrance.setOnClickListener(new RechargeEntranceClickListener(this, queryEntrance));
                        } catch (Exception e) {
                            KLog.error(TAG, "onFragmentVisibleChange:%s", e.getMessage());
                        }
                    }
                } else {
                    // Any status other than 1, or a null result, hides the entrance image whether
                    // or not the view is attached.
                    mIvRechargeEntrance.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * The visibility setters ignore calls when the view is absent, so callers may use them before
     * or after the binders run.
     */
    @Override
    public void setSilverBeanVisible(boolean visible) {
        if (null != mTVSilverBeanOwen) {
            mTVSilverBeanOwen.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void setGoldenBeanVisible(boolean visible) {
        if (null != mTvGoldenBeanOwen) {
            mTvGoldenBeanOwen.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void setGoldenBeanTicketVisible(boolean visible) {
        if (null != mTvGoldenBTicketOwen) {
            mTvGoldenBTicketOwen.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void setHYCoinVisible(boolean visible) {
        if (null != mTvHyCoinOwen) {
            mTvHyCoinOwen.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * The colour applies to the four balance texts only. The recharge button always gets the fixed
     * colour resource, whatever argument is passed.
     */
    public void setTextColor(int color) {
        mTvGoldenBeanOwen.setTextColor(color);
        mTVSilverBeanOwen.setTextColor(color);
        mTvGoldenBTicketOwen.setTextColor(color);
        mTvHyCoinOwen.setTextColor(color);
        mTvRechargeText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fff_ffffff));
    }

    /**
     * Stores the listener given through the IPropMoneyView interface. Passing null clears it.
     */
    @Override
    public void setOnInterceptClickListener(@Nullable IPropMoneyView.OnInterceptClickListener onInterceptClickListener) {
        this.onInterceptClickListener = onInterceptClickListener;
    }
}
