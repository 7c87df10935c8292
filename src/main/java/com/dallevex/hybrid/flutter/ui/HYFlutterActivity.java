/*
 * A FragmentActivity that hosts one HYFlutterFragment under a HYFlutterActionBar. onCreate runs
 * the activity delegate, lays out the bar from the launch Intent, then attaches a fragment found
 * in FlutterRouterHelper by a numeric key from the extras. The activity forwards new intents, the
 * leave hint and back presses to that fragment. It also passes the fragment a PageInvokeDelegate,
 * through which Flutter calls reach the NavigationBar methods annotated with @PageInvokeMethod
 * that restyle the bar.
 */
package com.dallevex.hybrid.flutter.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.R;
import com.dallevex.hybrid.flutter.base.FlutterActivityDelegate;
import com.dallevex.hybrid.flutter.base.IFlutterActivity;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.page.invoke.FlutterPageController;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeArgument;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeDelegate;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeMethod;
import com.dallevex.hybrid.flutter.utils.FixLeakUtil;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;
import com.dallevex.hybrid.flutter.utils.FlutterRouterHelper;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Hybrid专用Flutter页面
 */
public class HYFlutterActivity extends FragmentActivity implements IFlutterActivity, HYFlutterActionBar.OnFlutterActionBarListener {

    private static final String TAG = "HYFlutterActivity";

    @Nullable
    private HYFlutterActionBar mFlutterActionBar = null;
	@NonNull
    private final PageInvokeDelegate mPageInvokeDelegate = new ActivityControllerDelegate(this);
    @NonNull
    private final FlutterActivityDelegate mFlutterActivityDelegate;
    @Nullable
	private HYFlutterFragment mFlutterFragment;

    private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";

    public HYFlutterActivity() {
        // createFlutterActivityDelegate is called from the constructor, so a subclass override
        // runs before the subclass's own field initialisers and must not depend on them.
        mFlutterActivityDelegate = createFlutterActivityDelegate();
    }

    protected FlutterActivityDelegate createFlutterActivityDelegate() {
        return new FlutterActivityDelegate(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去除系统标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mFlutterActivityDelegate.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hy_flutter);

        // Sets up the bar before the fragment is added, so the content container already has its
        // top margin.
        setupContentView();

        ensureFlutterFragmentCreated();
    }

    /**
     * 根据Intent中的key获取Fragment
     * @return Fragment
     */
    @Nullable
    private HYFlutterFragment createFlutterFragment() {
        Intent intent = getIntent();
        HYFlutterFragment fragment = null;

        final Bundle launchExtras = intent.getExtras();
        // The fragment is not built here but looked up by the long stored under
        // key_flutter_fragment; a missing key leaves the result null.
        if (launchExtras != null && launchExtras.get("key_flutter_fragment") != null) {
            fragment = (HYFlutterFragment) FlutterRouterHelper.getFragment(launchExtras.getLong("key_flutter_fragment"));
        } else {
            HYFLog.error(TAG, "[createFlutterFragment]can not find KEY_EXTRA_FRAGMENT_KEY on Intent");
        }

        return fragment;
    }

