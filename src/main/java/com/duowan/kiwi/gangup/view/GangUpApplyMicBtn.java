/*
 * A text button that applies for, cancels or leaves a gang-up mic seat, depending on the current
 * module state. The constructor builds a GangUpApplyPresenter with this button as its view. Window
 * attach and detach are forwarded to that presenter, and display changes come back through
 * updateStatus. Clicks are throttled by a ClickIntervalGuard and then routed by GangUpManager's
 * module state. With no user status, a pending application is cancelled, or else a new one is
 * started after a login check. With any user status, the user is taken off the mic.
 */
package com.duowan.kiwi.gangup.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.gangup.impl.R;
import com.duowan.kiwi.gangup.interfaces.view.IGangUpApplyMicBtn;
import com.duowan.kiwi.gangup.interfaces.view.IGangUpApplyMicView;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;

import ryxq.AppInstallChecker;
import ryxq.ClickIntervalGuard;
import ryxq.GangUpApplyPresenter;
import ryxq.GangUpManager;
import app.core.ServiceCenter2;

public class GangUpApplyMicBtn extends AppCompatTextView implements IGangUpApplyMicBtn, IGangUpApplyMicView {
    private static final String TAG = "GangUpApplyMicBtn";
    private GangUpApplyPresenter mPresenter;
    /**
     * Built with 500 and 0x101; onClick drops every click for which isAllowed returns false.
     */
    private ClickIntervalGuard mClickInterval = new ClickIntervalGuard(500, 0x101);

    public GangUpApplyMicBtn(Context context) {
        this(context, null);
    }

    public GangUpApplyMicBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GangUpApplyMicBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupClickListener();
    }

    //初始化mPresenter并对点击事件进行处理
    private void setupClickListener() {
        // Created in the constructor, so the presenter already exists by the time
        // onAttachedToWindow forwards to it.
        mPresenter = new GangUpApplyPresenter(this);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "onClick applyMicBtn");
                if (!mClickInterval.isAllowed()) {
                    return;
                }
                //没在麦位上,看一下是否在申请
                if (GangUpManager.INSTANCE.getGangUpModule().getUserStatus() == null) {
                    if (GangUpManager.INSTANCE.getGangUpModule().isApplying()) {
                        KLog.info(TAG, "onClick to stop join mic");
                        mPresenter.stopJoin();
                    } else { //没在申请,看一下要登录没有
                        // Without the springboard service, a tap by a logged-out user does
                        // nothing. With it, loginAlert receives the host activity and the
                        // not-logged-in message, and joinOrApply runs only when it returns true.
                        ISPringBoardHelper service = ServiceCenter2.getService(ISPringBoardHelper.class);
                        if (service == null) {
                            KLog.info(TAG, "onClick to join or apply mic1");
                            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                                mPresenter.joinOrApply();
                            }
                        } else if (service.loginAlert(AppInstallChecker.getActivity(getContext()), R.string.gangup_not_login_alert)) {
                            KLog.info(TAG, "onClick to join or apply mic2");
                            mPresenter.joinOrApply();
                        }
                    }
                } else {
                    KLog.info(TAG, "onClick to quit mic");
                    mPresenter.quitMic(2);
                }
            }
        };
        setOnClickListener(clickListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPresenter.onDetach();
    }

    @Override
    public void updateStatus(boolean enabled, String text) {
        // Empty text hides the button entirely. Otherwise the button is shown, and its enabled
        // state and text colour follow the flag: white when enabled, color_3d5099 when disabled.
        if (FP.empty(text)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            setEnabled(enabled);
            int colorId = enabled ? R.color.white : R.color.color_3d5099;
            setTextColor(BaseApp.gContext.getResources().getColor(colorId));
            setText(text);
        }
    }

    @Override
    public void onApplyMicResult(int bizStatus, int personalStatus, String desc) {

    }
}
