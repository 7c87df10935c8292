/*
 * Hosts a React Native page fragment below a HYReactActionBar and switches among loading, content
 * and error containers. onCreate builds the views and then takes the fragment either from
 * ReactMapManager by the rn_act_frag_key extra or from a fragment already in the container. It
 * hooks the fragment's load listener and controller delegate and adds the fragment when the
 * container is empty. Load events from the fragment decide which container shows. The
 * @Callback-annotated NavigationBar methods restyle the bar on the UI thread and resolve their
 * promises.
 */
package com.dallevex.hybrid.react.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.base.IReactActivity;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;

import java.lang.ref.WeakReference;

import com.dallevex.hybrid.framework.ui.handler.StateViewCreator;
import com.dallevex.hybrid.react.utils.FixBugUtils;
import com.dallevex.hybrid.react.utils.FixLeakUtil;
import com.dallevex.hybrid.react.base.ReactActivityDelegate;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.mtp.api.MTPApi;

public class HYReactActivity extends FragmentActivity implements IReactActivity, HYReactActionBar.OnReactActionBarListener {
    private static final String TAG = "HYReactActivity";

    private HYReactActionBar mReactActionBar;

    private FrameLayout mContentContainer;

    private FrameLayout mLoadingContainer;

    private FrameLayout mErrorContainer;

    /**
     * Maps the fragment's load lifecycle onto the three containers; the error tip text is not
     * displayed.
     */
    private OnReactLoadListener mOnReactLoadListener = new OnReactLoadListener() {
        @Override
        public void onLoadStart() {
            showLoading();
        }

        @Override
        public void onLoadFinished() {
            showContent();
        }

        @Override
        public void onLoadError(String errorTip) {
            showError();
        }
    };


    /**
     * Holds this activity only through a WeakReference, so the fragment can keep the delegate
     * without keeping the activity reachable.
     */
    private HYReactFragment.IControllerDelegate mControllerDelegate = new ActivityControllerDelegate(this);

