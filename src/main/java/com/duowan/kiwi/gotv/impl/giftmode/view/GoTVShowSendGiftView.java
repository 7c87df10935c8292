/*
 * The send-gift panel combines the gift picker, a hint, a mode title and a send button. The
 * button's text and click action come from an IGoTVGiftModeStrategy that createStrategy picks from
 * the accompany-mode flag and mPartic. A change of either rebuilds the strategy and refreshes the
 * button text. The picker reports the chosen package, which is kept so that getSelectedItem can
 * return it. Attaching registers the event bus, the badge binding and the presenter; detaching
 * undoes them and also unregisters the strategy.
 */
package com.duowan.kiwi.gotv.impl.giftmode.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.OnTVItemPackage;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.IGetBadgeGiftPresenter;
import com.duowan.kiwi.badge.view.IGetBadgeGiftView;
import com.duowan.kiwi.gotv.api.GoTVShowCallback;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.impl.giftmode.presenter.GoTVShowSendGiftPresenter;
import com.duowan.kiwi.gotv.impl.giftmode.stragety.GiftModeFansStrategy;
import com.duowan.kiwi.gotv.impl.giftmode.stragety.GiftModeGuardStrategy;
import com.duowan.kiwi.gotv.impl.giftmode.stragety.GiftModeSuperFansPlusStrategy;
import com.duowan.kiwi.gotv.impl.giftmode.stragety.GiftModeSuperFansStrategy;
import com.duowan.kiwi.gotv.impl.giftmode.stragety.interfaces.IGoTVGiftModeStrategy;
import com.duowan.kiwi.gotv.impl.view.GoTVShowGiftModeTitleView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import app.core.GiftModeAccompanyStrategy;
import app.core.GoTVSendGiftPresenter;
import app.core.GoTvGiftClickPresenter;
import app.core.SubscribeUpTvPresenter;
import app.core.ServiceCenter2;

public class GoTVShowSendGiftView extends FrameLayout implements IGetBadgeGiftView, IGoTVShowSendGiftView {
    public static final String TAG = "GoTVShowSendGiftView";
    public GoTVShowSendGiftSetView mGiftSelectView;
    public TextView mSelectHint;
    public TextView mSendGiftbtn;
    public GoTVShowGiftModeTitleView mGoTVShowGiftModeTitleView;
    public GoTVShowSendGiftPresenter mGoTVShowSendGiftPresenter;
    public IGetBadgeGiftPresenter mGetBadgeGiftPresenter;

    /**
     * Runs as a field initializer, before the constructor body and initView, so mPartic is still 0
     * here and the child views have not yet been found.
     */
    public IGoTVGiftModeStrategy mStrategy = createStrategy();
    /**
     * The numeric key read by createStrategy; onParticChanged sets it.
     */
    public int mPartic = 0;
    public OnTVItemPackage mOnTVItemPackageSelected;

    @NonNull
    private IGoTVGiftModeStrategy createStrategy() {
        // Accompany mode overrides mPartic entirely, and the switch applies only outside it. For
        // example, mPartic 3 gives GiftModeSuperFansStrategy, while any value outside 0 to 5, such
        // as 7 or -1, falls to GoTVSendGiftPresenter.
        if (ServiceCenter2.getService(IGoTVComponent.class).getModule().isAccompanyMode()) {
            return new GiftModeAccompanyStrategy(this);
        }
        switch (mPartic) {
            case 0:
                return new GoTvGiftClickPresenter(this);
            case 1:
                return new GiftModeFansStrategy(this);
            case 2:
                return new SubscribeUpTvPresenter(this);
            case 3:
                return new GiftModeSuperFansStrategy(this);
            case 4:
                return new GiftModeSuperFansPlusStrategy(this);
            case 5:
                return new GiftModeGuardStrategy(this);
            default:
                return new GoTVSendGiftPresenter(this);
        }
    }

    public final void rebuildStrategy() {
        // The old strategy is unregistered before the new one is built and registered, so this
        // path leaves only one strategy registered.
        mStrategy.unregister();
        mStrategy = createStrategy();
        mStrategy.register();
    }

