/*
 * Opens the voucher list screen by hosting a PitayaVoucherFragment in the layout's fragment
 * container. It copies the launch intent's voucher-related extras into the fragment's arguments,
 * keeping the same keys. The fragment reads them from those arguments rather than from the
 * activity.
 */
package com.dallevex.pitaya.accompany.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.biz.ui.PitayaBaseActivity;
import com.duowan.kiwi.accompany.ui.fragments.PitayaVoucherFragment;
import com.draviria.krouter.annotation.RouterPath;

import java.util.ArrayList;

@RouterPath(path = "accompanyPitaya/voucher_list")
public class PitayaVoucherListActivity extends PitayaBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pitaya_job_vouchers_activity);
        setTitle("代金券");
        Intent data = getIntent();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new PitayaVoucherFragment();
        // When there is no intent, the fragment is added without any arguments.
        if (data != null) {
            // Missing extras fall back to 0 or false. The state string and voucher list come back
            // null, and they are still put into the arguments.
            long userId = data.getLongExtra("user_id", 0);
            String voucherState = data.getStringExtra("voucher_state");
            // The value is read under "union_id" and stored again under "union_id", even though
            // the local name suggests a user id.
            long userId2 = data.getLongExtra("union_id", 0);
            int userPrice = data.getIntExtra("voucher_price", 0);
            boolean isChoose = data.getBooleanExtra("choose_to_pay_order", false);
            ArrayList<Parcelable> vouchers = data.getParcelableArrayListExtra("voucher_list");
            Bundle args = new Bundle();
            args.putLong("union_id", userId2);
            args.putInt("voucher_price", userPrice);
            args.putBoolean("choose_to_pay_order", isChoose);
            args.putLong("user_id", userId);
            args.putString("voucher_state", voucherState);
            args.putParcelableArrayList("voucher_list", vouchers);
            fragment.setArguments(args);
        }
        // commitAllowingStateLoss lets the add go through even after state is saved. A
        // state-restoring onCreate keeps the restored fragment and adds none.
        if (savedInstanceState == null) {
            ft.add(R.id.fragment_container, fragment, "VouchersFragment").commitAllowingStateLoss();
        }
    }
}