    /**
     * Runs during construction through an overridable factory, so a subclass override executes
     * before that subclass's own fields are initialized.
     */
    private final ReactActivityDelegate mReactActivityDelegate = createReactActivityDelegate();

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if content was
        // already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FixBugUtils.fixBugTransition(this);
        mReactActivityDelegate.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hy_react);
        setupViews();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Loading stays visible until the fragment reports finished or error.
        showLoading();

        Fragment fragment = null;
        // Checking get() for null tests whether the key is present, since getLong returns 0 for a
        // missing key.
        if (bundle != null && bundle.get("rn_act_frag_key") != null) {
            long fragKey = bundle.getLong("rn_act_frag_key");
            fragment = ReactMapManager.get().getFragment(fragKey);
        }
        // A fragment already in the container, such as one the FragmentManager restored after
        // recreation, wins over the map lookup.
        if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.hy_react_fragment_container) != null) {
            fragment = getSupportFragmentManager().findFragmentById(R.id.hy_react_fragment_container);
        }

        // With no fragment from either source, the error container is shown and nothing is added.
        if (fragment == null) {
            showError();
            ReactLog.error(TAG, "fragment is null");
            return;
        }
        // Listeners are attached on every onCreate, including to a restored fragment, so its
        // callbacks reach this activity instance's containers.
        if (fragment instanceof HYReactFragment) {
            HYReactFragment reactFragment = (HYReactFragment) fragment;
            reactFragment.setControllerDelegate(mControllerDelegate);
            reactFragment.setOnReactLoadListener(mOnReactLoadListener);
        }
        // The fragment is added only when the container is empty, so a restored fragment is not
        // added a second time.
        if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.hy_react_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.hy_react_fragment_container, fragment).commit();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FixLeakUtil.fixInputMethodManagerLeak(this);
    }

    @Nullable
    private HYReactFragment getReactFragment() {
        if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.hy_react_fragment_container) != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.hy_react_fragment_container);
            if (fragment instanceof HYReactFragment) {
                return (HYReactFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The loading and error containers are looked up before they are first shown, and the action
     * bar setup may give the content container a top margin.
     */
    private void setupViews() {
        initLoadingView();
        initErrorView();
        mContentContainer = findViewById(R.id.hy_react_fragment_container);
        mReactActionBar = findViewById(R.id.hy_react_action_bar);
        mReactActionBar.setOnReactActionBarListener(this);
        mReactActionBar.setup(getIntent(), mContentContainer);
        handleIntent(getIntent());
    }

    private void initLoadingView() {
        mLoadingContainer = findViewById(R.id.hy_react_loading_container);
        // Fills the container through the shared StateViewCreator callback.
        StateViewCreator.getStateViewCallback().createLoadingView(mLoadingContainer, null);
    }

    private void initErrorView() {
        mErrorContainer = findViewById(R.id.hy_react_error_container);
        StateViewCreator.getStateViewCallback().createErrorView(mErrorContainer, null);
    }

    /**
     * After each show* call, exactly one of the three containers is visible.
     */
    private void showLoading() {
        mErrorContainer.setVisibility(View.GONE);
        mLoadingContainer.setVisibility(View.VISIBLE);
        mContentContainer.setVisibility(View.GONE);
    }

    private void showContent() {
        mErrorContainer.setVisibility(View.GONE);
        mLoadingContainer.setVisibility(View.GONE);
        mContentContainer.setVisibility(View.VISIBLE);
    }

    private void showError() {
        mErrorContainer.setVisibility(View.VISIBLE);
        mLoadingContainer.setVisibility(View.GONE);
        mContentContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public boolean showMoreButton() {
        // The more-options button appears only when MTPApi reports a debuggable environment.
        return MTPApi.ENVVAR.isDebuggable();
    }

    @Override
    public void onMoreButtonClick(View v) {
        HYReactFragment reactFragment = getReactFragment();
        if (reactFragment != null) {
            reactFragment.showMoreOptions();
        }
    }

    @Override
    public boolean showShareButton() {
        return false;
    }

    @Override
    public void onShareButtonClick(View v) {

    }

    @Override
    public void onBackButtonClick(View v) {
        finishActivity();
    }

    /**
     * Goes through onBackPressed so that normal back handling runs; if that throws, the activity
     * is finished directly.
     */
    private void finishActivity() {
        try {
            hideKeyboard();
            onBackPressed();
        } catch (Exception e) {
            ReactLog.error(TAG, "finishActivity crashed %s", e);
            finish();
        }
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view has focus.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * The bridge may call this off the main thread, so the view change is posted with
     * runOnUiThread; the promise resolves at once, before the style is applied.
     */
    @Callback(module = "NavigationBar", func = "setupBackButton")
    public void setupBackButton(ReadableMap params, final Promise promise) {
        final boolean hidden = ReactHelper.safelyParseBoolean(params, "hidden", false);
        // When the fields are absent, the defaults are not hidden and black.
        final int color = ReactHelper.safelyParseInt(params, "color", Color.BLACK);
        runOnUiThread(() -> applyBackButtonStyle(hidden, color));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void applyBackButtonStyle(boolean hidden, int color) {
        if (mReactActionBar != null) {
            mReactActionBar.setBackButtonStyle(!hidden, color);
        }
    }


    @Callback(module = "NavigationBar", func = "setupTitle")
    public void setupTitle(ReadableMap params, final Promise promise) {
        // A null text keeps the current title and only recolors it.
        final String text = ReactHelper.safelyParseString(params, "text", null);
        final int color = ReactHelper.safelyParseInt(params, "color", Color.BLACK);
        runOnUiThread(() -> applyTitleStyle(text, color));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void applyTitleStyle(String text, int color) {
        if (mReactActionBar != null) {
            mReactActionBar.setTitleStyle(text, color);
        }
    }


    @Callback(module = "NavigationBar", func = "setupBar")
    public void setupBar(ReadableMap params, final Promise promise) {
        // Defaults to white; setActionBarStyle makes the color opaque and uses its alpha for the
        // whole background view.
        final int color = ReactHelper.safelyParseInt(params, "color", Color.WHITE);
        runOnUiThread(() -> applyActionBarStyle(color));
        if (promise != null) {
            promise.resolve(null);
        }
    }


    private void applyActionBarStyle(int color) {
        if (mReactActionBar != null) {
            mReactActionBar.setActionBarStyle(color);
        }
    }


    @Callback(module = "NavigationBar", func = "setupShareButton")
    public void setupShareButton(ReadableMap params, final Promise promise) {
        // The hidden flag is inverted into the visible flag that HYReactActionBar expects.
        final boolean hidden = ReactHelper.safelyParseBoolean(params, "hidden", false);
        final int color = ReactHelper.safelyParseInt(params, "color", Color.BLACK);
        runOnUiThread(() -> applyShareButtonStyle(hidden, color));
        if (promise != null) {
            promise.resolve(null);
        }
    }


    private void applyShareButtonStyle(boolean hidden, int color) {
        if (mReactActionBar != null) {
            mReactActionBar.setShareButtonStyle(!hidden, color);
        }
    }


    @Callback(module = "RNShare", func = "setShareInfo")
    public void setShareInfo(ReadableMap params, final Promise promise) {
        if (promise != null) {
            promise.resolve(null);
        }
    }


    private void handleIntent(Intent intent) {

    }

    /**
     * A static nested class, so it holds no implicit reference to the activity; process returns
     * false once the activity has been collected.
     */
    static class ActivityControllerDelegate implements HYReactFragment.IControllerDelegate {
        private WeakReference<Activity> activityRef;

        ActivityControllerDelegate(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean process(ReactPageController.Argument argument) {
            if (activityRef == null) {
                return false;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return false;
            }
            // The outcome of ReactPageController.invokeCallback is returned to the fragment
            // unchanged.
            return ReactPageController.invokeCallback(activity, argument);
        }
    }

}
