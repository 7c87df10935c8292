/*
 * Debug screen for an order status fragment. Its button parses the typed id and replaces a layout
 * container with the fragment that the order UI service returns for that id. Two handlers step
 * mCurrentStatus within 1 to 15 and show the matching OrderStatus name. A third handler toggles
 * mIsMT and shows the new value in its label.
 */
package com.duowan.kiwi.accompany.ui.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.api.IAccompanyOrderUI;
import com.duowan.kiwi.accompany.ui.orderstatus.OrderStatusFragment;

import app.core.ParseUtil2;
import app.core.OrderStatus;
import app.core.ServiceCenter2;

public class IMOrderStatusDebugActivity extends KiwiBaseActivity {
    public Button mButton;
    public EditText mEditText;
    public OrderStatusFragment mFragment;
    public TextView mIdNameView;
    public TextView mStatusNameView;
    /**
     * Starts at 1, the lowest value that onLastStatusClick allows.
     */
    public int mCurrentStatus = 1;
    public boolean mIsMT = false;

    public void onChangeIdentityClick(View view) {
        // XOR with true flips the flag: false becomes true and true becomes false.
        mIsMT ^= true;
        mIdNameView.setText("\u5f53\u524d\u8eab\u4efd\uff0cisMT:" + mIsMT);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492956);
        mStatusNameView = (TextView) findViewById(2131303833);
        mIdNameView = (TextView) findViewById(2131303487);
        mEditText = (EditText) findViewById(2131300468);
        (mButton = (Button) findViewById(2131300469)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IAccompanyOrderUI orderUI = ServiceCenter2.getService(IAccompanyComponent.class).getOrderUI();
                // The id stays 0 when parsing throws, and then 0 is passed on as the id.
                long id = 0L;
                try {
                    id = ParseUtil2.parseLong(IMOrderStatusDebugActivity.this.mEditText.getText().toString(), 0L);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The cast requires the order UI to return an OrderStatusFragment; any other type
                // throws ClassCastException here.
                IMOrderStatusDebugActivity.this.mFragment =
                        (OrderStatusFragment) orderUI.getFirstRelationOrderFragment(id, 399, -1);
                FragmentTransaction transaction = IMOrderStatusDebugActivity.this.getSupportFragmentManager()
                        .beginTransaction();
                // replace removes any fragment already in the container, so repeated clicks show
                // only the latest one; commit throws IllegalStateException if the activity's state
                // has already been saved.
                transaction.replace(2131298209, IMOrderStatusDebugActivity.this.mFragment);
                transaction.commit();
            }
        });
    }

    public void onLastStatusClick(View view) {
        int mCurrentStatus = this.mCurrentStatus;
        // Clamped at 1: from 3 the value drops to 2, but at 1 it stays 1, and the label is
        // refreshed either way.
        if (mCurrentStatus > 1) {
            this.mCurrentStatus = mCurrentStatus - 1;
        }
        // The label shows the toString of the OrderStatus that fromCode returns for the current
        // code.
        mStatusNameView.setText(OrderStatus.fromCode(this.mCurrentStatus).toString());
    }

    public void onNextStatusClick(View view) {
        int mCurrentStatus = this.mCurrentStatus;
        // Clamped at 15: from 14 the value rises to 15, and at 15 it stays 15.
        if (mCurrentStatus < 15) {
            mCurrentStatus++;
            this.mCurrentStatus = mCurrentStatus;
        }
        mStatusNameView.setText(OrderStatus.fromCode(this.mCurrentStatus).toString());
    }
}
