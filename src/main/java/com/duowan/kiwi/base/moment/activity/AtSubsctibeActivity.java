/*
 * Hosts a single AtSubscribeFragment under the router path moment/atSubscribe and uses the
 * fragment's TAG as its tag. Each call to initFragment reads the current login uid from the login
 * module and builds the fragment for that uid.
 */
package com.duowan.kiwi.base.moment.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.fragment.AtSubscribeFragment;
import com.duowan.kiwi.ui.widget.SingleFragmentActivity;
import com.draviria.krouter.annotation.RouterPath;

import app.core.ServiceCenter2;

@RouterPath(path = "moment/atSubscribe", desc = "at人的界面")
public class AtSubsctibeActivity extends SingleFragmentActivity{

    @Override
    public String getFragmentTag() {
        return AtSubscribeFragment.TAG;
    }

    @Override
    public int getContentViewResId() {
        return 2131493034;
    }

    @Override
    public Fragment initFragment(Intent intent) {
        return AtSubscribeFragment.newFragment(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
    }
}
