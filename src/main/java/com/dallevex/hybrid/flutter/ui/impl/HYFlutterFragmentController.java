/*
 * Places the Flutter fragment inside a cross-platform host and forwards host lifecycle events to
 * it. onCreate looks the fragment up by FRAGMENT_TAG. If it is not there, onCreate gets a new one
 * from FlutterRouterHelper, using a numeric key carried in the host intent, and adds it to the
 * host's container. The shared mPageInvokeDelegate is attached to the fragment, so calls from the
 * Flutter page go to the toolbar host first and then to the activity host. If no fragment can be
 * found, a toast asks the user to exit and retry, and the forwarding methods do nothing.
 */
package com.dallevex.hybrid.flutter.ui.impl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.page.invoke.FlutterPageController;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeArgument;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeDelegate;
import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.hybrid.flutter.utils.FlutterRouterHelper;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;

public class HYFlutterFragmentController extends CrossPlatformFragmentController {

    public static final String TAG = "HYFlutterFragmentController";

    /**
     * fragment tag
     */
    public static final String FRAGMENT_TAG = "oak_flutter_fragment_tag";

    public HYFlutterFragment mFlutterFragment;

    /**
     * Returns true as soon as one target handles the call, so a call the toolbar host handles
     * never reaches the activity host. False means there is no host, or neither host handled the
     * call.
     */
    public final PageInvokeDelegate mPageInvokeDelegate = new PageInvokeDelegate() {
        @Override
        public boolean invoke(PageInvokeArgument arg) {
            CrossPlatformFragmentHost activityHost = requireHost().onGetHost();
            if (activityHost != null) {
                CrossPlatformToolbarHost toolbarHost = activityHost.onGetToolbarHost();

                if (toolbarHost != null) {
                    if (FlutterPageController.invokeMethod(toolbarHost, arg)) {
                        return true;
                    }
                }


                if (FlutterPageController.invokeMethod(activityHost, arg)) {
                    return true;
                }
            }

            HYFLog.debug(TAG, "host is null???or toolbar and activity has no action to process");
            return false;
        }
    };

    public HYFlutterFragmentController(@NonNull CrossPlatformFragmentHostCallback host) {
        super(host);
    }

    @Override
    public void onCreate() {
        ensureFlutterFragmentCreated();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // mFlutterFragment stays null when no fragment could be found or the host had no
        // FragmentManager, so each forward is guarded.
        if (mFlutterFragment != null) {
            mFlutterFragment.onNewIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (mFlutterFragment != null) {
            mFlutterFragment.onBackPressed();
        }
    }

    @Override
    public void onUserLeaveHint() {
        if (mFlutterFragment != null) {
            mFlutterFragment.onUserLeaveHint();
        }
    }

    @Nullable
    private HYFlutterFragment createFlutterFragment() {
        Intent intent = getHostIntent();
        if (intent == null) {
            return null;
        }

        HYFlutterFragment flutterFragment = null;
        Bundle bundle = intent.getExtras();
        // Presence is checked with get first because getLong returns 0 for a missing key, and that
        // 0 would then be looked up as if it were a real key.
        if (bundle != null && bundle.get("key_flutter_fragment") != null) {
            long fragmentKey = bundle.getLong("key_flutter_fragment");
            flutterFragment = (HYFlutterFragment) FlutterRouterHelper.getFragment(fragmentKey);
        } else {
            HYFLog.error(TAG, "[createFlutterFragment]can not find KEY_EXTRA_FRAGMENT_KEY on Intent");
        }

        return flutterFragment;
    }

    private void ensureFlutterFragmentCreated() {
        FragmentManager fm = getHostFragmentManager();
        if (fm == null) {
            return;
        }

        // A fragment already registered under the tag, for example one restored by the
        // FragmentManager, is reused instead of adding a second copy.
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_TAG);

        if (fragment == null) {
            fragment = createFlutterFragment();
            if (fragment != null) {
                ((HYFlutterFragment) fragment).setPageInvokeDelegate(mPageInvokeDelegate);
                fm.beginTransaction()
                        .add(requireHost().getFragmentContainer(), fragment, FRAGMENT_TAG)
                        .commit();
            } else {
                HYFLog.error(TAG,"[ensureFlutterFragmentCreated]can not find flutter fragment");
            }
        }

        mFlutterFragment = (HYFlutterFragment) fragment;
        if (mFlutterFragment == null) {
            Toast.makeText(requireHost().getContext(), "页面加载失败，请退出重试", Toast.LENGTH_SHORT).show();
        } else {
            // Set again here so that a reused fragment is also wired to this controller's
            // delegate.
            mFlutterFragment.setPageInvokeDelegate(mPageInvokeDelegate);
        }
    }
}
