/*
 * Hosts the pay-live alert of a live room and swaps in a child view whose kind comes from the
 * latest room info and the login state. onAttachedToWindow subscribes to room-info updates and to
 * login changes. Both feed applyRoomInfo, which rebuilds the child through PayLiveAlertFactory and
 * hands back the previous child. onDetachedFromWindow removes both subscriptions, so attach and
 * detach must come in pairs.
 */
package com.duowan.kiwi.biz.paylive.impl.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GetPayLiveRoomInfoRsp;
import com.duowan.HUYA.PayLiveRoomUserCoupon;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.biz.paylive.api.IPayLiveComponent;
import com.duowan.kiwi.biz.paylive.api.IPayLiveModule;
import com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.AbstractPayLiveAlertChild;
import com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.EPayLiveAlertType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.core.PayLiveAlertFactory;
import app.core.ServiceCenter2;

public class PayLiveAlertParent extends FrameLayout {

    /**
     * Kept in a field so that onDetachedFromWindow unbinds the same observer instance that was
     * bound on attach.
     */
    public DependencyProperty.Observer<EventLogin.LoginState> mLoginObserver;
    /**
     * Held weakly, so the factory receives null when no view was set or the view has been
     * collected.
     */
    public WeakReference<View> mShotView;

    /**
     * Result of the last factory call; it is passed into the next call and follows this view's
     * attach state through bindRoomInfo and unbindRoomInfo.
     */
    public AbstractPayLiveAlertChild mChildView;

    public PayLiveAlertParent(@NonNull Context context) {
        super(context);
    }

    public PayLiveAlertParent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PayLiveAlertParent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void applyRoomInfo(PayLiveAlertParent view, GetPayLiveRoomInfoRsp payLiveRoomInfo) {
        view.setupChildView(payLiveRoomInfo);
    }

    /**
     * @param payLiveRoomInfo 直播间信息, 可能为 null
     */
    private void setupChildView(GetPayLiveRoomInfoRsp payLiveRoomInfo) {

        // Pay type 0 gives GOLD_BEAN and 2 gives COUPON. Type 1 gives COUPON only with at least
        // one usable coupon, so an empty vCanUseCoupon shows GOLD_BEAN. Any other value, or a null
        // response, keeps ERROR.
        EPayLiveAlertType type = EPayLiveAlertType.ERROR;
        if (payLiveRoomInfo != null) {
            switch (payLiveRoomInfo.iPayType) {
                case 0:
                    type = EPayLiveAlertType.GOLD_BEAN;
                    break;
                case 1:
                    ArrayList<PayLiveRoomUserCoupon> vCanUseCoupon = payLiveRoomInfo.vCanUseCoupon;
                    if (vCanUseCoupon != null && vCanUseCoupon.size() > 0) {
                        type = EPayLiveAlertType.COUPON;
                    } else {
                        type = EPayLiveAlertType.GOLD_BEAN;
                    }
                    break;
                case 2:
                    type = EPayLiveAlertType.COUPON;
                    break;
            }
        }

        // Runs after the mapping, so a logged-out user gets NO_LOGIN whatever the pay type.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            type = EPayLiveAlertType.NO_LOGIN;
        }
        mChildView = PayLiveAlertFactory.obtainAlertChild(this, mShotView != null ? mShotView.get() : null, mChildView, type);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ServiceCenter2.getService(IPayLiveComponent.class).getModule()
                .bindPayLiveRoomInfo(this, new ViewBinder<PayLiveAlertParent, GetPayLiveRoomInfoRsp>() {
                    @Override
                    public boolean bindView(PayLiveAlertParent viewModel, GetPayLiveRoomInfoRsp payLiveRoomInfo) {
                        // Updates that arrive after leaving the live room are ignored, but the
                        // binder still returns true.
                        if (!ServiceCenter2.getService(IPayLiveComponent.class).getModule().isLeaveLive()) {
                            applyRoomInfo(PayLiveAlertParent.this, payLiveRoomInfo);
                        }
                        return true;
                    }
                });

        /*
            绑定登录状态，登录状态变化时再次处理
        */
        mLoginObserver = new DependencyProperty.Observer<EventLogin.LoginState>() {
            @Override
            public void onPropChange(EventLogin.LoginState loginState) {
                // Login events carry no room info, so the module's current room info is read again
                // and the child is rebuilt for the new login state.
                applyRoomInfo(PayLiveAlertParent.this, ServiceCenter2.getService(IPayLiveModule.class).getPayLiveRoomInfo());
            }
        };
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLoginStateEntity().bind(mLoginObserver);

        // A child created during an earlier attachment rebinds here, matching the unbindRoomInfo
        // in onDetachedFromWindow.
        if (mChildView != null) {
            mChildView.bindRoomInfo();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceCenter2.getService(IPayLiveComponent.class).getModule()
                .unbindPayLiveRoomInfo(this);
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLoginStateEntity().unbind(mLoginObserver);
        if (mChildView != null) {
            mChildView.unbindRoomInfo();
        }
    }

    public void setShotView(View view) {
        mShotView = new WeakReference<>(view);
    }
}
