/*
 * Base fragment for the on-TV panel. In onViewCreated it finds the child panels, builds two slide
 * animations and registers three binders on the shared go-TV module: the integer status toggles
 * the result panel and home selection, a boolean status toggles the "more" entry, and the award
 * mode picks which mode panel shows. onDestroyView removes those bindings before the superclass
 * teardown. A main-thread bus event slides the result panel in or out. Subclasses supply
 * orientation, result-visibility and item-selection handling.
 */
package com.duowan.kiwi.gotv.impl;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.gotv.api.GoTVShowCallback;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.impl.barragemode.view.GoTVShowBarrageModeView;
import com.duowan.kiwi.gotv.impl.befansmode.view.GoTVShowBeFansModeView;
import com.duowan.kiwi.gotv.impl.giftmode.view.GoTVShowSendGiftView;
import com.duowan.kiwi.gotv.impl.punchlinemode.view.GoTVShowPunchLineModeView;
import com.duowan.kiwi.gotv.impl.view.GoTVShowHelpView;
import com.duowan.kiwi.gotv.impl.view.GoTVShowResultView;
import com.duowan.kiwi.gotv.impl.view.GoTvShowMoreView;
import com.duowan.kiwi.gotv.impl.view.OnTvMoreFragment;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;
import app.core.CloseInteractionPanelEvent;

public abstract class AbGoTVShowFragment extends ChannelPageBaseFragment implements GoTVShowHelpView.OnTVShowHelpListener {

    public static final String TAG = "AbGoTVShowFragment";

    /**
     * Public view references, null until onViewCreated assigns them; the binders and event handler
     * below read them.
     */
    public View mHomeSelectContainer;
    public GoTVShowHelpView mGoTVShowHelpView;
    public GoTVShowBarrageModeView mGoTVShowBarrageModeView;
    public GoTVShowResultView mGoTVShowResultView;
    public GoTvShowMoreView mGoTvShowMoreView;
    public GoTVShowSendGiftView mGoTVShowSendGiftView;
    public GoTVShowBeFansModeView mGoTVShowBeFansModeView;
    public GoTVShowPunchLineModeView mGoTVShowPunchLineModeView;

    /**
     * Built by initAnim as 500 ms horizontal slides; the event handler skips its work while either
     * is still null.
     */
    public Animation mShowAction;
    public Animation mHiddenAction;

    public abstract boolean isPortrait();

    //是否显示结果面板
    public abstract void onResultVisibleChanged(boolean isVisible);

    //选中item
    public abstract void onItemSelected(int position);


