/*
 * Noble-opening screen built on BaseNobleFragment. It fills the account row from the operation
 * source and mOpParam, hides the combo area, and takes its cost from getCostFromParam with a fixed
 * renewal month of 1. The account view is bound in onResume and unbound in onPause.
 */
package com.duowan.kiwi.base.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.kiwi.R;
import com.draviria.krouter.annotation.RouterPath;

import app.core.NobleViewHolder;

@RouterPath(path = "pay/OpenNoble", type = 1)
public class OpenNobleFragment extends BaseNobleFragment {

    public NobleViewHolder mAccountView;

    @Override
    public void setupAccountView(ViewGroup container) {
        // mAccountView is assigned only here, so onPause and onResume rely on this setup having
        // run before them.
        mAccountView = new NobleViewHolder(container, 8);
        mAccountView.setTitleText(getString(R.string.open_noble_recharge_account));
        mAccountView.setContentText(getOpSource());
        mAccountView.bindNoble(mOpParam);
    }

    @Override
    public void setupComboView(ViewGroup container) {
        container.setVisibility(View.GONE);
    }

    @Override
    public double getCost() {
        return getCostFromParam();
    }

    @Override
    public int getRenewMonth() {
        return 1;
    }

    @Override
    public void showRechargingDialog() {
        showProgressDialog(R.string.noble_dialog_recharge_message_OpenNoble);
    }


    @Override
    public void onPause() {
        super.onPause();
        mAccountView.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAccountView.bind();
    }

}
