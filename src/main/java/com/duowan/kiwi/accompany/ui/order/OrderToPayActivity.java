/*
 * Hosts OrderToPayFragment as the single fragment of an activity that is reachable by a router
 * path and a hyAction. The fragment is created with the launching intent's extras. onCreate adds
 * title and show_back extras to that intent before calling super.onCreate, and activity results go
 * to the share helper after the base class has handled them.
 */
package com.duowan.kiwi.accompany.ui.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.duowan.biz.ui.BaseSingleFragmentActivity;
import com.duowan.kiwi.accompany.ui.fragments.OrderToPayFragment;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.helper.OpenFloatPermissionHelper;
import com.duowan.system.AppConstant;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.hyaction.RelativeHyAction;

@RouterPath(path = "accompany/orderPay")
@RelativeHyAction(hyAction = "accompanyorderpaypage")
public class OrderToPayActivity extends BaseSingleFragmentActivity {
    @Override
    public String getFragmentTag() {
        return OrderToPayFragment.class.getName();
    }

    @Override
    public Fragment initFragment(Intent intent) {
        // Passes the intent extras through as the fragment arguments, so any extras present at
        // that point reach the fragment.
        return Fragment.instantiate(this, OrderToPayFragment.class.getName(), intent.getExtras());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the base class, so share flows started from this screen still get their
        // result.
        ShareUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void setActionBarLayout(ActionBar actionBar) {
        // The pitaya flag picks between two custom action bar layouts.
        if (AppConstant.getPitaya()) {
            actionBar.setCustomView(R.layout.layout_custom_action_from_order_to_pay_pitaya);
        } else {
            actionBar.setCustomView(R.layout.layout_custom_action_from_order_to_pay);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        // Extras are written before super.onCreate so they are already on the intent when the base
        // class runs.
        intent.putExtra("title", "确认组队");
        intent.putExtra("show_back", true);
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, once the activity has been set up.
        OpenFloatPermissionHelper.INSTANCE.showFloatingInSpecificPageIfSuccess();
    }
}