    private void ensureFlutterFragmentCreated() {
        FragmentManager fm = getSupportFragmentManager();
        // After the system recreates the activity, the fragment manager already holds the tagged
        // fragment, so a second one is not created and added.
        Fragment fragment = fm.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
        if (fragment == null) {
            fragment = createFlutterFragment();
            if (fragment != null) {
                ((HYFlutterFragment)fragment).setPageInvokeDelegate(mPageInvokeDelegate);
                fm.beginTransaction()
                        .add(R.id.hy_flutter_fragment_container, fragment, TAG_FLUTTER_FRAGMENT)
                        .commit();
            } else {
                HYFLog.error(TAG, "[ensureFlutterFragmentCreated]can not find flutter fragment");
            }
        }

        // The cast also covers a fragment restored by tag, which must be a HYFlutterFragment.
        mFlutterFragment = (HYFlutterFragment) fragment;

        if (mFlutterFragment == null) {
            Toast.makeText(this, "页面加载失败，请退出重试", Toast.LENGTH_SHORT).show();
        } else {
            // Re-attaches the delegate for a fragment restored by tag, which did not pass through
            // the branch above.
            mFlutterFragment.setPageInvokeDelegate(mPageInvokeDelegate);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (mFlutterFragment != null) {
            mFlutterFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        if (mFlutterFragment != null) {
            mFlutterFragment.onUserLeaveHint();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs first, then the fragment is notified.
        super.onBackPressed();

        if (mFlutterFragment != null) {
            mFlutterFragment.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy(), once the activity is torn down.
        FixLeakUtil.fixInputMethodManagerLeak(this);
    }

    private void setupContentView() {
        ViewGroup contentLayout = findViewById(R.id.hy_flutter_fragment_container);
        mFlutterActionBar = findViewById(R.id.hy_flutter_action_bar);
        mFlutterActionBar.setOnFlutterActionBarListener(this);
        mFlutterActionBar.setup(getIntent(), contentLayout);
    }

    @Override
    public boolean showBackButton() {
        // Always true, so the bar always shows a back button for this activity.
        return true;
    }

    @Override
    public void onBackButtonClick(View view) {
        finishActivity();
    }

    @Override
    public boolean showShareButton() {
        // Share and more are reported as hidden, so preSetup() leaves those buttons GONE until a
        // NavigationBar call changes them.
        return false;
    }

    @Override
    public void onShareButtonClick(View view) {

    }

    @Override
    public boolean showMoreButton() {
        return false;
    }

    @Override
    public void onMoreButtonClick(View view) {

    }

    private void finishActivity() {

        try {
            // The keyboard is closed before back so it does not stay on screen over the previous
            // page; if either step throws, the activity is finished directly instead.
            hideSoftKeyboard();
            this.onBackPressed();
        } catch (Exception e) {
            HYFLog.error(TAG, "finishActivity break,%s", e);
            this.finish();
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard() {
        Application localApplication = this.getApplication();
        InputMethodManager imm = (InputMethodManager)localApplication.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        //隐藏软键盘
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * The annotation's module and func names pair this method with a Flutter-side call;
     * Color.parseColor throws on a malformed colour string, and missing keys fall back to black.
     */
    @PageInvokeMethod(func = "setupTitle", module = "NavigationBar")
    public void setupTitle(Map<String, Object> parameter, FlutterResult flutterResult) {
        String title = FlutterHelper.safelyParseString(parameter, "text", null);
        String color = FlutterHelper.safelyParseString(parameter, "color", "#FF000000");

        if (mFlutterActionBar != null) {
            mFlutterActionBar.setTitleStyle(title, Color.parseColor(color));
        }
    }

    @PageInvokeMethod(func = "setupBar", module = "NavigationBar")
    public void setupBar(Map<String, Object> parameter, FlutterResult flutterResult) {
        // Defaults to opaque white when no colour is sent.
        String color = FlutterHelper.safelyParseString(parameter, "color", "#FFFFFFFF");

        if (mFlutterActionBar != null) {
            mFlutterActionBar.setActionBarStyle(Color.parseColor(color));
        }
    }

    /**
     * 设置分享按钮
     */
    @PageInvokeMethod(func = "setupShareButton", module = "NavigationBar")
    public void setupShareButton(Map<String, Object> parameter, FlutterResult flutterResult) {
        String hidden = FlutterHelper.safelyParseString(parameter, "hidden", "0");
        String color = FlutterHelper.safelyParseString(parameter, "color", "#FF000000");

        if (mFlutterActionBar != null) {
            // Only the string "1" hides the button; "0", a missing key or any other value shows
            // it.
            mFlutterActionBar.setShareButtonStyle(!TextUtils.equals("1", hidden), Color.parseColor(color));
        }
    }

    /**
     * 设置返回按钮
     */
    @PageInvokeMethod(func = "setupBackButton", module = "NavigationBar")
    public void setupBackButton(Map<String, Object> parameter, FlutterResult flutterResult) {
        String hidden = FlutterHelper.safelyParseString(parameter, "hidden", "0");
        String color = FlutterHelper.safelyParseString(parameter, "color", "#FF000000");

        if (mFlutterActionBar != null) {
            mFlutterActionBar.setBackButtonStyle(!TextUtils.equals("1", hidden), Color.parseColor(color));
        }
    }

    /**
     * Static and holding only a weak reference, so the fragment keeping this delegate does not
     * keep a finished activity alive; invoke returns false once the activity has been collected.
     */
    static class ActivityControllerDelegate extends PageInvokeDelegate {
        private WeakReference<Activity> mActivityWeakRef;

        ActivityControllerDelegate(Activity activity) {
            mActivityWeakRef = new WeakReference<>(activity);
        }

        @Override
        public boolean invoke(PageInvokeArgument arg) {
            if (mActivityWeakRef == null) {
                return false;
            }

            Activity activity = mActivityWeakRef.get();
            if (activity == null) {
                return false;
            }

            // Hands the call to FlutterPageController together with the live activity.
            return FlutterPageController.invokeMethod(activity, arg);
        }
    }

}