    public GoTVShowSendGiftView(Context context) {
        super(context);
        initView(context, null);
    }

    public GoTVShowSendGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GoTVShowSendGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.go_tv_show_send_gift_view, this);
        mSelectHint = findViewById(R.id.tv_select_hint);
        mSendGiftbtn = findViewById(R.id.send_gift_btn);
        mGiftSelectView = findViewById(R.id.gt_view);
        mGoTVShowGiftModeTitleView = findViewById(R.id.gt_title_view);
        mGetBadgeGiftPresenter = ServiceCenter2.getService(IBadgeComponent.class).getBadgeGiftPresenter(this);
        mGoTVShowSendGiftPresenter = new GoTVShowSendGiftPresenter(this);


        // The title and hint reflect the mode at inflation; onGoTvShowAccompanyBegin calls this
        // again when the mode changes.
        updateTitle();
        mSendGiftbtn.setOnClickListener(view -> {
            // The click goes through the field, so a rebuilt strategy takes over without resetting
            // the listener.
            mStrategy.onSendBtnClick();
        });
        mGiftSelectView.setOnGiftSelectListener((view, position, otvip) -> {
            // Stores the last picked package for getSelectedItem; it stays null until the first
            // pick.
            mOnTVItemPackageSelected = otvip;
        });
    }

    public final void registerListeners() {
        ArkUtils.register(this);
        // The order mirrors unregisterListeners, which also unregisters the current strategy.
        mGetBadgeGiftPresenter.bindValue();
        mGoTVShowSendGiftPresenter.onResume();
    }

    public final void unregisterListeners() {
        ArkUtils.unregister(this);
        mGetBadgeGiftPresenter.unbindValue();
        mGoTVShowSendGiftPresenter.onPause();
        mStrategy.unregister();
    }

    public void refreshStrategyIfNeeded() {
        // Skips the rebuild when already in accompany mode. Otherwise createStrategy now sees the
        // accompany flag and returns GiftModeAccompanyStrategy, and updateUI refreshes the button
        // label.
        if (!(mStrategy instanceof GiftModeAccompanyStrategy)) {
            rebuildStrategy();
            updateUI();
        }
    }

    public void updateTitle() {
        // The hint and title both follow the accompany flag as read at call time.
        if (ServiceCenter2.getService(IGoTVComponent.class).getModule().isAccompanyMode()) {
            mSelectHint.setText(R.string.gotv_show_send_gift_hint_accompany);
            mGoTVShowGiftModeTitleView.setAwardModeName("\u4e0b\u5355\u6a21\u5f0f");
        } else {
            mSelectHint.setText(R.string.gotv_show_send_gift_hint_gift);
            mGoTVShowGiftModeTitleView.setAwardModeName("\u793c\u7269\u6a21\u5f0f");
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        unregisterListeners();
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoTvShowAccompanyBegin(GoTVShowCallback.GoTvShowAccompanyBegin callback) {
        updateTitle();
        refreshStrategyIfNeeded();
        if (mGiftSelectView != null) {
            mGiftSelectView.updateAdapter();
        }
    }

    public void onVisibleToUser() {
        mGiftSelectView.onVisibleToUser();
    }

    public void setVisible(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onParticChanged(int partic) {
        KLog.info(TAG, "onParticChanged, partic = %s", partic);
        // The new key must be stored before rebuildStrategy, because createStrategy reads mPartic.
        mPartic = partic;
        rebuildStrategy();
        updateUI();
    }

    @Override
    public void updateGetBadgeGiftInfo(int totalBadgeType, int sendBadgeType, String badgeGiftName) {

    }

    @Override
    public void getAnchorFansBadge(int anchorUid, Runnable runnable) {
        mGetBadgeGiftPresenter.getAnchorFansBadge(anchorUid, runnable);
    }

    @Override
    public void updateUI() {
        // The label comes from the current strategy, so call this after any rebuild.
        mSendGiftbtn.setText(mStrategy.getSendBtnText());
    }

    @Override
    public OnTVItemPackage getSelectedItem() {
        return mOnTVItemPackageSelected;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onUiThemeChanged(HashMap<String, String> hashMap) {
    }


}
