package com.duowan.biz.subscribe.impl.mysubscribe;

import android.os.Bundle;

import com.duowan.biz.ui.KiwiBaseActivity;

/**
 * 开播提醒设置: hosts MySubscribeNotifySettingFragment (subscribe/mySubscribeNotifySetting).
 */
public class MySubscribeNotifySettingActivity extends KiwiBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_subscribe);
        if (getSupportFragmentManager().findFragmentByTag(MySubscribeNotifySettingFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_container, new MySubscribeNotifySettingFragment(), MySubscribeNotifySettingFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }
}
