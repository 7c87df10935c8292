/*
 * Shows a bottom-anchored recharge dialog for a punch-line package. showInstance carries the price
 * and package id in the arguments, and onCreate reads them into a PunchLineExchangeLogic component
 * that does the exchange work. The fragment forwards view creation, resume, stop, pause, view
 * destruction and activity results to that component. It closes itself on a configuration change
 * while visible, on a posted recharge-success event and from its cancel button.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.LazyLoadingDialogFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.PunchLineExchangeLogic;
import app.core.PunchLineRechargeSuccessEvent;

public class PunchLineRechargeFragment extends LazyLoadingDialogFragment {

    public static final String TAG = "PunchLineRechargeFragment";
    public static final String RECHARGE_PRICE = "price";
    public static final String RECHARGE_PACKAGE_ID = "packageId";

    public PunchLineExchangeLogic mComponent;

    /**
     * Shows at most one copy. If a fragment with TAG is already in the manager, the call does
     * nothing. A null activity also returns early, and that case is logged only in debuggable
     * builds.
     */
    public static void showInstance(FragmentActivity activity, int price, long packageId) {
        if (activity == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "activity is null");
            }
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        PunchLineRechargeFragment existFragmnet = (PunchLineRechargeFragment) fm.findFragmentByTag(TAG);
        if (existFragmnet != null) {
            return;
        }

        PunchLineRechargeFragment fragment = new PunchLineRechargeFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(RECHARGE_PRICE, price);
        arguments.putLong(RECHARGE_PACKAGE_ID, packageId);
        fragment.setArguments(arguments);
        fragment.show(fm, TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The component is created in onCreate, so results reach it only after that point; it sees
        // them before the superclass does.
        mComponent.onRechargeResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any exception from dismissing is caught and logged, so a rotation never crashes here.
        // The layout is chosen by orientation only in onCreateView, so the dialog is closed rather
        // than left with a layout for the old orientation.
        try {
            if (isVisibleToUser()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            KLog.error(TAG, "onConfigurationChanged dismiss error " + e.getMessage());
        }
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Bottom gravity keeps the content at the lower edge once onStart stretches the window to
        // full size.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        // Only landscape gets its own layout; every other orientation value falls back to the
        // portrait layout.
        int contentViewId = getResourceSafely().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? R.layout.fragment_punchline_recharge_landscape : R.layout.fragment_punchline_recharge;
        return inflater.inflate(contentViewId, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The component is released with the view, although the fragment object and its component
        // field remain until destruction.
        mComponent.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause only drops the pay-info listener; the component's own onPause is called from
        // onStop, while its onResume is paired with the fragment's onResume.
        mComponent.unregisterPayInfoListener();
    }

    /**
     * Runs on the main thread, which dismissing the dialog requires; errors are logged instead of
     * thrown.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPunchLineRechargeSuccess(PunchLineRechargeSuccessEvent event) {
        try {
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
        // Returns quietly if the dialog or its window does not exist yet.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Reassigns the window's own attributes so the window applies the new full-size layout.
        window.setAttributes(window.getAttributes());
    }

    @Override
    public void onStop() {
        super.onStop();
        mComponent.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mComponent.onViewCreated(view);
        // The cancel button uses plain dismiss, unlike the event and rotation paths, which allow
        // state loss.
        view.findViewById(R.id.punchline_recharge_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.PunchLineTransAlertDialog);
        Bundle args = getArguments();
        // Missing arguments leave price and package id at 0, and those zeros are still passed to
        // the component.
        int price = 0;
        long packageId = 0;
        if (args != null) {
            price = args.getInt(RECHARGE_PRICE, price);
            packageId = args.getLong(RECHARGE_PACKAGE_ID, packageId);
        }
        // Because the component is created here, every later lifecycle callback above can use it
        // without a null check.
        mComponent = new PunchLineExchangeLogic(getActivity(), price, packageId);

    }

}
