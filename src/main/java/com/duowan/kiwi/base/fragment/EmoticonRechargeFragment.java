/*
 * Shows the emoticon recharge screen as a dialog and hands its view and lifecycle to a
 * PunchLineExchange component. showInstance packs price, package id and buy source into arguments,
 * and onCreate reads them back to build the component. onViewCreated binds the component to the
 * inflated view, and pause, resume, stop and view destruction are forwarded to it. The dialog
 * closes on its close button, on a configuration change while visible, and on a recharge-success
 * event.
 */
package com.duowan.kiwi.base.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.LazyLoadingDialogFragment;
import com.duowan.kiwi.pay.event.PayCallback;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.PunchLineExchange;

public class EmoticonRechargeFragment extends LazyLoadingDialogFragment {
    public static final String TAG = "PunchLineRechargeFragment";
    public static final String RECHARGE_PRICE = "price";
    public static final String RECHARGE_PACKAGE_ID = "packageId";
    public static final String RECHARGE_BUY_SOURCE = "buySource";
    /**
     * Created in onCreate. onActivityResult and the lifecycle overrides use it without a null
     * check, so they rely on onCreate having run first.
     */
    public PunchLineExchange mComponent;

    public static void showInstance(FragmentActivity activity, int price, long packageId, String buySource){
        if (activity == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "activity is null");
            }
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // Only one instance is shown at a time: if a fragment with TAG is already attached, the
        // call returns and the new price, package and source are dropped.
        EmoticonRechargeFragment emoticonRechargeFragment = (EmoticonRechargeFragment) fragmentManager.findFragmentByTag(TAG);
        if (emoticonRechargeFragment != null) {
            return;
        }

        emoticonRechargeFragment = new EmoticonRechargeFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(RECHARGE_PRICE, price);
        arguments.putLong(RECHARGE_PACKAGE_ID, packageId);
        arguments.putString(RECHARGE_BUY_SOURCE, buySource);
        emoticonRechargeFragment.setArguments(arguments);
        emoticonRechargeFragment.show(fragmentManager, TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Payment results reach the component before the base class sees them.
        mComponent.onRechargeResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // The layout is chosen once in onCreateView from the orientation, so a rotation closes
            // the dialog instead of keeping the old layout. dismissAllowingStateLoss still works
            // after state has been saved, and any exception is only logged.
            if (isVisibleToUser()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e){
            KLog.error(TAG, "onConfigurationChanged dismiss error " + e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EmoticonRechargeDialogTheme);

        int price = 0;
        long packageId = 0;
        String source = "";

        Bundle bundle = getArguments();
        if (null != bundle) {
            price = bundle.getInt(RECHARGE_PRICE, 0);
            packageId = bundle.getLong(RECHARGE_PACKAGE_ID, 0);
            // The empty-string default applies only when there are no arguments at all; a bundle
            // without this key yields null here.
            source = bundle.getString(RECHARGE_BUY_SOURCE);
        }

        mComponent = new PunchLineExchange(getActivity(), price, packageId, source);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // Anchors the dialog to the bottom centre of the screen.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        int layoutId = R.layout.fragment_emoticon_recharge_portrait;
        // Only a landscape orientation selects the landscape layout; portrait and undefined
        // orientations keep the portrait one.
        if (getResourceSafely().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutId = R.layout.fragment_emoticon_recharge_landscape;
        }
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mComponent.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mComponent.onHide();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPunchLineRechargeSuccess(PayCallback.OnGetEmotionPlayInfoResult result) {
        try {
            // Runs on the main thread when a PayCallback.OnGetEmotionPlayInfoResult event is
            // delivered; the event's contents are not read, and it only closes the dialog.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            KLog.error(TAG, "onPunchLineRechargeSuccess dismiss error " + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mComponent.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        final Window window = dialog.getWindow();

        if (window == null) {
            return;
        }

        // Stretches the dialog window to fill the screen in both directions each time the fragment
        // starts.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        final WindowManager.LayoutParams attr = window.getAttributes();

        window.setAttributes(attr);
    }

    @Override
    public void onStop() {
        super.onStop();
        mComponent.onStop();
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mComponent.init(view);
        // The close button calls plain dismiss, while the configuration-change and success paths
        // use dismissAllowingStateLoss.
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }
}