    /**
     * 页面未销毁时强制重绘内容视图
     */
    private void invalidateViewIfNeed() {
        // postInvalidate queues the redraw, so this may run off the main thread; it does nothing
        // once the view is gone or the host is finishing.
        View contentView = getView();
        if (contentView != null && !isFinishing()) {
            contentView.postInvalidate();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lookups come before bindValue because each registered binder dereferences these fields.
        mGoTVShowHelpView = (GoTVShowHelpView) view.findViewById(R.id.gotv_show_help_view);
        mGoTVShowBarrageModeView = (GoTVShowBarrageModeView) view.findViewById(R.id.gotv_show_barrage_mode_root);
        mGoTVShowResultView = (GoTVShowResultView) view.findViewById(R.id.gotv_show_result_view);
        mGoTvShowMoreView = view.findViewById(R.id.more_uptv);
        mGoTVShowSendGiftView = (GoTVShowSendGiftView) view.findViewById(R.id.gotv_show_send_gift_mode_root_view);
        mGoTVShowBeFansModeView = (GoTVShowBeFansModeView) view.findViewById(R.id.go_tv_show_be_fans_mode_view);
        mGoTVShowPunchLineModeView = (GoTVShowPunchLineModeView) view.findViewById(R.id.go_tv_show_punch_line_more_view);
        mHomeSelectContainer = view.findViewById(R.id.home_select_container);
        initAnim();
        bindValue();

        // Only in new-component mode is the panel data requested once here.
        if (ServiceCenter2.getService(IComponentModule.class).useNewComponent()) {
            //刷新一次数据
            ServiceCenter2.getService(IGoTVComponent.class).getModule().getOnTVPanel();
        }

        //更多弹窗
        getCompatFragmentManager().beginTransaction().replace(R.id.more_uptv_root_fragment, new OnTvMoreFragment(), "OnTvMoreFragment").commitAllowingStateLoss();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();

        // Each mode view is notified, then the second status is reset to false, which the
        // bindOnTVStatus2 binder maps to GONE for the more view.
        mGoTVShowSendGiftView.onVisibleToUser();

        mGoTVShowBeFansModeView.onVisibleToUser();
        mGoTVShowPunchLineModeView.onVisibleToUser();

        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        module.setOnTVStatus2(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only delegates; the layout is not rebuilt here.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRegularClicked(View v) {
        // Clicking the rule entry shows the help view and asks for a redraw.
        mGoTVShowHelpView.setVisibility(View.VISIBLE);
        invalidateViewIfNeed();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTVPanelChanged(GoTVShowCallback.GoTVShowResultAnim resultAnim) {
        View contentView = getView();
        // Returns early if the view is destroyed or the views and animations are not built yet.
        if (contentView == null || mGoTVShowResultView == null || mShowAction == null || mHiddenAction == null) {
            //已经销毁
            return;
        }
        // The animation runs only while the root is visible; an invisible root returns without the
        // redraw.
        if (contentView.getVisibility() == View.VISIBLE) {
            // isEnter true slides the result panel in from the right, false slides it out to the
            // right.
            mGoTVShowResultView.startAnimation(resultAnim.isEnter ? mShowAction : mHiddenAction);
        } else {
            //不可见
            return;
        }
        invalidateViewIfNeed();
    }

    @Override
    public int getMessageLifeCycle() {
        return 4;
    }

    private void bindValue() {
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        // Status null counts as 0. Status 3 shows the result panel only when it is hidden, so the
        // page view is reported once per change; a second 3 does nothing. Status 0 closes the
        // panel through an event, and only in old-component mode. Any other value hides a visible
        // result panel, refreshes user info and shows the home selection.
        module.bindOnTVStatus(this, new ViewBinder<AbGoTVShowFragment, Integer>() {
            @Override
            public boolean bindView(AbGoTVShowFragment activity, Integer status) {
                Integer action = status;
                if (action == null) {
                    action = 0;
                }
                KLog.info(TAG, "goTvShow status: " + action);
                if (action == 3) {
                    if (mGoTVShowResultView.getVisibility() != View.VISIBLE) {
                        mGoTVShowResultView.setVisible(true);
                        onResultVisibleChanged(true);
                        ServiceCenter2.getService(IReportModule.class).event("pageview/UpTV/Result");
                    }
                } else if (action == 0) {
                    if (!ServiceCenter2.getService(IComponentModule.class).useNewComponent()) {
                        ArkUtils.send(new CloseInteractionPanelEvent(TAG));
                    }
                } else {
                    if (mGoTVShowResultView.getVisibility() == View.VISIBLE) {
                        mGoTVShowResultView.setVisible(false);
                        onResultVisibleChanged(false);
                    }
                    updateOnTVUserInfo();
                    mHomeSelectContainer.setVisibility(View.VISIBLE);
                    mHomeSelectContainer.invalidate();
                }
                invalidateViewIfNeed();
                return false;
            }
        });

        module.bindOnTVStatus2(this, new ViewBinder<AbGoTVShowFragment, Boolean>() {
            @Override
            public boolean bindView(AbGoTVShowFragment viewGroup, Boolean status) {
                // True shows the more entry and reports its exposure with the current ref info;
                // false hides it and reports nothing.
                mGoTvShowMoreView.setVisibility(status ? View.VISIBLE : View.GONE);
                if(status){
                    ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/more_uptv", RefManager.getInstance().getCurrentReportRefInfo());
                }
                return false;
            }
        });

        module.bindTVAwardMode(this, new ViewBinder<AbGoTVShowFragment, Integer>() {
            @Override
            public boolean bindView(AbGoTVShowFragment viewGroup, Integer awardMode) {
                // Null counts as 0. Modes 0 and 1 show the barrage panel, 2 and 3 the gift panel,
                // 4 the fans panel and 5 the punch-line panel. For example, 3 leaves only the gift
                // panel visible; a value outside 0 to 5 hides all four.
                Integer realAwardMode = awardMode;
                if (awardMode == null) {
                    realAwardMode = 0;
                }
                KLog.info(TAG, "goTvShow awardMode: " + realAwardMode);
                mGoTVShowSendGiftView.setVisible(realAwardMode == 2 || realAwardMode == 3);
                mGoTVShowBarrageModeView.setVisible(realAwardMode == 0 || realAwardMode == 1);
                mGoTVShowBeFansModeView.setVisible(realAwardMode == 4);
                mGoTVShowPunchLineModeView.setVisible(realAwardMode == 5);
                invalidateViewIfNeed();
                return false;
            }
        });

        // Paired with unbindValue in unbindValue.
        mGoTVShowPunchLineModeView.bindValue();
    }

    private void unbindValue() {
        // Mirrors bindValue: the same three module bindings plus the punch-line view's own.
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        module.unbindOnTVStatus(this);
        module.unbindTVAwardMode(this);
        module.unbindOnTVStatus2(this);
        mGoTVShowPunchLineModeView.unbindValue();
    }

    private void initAnim() {
        // fromX 1.0 relative to self starts the panel one own width to the right and ends it at 0;
        // Y stays unchanged.
        mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        // The reverse of the show slide: it goes from 0 to one own width right.
        mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
    }

    @Override
    public void onDestroyView() {
        // Unbinding first stops the module from calling binders that touch views being torn down.
        unbindValue();
        super.onDestroyView();
    }

    private void updateOnTVUserInfo() {
        ServiceCenter2.getService(IGoTVComponent.class).getModule().updateOnTVUserInfo();
    }
}
