/*
 * A frame view that switches between a loading animation and an empty-state panel whose message
 * and login button depend on failure, network and login state. showLoading shows the spinner and
 * posts a timeout message; after 10 seconds the main-thread handler turns it into showContent.
 * showContent, setVisibility(GONE) and detaching each cancel that message. showContent and
 * network-available events both recompute the text and login button from the current login state.
 * Strings from setEmptyText are cached, so they should be set before content is shown.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class DefaultEmptyView extends FrameLayout {

    public static final String TAG = "ComponentListEmptyView";
    /**
     * What code of the timeout message; it is the only code the handler acts on, and it is removed
     * by showContent, showLoading, detach and GONE.
     */
    public static final int LOADING_TIME_OUT = 1;
    /**
     * Delay in milliseconds before loading falls back to content: 10000 ms is 10 seconds.
     */
    public static final int LOADING_TIME_OUT_DELAY = 10000;
    /**
     * Marker meaning no resource; setEmptyText skips any argument equal to it, and the login click
     * skips the dialog while mNoLoginDialogTip still holds it.
     */
    public static final int INVALID_RES_ID = -1;

    public LoadingView mComponentEmptyLoadingView;
    public LinearLayout mComponentEmptyContainer;
    public TextView mComponentEmptyText;
    public TextView mComponentEmptyLogin;
    /**
     * Both texts start empty, so content shown before setEmptyText displays no message.
     */
    public String mEmptyText = "";
    public String mNoLoginText = "";
    public int mNoLoginDialogTip = INVALID_RES_ID;
    /**
     * When false, the login button stays hidden and the no-login text is never chosen, whatever
     * the login state.
     */
    public boolean loginSwitch = true;
    /**
     * Stored by showLoadingIfNeed; when true the network-error message wins even while the network
     * is up.
     */
    public boolean failed = false;

    // Falls back to the content view when loading takes too long
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOADING_TIME_OUT) {
                showContent();
            }
        }
    };

    public final void showContent() {
        // Cancel any pending timeout so it cannot call this method again later.
        mHandler.removeMessages(LOADING_TIME_OUT);
        mComponentEmptyLoadingView.setAnimationVisible(false);
        mComponentEmptyLoadingView.setVisibility(GONE);
        mComponentEmptyContainer.setVisibility(VISIBLE);
        // Login state is read fresh on each call rather than cached.
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        updateEmptyText(isLogin);
        updateLoginButton(isLogin);
    }

    public final void updateEmptyText(boolean isLogin) {
        // Failure or no network takes priority over login state: for example, failed false but
        // offline still shows the error text.
        if (failed || !NetworkUtils.isNetworkAvailable()) {
            Drawable networkFailedDraw = ContextCompat.getDrawable(BaseApp.gContext, R.drawable.ic_network_error);
            if (networkFailedDraw != null) {
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its intrinsic size; a null drawable just clears the top image.
                networkFailedDraw.setBounds(0, 0, networkFailedDraw.getIntrinsicWidth(), networkFailedDraw.getIntrinsicHeight());
            }
            mComponentEmptyText.setCompoundDrawables(null, networkFailedDraw, null, null);
            mComponentEmptyText.setText(BaseApp.gContext.getString(R.string.loading_network_error));
        } else {
            Drawable emptyDrawable = ContextCompat.getDrawable(BaseApp.gContext, R.drawable.ic_network_error);
            if (emptyDrawable != null) {
                emptyDrawable.setBounds(0, 0, emptyDrawable.getIntrinsicWidth(), emptyDrawable.getIntrinsicHeight());
            }
            mComponentEmptyText.setCompoundDrawables(null, emptyDrawable, null, null);
            // Example: loginSwitch true and logged out gives mNoLoginText; logged in, or switch
            // off, gives mEmptyText.
            mComponentEmptyText.setText(loginSwitch && !isLogin ? mNoLoginText : mEmptyText);
        }
    }

    public final void showLoading() {
        // Removing the earlier timeout first makes repeated calls restart the 10 second window
        // instead of stacking messages.
        mHandler.removeMessages(LOADING_TIME_OUT);
        mComponentEmptyContainer.setVisibility(GONE);
        mComponentEmptyLoadingView.setVisibility(VISIBLE);
        mComponentEmptyLoadingView.setAnimationVisible(true);
        mHandler.sendEmptyMessageDelayed(LOADING_TIME_OUT, LOADING_TIME_OUT_DELAY);
    }

    public final void updateLoginButton(boolean isLogin) {
        // Uses the same condition as the no-login text, so the button and that text appear
        // together.
        mComponentEmptyLogin.setVisibility(loginSwitch && !isLogin ? VISIBLE : GONE);
    }

    public DefaultEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public DefaultEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.component_list_default_empty_view_layout, this);
        mComponentEmptyLoadingView = findViewById(R.id.component_empty_loading_view);
        mComponentEmptyContainer = findViewById(R.id.component_empty_container);
        mComponentEmptyText = findViewById(R.id.component_empty_text);
        mComponentEmptyLogin = findViewById(R.id.component_empty_login);
        mComponentEmptyLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a FragmentActivity context and a dialog tip supplied through setEmptyText;
                // otherwise it only logs an error.
                if (context instanceof FragmentActivity && mNoLoginDialogTip != INVALID_RES_ID) {
                    ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity) context, mNoLoginDialogTip);
                } else {
                    KLog.error(TAG, "context is invalid");
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subscriber is registered only while attached and unregistered on detach, so the
        // event bus holds no reference afterwards.
        ArkUtils.register(mRegisterData);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending timeout so it does not update a detached view.
        mHandler.removeMessages(LOADING_TIME_OUT);
        ArkUtils.unregister(mRegisterData);
    }

    public final Object mRegisterData = new Object() {

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
            KLog.info(TAG, "onNetworkStatusChanged: isAvailable: " + event.newValue);
            // Only a change to available refreshes the panel; losing the network leaves the
            // current text until the next showContent.
            if (event.newValue) {
                boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
                updateEmptyText(isLogin);
                updateLoginButton(isLogin);
            }
        }
    };

    /**
     * Each argument is a resource id, or INVALID_RES_ID to keep the current value; strings are
     * resolved immediately through the app context.
     */
    public void setEmptyText(int emptyText, int noLoginText, int dialogTip) {
        if (emptyText != INVALID_RES_ID) {
            mEmptyText = BaseApp.gContext.getString(emptyText);
        }

        if (noLoginText != INVALID_RES_ID) {
            mNoLoginText = BaseApp.gContext.getString(noLoginText);
        }

        if (dialogTip != INVALID_RES_ID) {
            mNoLoginDialogTip = dialogTip;
        }
    }

    public void setLoginSwitch(boolean loginSwitch) {
        // Takes effect on the next text and button update; the view is not refreshed here.
        this.loginSwitch = loginSwitch;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // A hidden view no longer needs the timeout, so it is cancelled.
        if (visibility == GONE) {
            mHandler.removeMessages(LOADING_TIME_OUT);
        }
    }

    public void showLoadingIfNeed(boolean isLoading, boolean failed) {
        // Stored before either branch so a later showContent, including one from the timeout, also
        // uses it.
        this.failed = failed;
        if (isLoading) {
            showLoading();
        } else {
            showContent();
        }
    }
}
