/*
 * Renew screen for a noble subscription. It overrides hooks of BaseNobleFragment to supply the
 * cost, selected month count, combo and account views, and the progress prompt. setupComboView
 * must run before getCost or getRenewMonth, since both read mComboView. The account holder binds
 * on resume and unbinds on pause. When the view is created, the screen finishes its activity if
 * the user's current noble info is missing or its level differs from the level being renewed.
 */
package com.duowan.kiwi.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.NobleInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.draviria.krouter.annotation.RouterPath;

import app.core.NobleViewHolder;
import app.core.RechargeMonthsDialog;
import app.core.ServiceCenter2;

@RouterPath(path = "pay/RenewNoble", type = 1)
public class RenewNobleFragment extends BaseNobleFragment {

    public static final String TAG = "RenewNobleFragment";

    public NobleViewHolder mAccountView;
    public RechargeMonthsDialog mComboView;

    @Override
    public double getCost() {
        return mComboView.getCost();
    }

    @Override
    public int getRenewMonth() {
        return mComboView.getSelectedMonths();
    }

    @Override
    public void setupComboView(ViewGroup parent) {
        mComboView = new RechargeMonthsDialog(parent, this, getActivity(), getCostFromParam(), getRechargeNobleLevel());
    }

    @Override
    public void setupAccountView(ViewGroup parent) {
        mAccountView = new NobleViewHolder(parent, 8);
        mAccountView.setTitleText(getString(R.string.pay_account));
        mAccountView.setContentText(getOpSource());
        // The content text is the operation source and the noble binding uses mOpParam, both
        // supplied by the base class.
        mAccountView.bindNoble(mOpParam);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NobleInfo nobleInfo = ServiceCenter2.getService(INobleComponent.class).getModule().getCurrentNobleInfo();
        // Renewal only applies to the level the user already holds, so null info or a level
        // mismatch logs an error and finishes the activity.
        if (nobleInfo == null || nobleInfo.iNobleLevel != getRechargeNobleLevel()) {
            KLog.error(TAG, "[onCreate] current noble info is invalid, currentNobleInfo=%s, rechargeNobleLevel=%d", nobleInfo, getRechargeNobleLevel());
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unbind in onPause, so the account view stays bound only while the fragment
        // is resumed.
        mAccountView.bind();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAccountView.unbind();
    }

    @Override
    public void showRechargingDialog() {
        showProgressDialog(R.string.format_pay_prompt_renew_progress);
    }
}
