/*
 * Renders a text button that subscribes to or unsubscribes from the current FM room's host. A
 * subscribe-state presenter from the subscribe component is bound while the view is attached. That
 * presenter drives the button through setFavorSelected, changeLivePushStatus and
 * setSubscribeEnable. The subscribed state is the view's own selected flag, and the icon and left
 * padding are recomputed from it and the live-push flag whenever either changes. Clicks are
 * throttled, reported, and turned into a request for the host uid read from the live info module.
 */
package com.duowan.kiwi.fm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.ClickThrottle;
import app.core.AppUtils3;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeActionModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStatePresenter;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveutil.LivePresenterSubscriber;
import com.dallevex.mtp.utils.DensityUtil;

@RefTag(name = "订阅按钮", type = 1)
public class FMRoomSubscribeView extends AppCompatTextView implements ISubscribeStateView {

    public static final String TAG = "FMRoomSubscribeView";

    /**
     * Left padding of 9 dp when not subscribed and 5 dp when subscribed; updateIcon picks one.
     */
    public static final int PADDING_LEFT_SUBSCRIBE_CLOSE = DensityUtil
            .dip2px(BaseApp.gContext, 9);
    public static final int PADDING_LEFT_SUBSCRIBE_OPEN = DensityUtil
            .dip2px(BaseApp.gContext, 5);

    /**
     * Starts as true, so a subscribed button shows the push-on icon until changeLivePushStatus
     * says otherwise.
     */
    public boolean mIsOpenLivePush = true;
    /**
     * Clicks pass only when canClick allows, so taps that come too close together are dropped.
     */
    public ClickThrottle mSubscribeInterval = new ClickThrottle(500L, 257);
    public ISubscribeStatePresenter mSubscribePresenter;

    public FMRoomSubscribeView(Context context) {
        super(context);
        initView();
    }

    public FMRoomSubscribeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FMRoomSubscribeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The presenter is obtained here, but it is bound to data only in onAttachedToWindow.
        mSubscribePresenter = ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getSubscribeStatePresenter(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore clicks that come too fast after the previous one
                if (!mSubscribeInterval.canClick()) {
                    return;
                }
                // Only a click that would subscribe is reported here. In landscape the ref path
                // adds an extra module segment.
                if (!isFavorSelected()) {
                    RefInfo refInfo;
                    if (OrientationUtil.isLandscape()) {
                        refInfo = RefManagerEx.getInstance().getUnBindViewRef("横屏模块", "订阅按钮");
                    } else {
                        refInfo = RefManagerEx.getInstance().getUnBindViewRef("订阅按钮");
                    }
                    ServiceCenter2.getService(ISubscribeActionModule.class).reportClickSubscribe("click/subscribe/button", "fmLive", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), refInfo);
                }
                // Requests the opposite of the current state: a selected button unsubscribes and
                // an unselected one subscribes. Failures go to the shared fail handler with the
                // error code, and success is not handled here.
                LivePresenterSubscriber.INSTANCE.subscribeAction(AppUtils3.getActivity(getContext()), ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), !isFavorSelected(), !isOpenLivePush(), SubscribeSourceType.LIVE_FM,
                        (isSuccess, isSubscribed, presenterUid, errorCode) -> {
                            if (!isSuccess) {
                                ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().commonActionOnSubscribeFail(isSubscribed, errorCode);
                            }
                        }, null, null);
                // Sent for every click that gets past the throttle, whether it subscribes or
                // unsubscribes.
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/SubBut");
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mSubscribePresenter.bindValue();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mSubscribePresenter.unbindValue();
    }

    @Override
    public void setSubscribeEnable(boolean enable) {
        setEnabled(enable);
        if (enable) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void setFavorSelected(boolean isSelected) {
        setSelected(isSelected);
        if (isSelected) {
            setText(2131821292);
        } else {
            setText(2131821291);
        }
        updateIcon();
    }

    /**
     * Picks one of three icons: subscribed with push on, subscribed with push off, or not
     * subscribed. Subscribed states use the 5 dp padding and the unsubscribed state uses 9 dp.
     */
    private void updateIcon() {
        int iconId;
        if (isFavorSelected()) {
            if (isOpenLivePush()) {
                iconId = 2131235081;
            } else {
                iconId = 2131235078;
            }
            setPadding(PADDING_LEFT_SUBSCRIBE_OPEN, 0, 0, 0);
        } else {
            iconId = 2131235257;
            setPadding(PADDING_LEFT_SUBSCRIBE_CLOSE, 0, 0, 0);
        }
        setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
    }

    @Override
    public boolean isFavorSelected() {
        return this.isSelected();
    }

    @Override
    public boolean isOpenLivePush() {
        return mIsOpenLivePush;
    }

    @Override
    public void changeLivePushStatus(boolean isOpen) {
        mIsOpenLivePush = isOpen;
        updateIcon();
    }

    /**
     * These three interface hooks are left empty for this button.
     */
    @Override
    public void onVisibleToWindow() {

    }

    @Override
    public void stopAnimation() {
    }

    @Override
    public void setIsTVRoom(boolean isTVRoom) {
    }
}
