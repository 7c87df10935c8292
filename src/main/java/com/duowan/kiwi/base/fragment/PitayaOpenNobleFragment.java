/*
 * Builds a noble-opening payment screen on top of the base noble fragment, hiding the combo and
 * recharge-content sections and showing only an account badge holder filled from the operation
 * parameters. The badge holder is created in setupAccountView and is bound in onResume and unbound
 * in onPause, so onResume relies on setupAccountView having already run.
 */
package com.duowan.kiwi.base.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.draviria.krouter.annotation.RouterPath;

import app.core.NobleBadgeHolder;

@RouterPath(path = "pitayapay/OpenNoble", type = 1)
public class PitayaOpenNobleFragment extends BaseNobleFragment {
    public NobleBadgeHolder mAccountView;

    @Override
    public double getCost() {
        return getCostFromParam();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAccountView.unbindAccount();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAccountView.bindAccount();
    }

    @Override
    public void setupAccountView(ViewGroup group) {
        // The badge holder attaches itself to the given group; title and subtitle are set before
        // the operation parameters are bound.
        mAccountView = new NobleBadgeHolder(group, 8);
        mAccountView.setTitle(getString(R.string.noble_account_title));
        mAccountView.setSubtitle(getOpSource());
        mAccountView.bindNoble(mOpParam);
    }

    @Override
    public void setupComboView(ViewGroup group) {
        group.setVisibility(View.GONE);
    }

    @Override
    public void setupRechargeContentView(ViewGroup group) {
        group.setVisibility(View.GONE);
    }

    @Override
    public void showRechargingDialog() {
        showProgressDialog(R.string.pay_noble_pitaya_opening_message);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_pitaya_open_noble;
    }

    @Override
    public int getRenewMonth() {
        // Opening through this screen is always for a single month.
        return 1;
    }
}
