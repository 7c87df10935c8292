package com.duowan.biz.subscribe.impl.mysubscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.base.login.api.ILoginComponent;

import app.core.ServiceCenter2;

/**
 * 我的订阅: the logged-in user's own subscription list (subscribe/mySubscribe).
 */
public class MySubscribe extends KiwiBaseActivity {

    public static final String TAG = "MySubscribe";
    public static final String SUBSCRIBED_COUNT = "fans_count";

    public MySubscribeFragment mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.my_subscribe);
        setContentView(R.layout.activity_mine_subscribe);
        mFragment = (MySubscribeFragment) getSupportFragmentManager().findFragmentByTag(MySubscribeFragment.TAG);
        if (mFragment == null) {
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            mFragment = MySubscribeFragment.newFragment(3, uid, false);
            getSupportFragmentManager().beginTransaction().add(R.id.layout_container, mFragment, MySubscribeFragment.TAG).commitAllowingStateLoss();
        }
    }

    @Override
    public void finish() {
        // Callers start this page for a result and read the subscribe count back, as from SingleSubscribe.
        if (mFragment != null) {
            Intent intent = new Intent();
            intent.putExtra(SUBSCRIBED_COUNT, mFragment.getSubscribeCount());
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }
}
