/*
 * A frame that shows either a loading view or a KiwiStateView in place of an empty list.
 * showLoading starts a ten-second timeout on a main-looper Handler that falls back to
 * showEmptyState, and hiding or detaching the view cancels it. The empty state's title depends on
 * network and login status and uses the strings from setEmptyText. Its button asks the login UI
 * for a login alert. While the view is attached, a bus subscriber refreshes the title when the
 * network comes back.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.dallevex.kiwiui.widget.KiwiStateView;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class ComponentListEmptyView extends FrameLayout {

    public static final String TAG = "ComponentListEmptyView";

    public static final int INVALID_RES_ID = -1;

    public LoadingView mComponentEmptyLoadingView;
    public KiwiStateView mStateView;

    public String mEmptyText = "";
    public String mNoLoginText = "";
    /**
     * Raw string resource id for the login alert; while it stays INVALID_RES_ID, the button click
     * does not open the alert.
     */
    public int mNoLoginDialogTip = INVALID_RES_ID;
    public View mStateViewBtn;


    public ComponentListEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public ComponentListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComponentListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * @param emptyResId        空状态显示文字
     * @param noLoginResId      未登录状态显示文字
     * @param noLoginDialogTip  未登录状态弹窗文字
     */
    public void setEmptyText(int emptyResId, int noLoginResId, int noLoginDialogTip) {
        // The strings are resolved here once, so showEmptyState shows empty titles until this has
        // been called.
        mEmptyText = BaseApp.gContext.getString(emptyResId);
        mNoLoginText = BaseApp.gContext.getString(noLoginResId);
        mNoLoginDialogTip = noLoginDialogTip;
    }

    /**
     * 显示加载中或者是列表为空的布局.
     * @param needShow 是否需要显示加载中的布局.
     */
    public void showLoadingIfNeed(boolean needShow) {
        if (needShow) {
            showLoading();
        } else {
            showEmptyState();
        }
    }

    public static final int LOADING_TIME_OUT = 1;
    /**
     * 10 000 ms, which is ten seconds before a still-shown loading view gives way to the empty
     * state.
     */
    public static final int LOADING_TIME_OUT_DELAY = 10 * 1000;

    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the timeout message is handled, and it runs on the main thread because the
            // handler is bound to the main looper.
            if (msg.what == LOADING_TIME_OUT) {
                showEmptyState();
            }
        }
    };

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Cancels a pending timeout so a hidden view does not later switch itself to the empty
        // state.
        if (visibility == GONE) {
            mHandler.removeMessages(LOADING_TIME_OUT);
        }
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_component_list_empty_view, this);
        mComponentEmptyLoadingView = findViewById(R.id.component_empty_loading_view);
        mStateView = findViewById(R.id.no_data_state);
        mStateView.setStateViewImage(KiwiStateView.KiwiStateViewImage.IMG_GUIDE);
        mStateView.setSingleButtonTitle(BaseApp.gContext.getString(R.string.str_live_now));
        mStateView.setSingleButtonClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the login alert only when the inflating context is a FragmentActivity and
                // a dialog tip was set; otherwise, including the case where only the tip is
                // missing, it just logs.
                if (context instanceof FragmentActivity && mNoLoginDialogTip != INVALID_RES_ID) {
                    ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity) context, mNoLoginDialogTip);
                } else {
                    KLog.error(TAG, "context is invalid");
                }
            }
        });
        mStateViewBtn = mStateView.findViewById(R.id.state_view_btn);
    }

    public final void showLoading() {
        // Clearing first means repeated calls restart the ten-second window instead of queueing
        // several timeouts.
        mHandler.removeMessages(LOADING_TIME_OUT);
        mStateView.setVisible(false);
        mComponentEmptyLoadingView.setVisibility(VISIBLE);
        mComponentEmptyLoadingView.setAnimationVisible(true);
        //超时后回退到空状态
        mHandler.sendEmptyMessageDelayed(LOADING_TIME_OUT, LOADING_TIME_OUT_DELAY);
    }

    public final void showEmptyState() {
        mHandler.removeMessages(LOADING_TIME_OUT);
        mComponentEmptyLoadingView.setAnimationVisible(false);
        mComponentEmptyLoadingView.setVisibility(GONE);
        mStateView.setVisible(true);
        // For the title, being offline takes priority over login state, but the button follows
        // login alone: a logged-out user who is offline still sees it.
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (!NetworkUtils.isNetworkAvailable()) {
            mStateView.setMainTitle(BaseApp.gContext.getString(R.string.network_not_availble));
        } else {
            mStateView.setMainTitle(isLogin ? mEmptyText : mNoLoginText);
        }
        mStateViewBtn.setVisibility(isLogin ? GONE : VISIBLE);
    }

    /**
     * Event-bus subscriber held in a field, so the same instance is registered on attach and
     * unregistered on detach. Only a change to available rewrites the title, so going offline
     * leaves the current text in place.
     */
    public Object mRegisterData = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event){
            KLog.info(TAG, "onNetworkStatusChanged: isAvailable: " + event.newValue);
            if (event.newValue) {
                boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
                mStateView.setMainTitle(isLogin ? mEmptyText : mNoLoginText);
                mStateViewBtn.setVisibility(isLogin ? GONE : VISIBLE);
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ArkUtils.register(mRegisterData);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the timeout so that no timeout fires after the view has left the window.
        mHandler.removeMessages(LOADING_TIME_OUT);
        ArkUtils.unregister(mRegisterData);
    }
}
