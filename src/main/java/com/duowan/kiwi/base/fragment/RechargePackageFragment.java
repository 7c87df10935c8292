/*
 * Provides a base for package-purchase screens that keep one logic component of a
 * FirstRechargeHelper subtype. Subclasses supply the component through createLogic, which onCreate
 * calls with the host activity. Activity results then go to that component before the superclass
 * handles them, so results can only be handled after onCreate.
 */
package com.duowan.kiwi.base.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ui.BaseFragment;

import app.core.FirstRechargeHelper;

public abstract class RechargePackageFragment<T extends FirstRechargeHelper> extends BaseFragment {

    public T mComponent;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mComponent.onRechargeResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mComponent = createLogic(getActivity());
    }

    public abstract T createLogic(FragmentActivity activity);

}
