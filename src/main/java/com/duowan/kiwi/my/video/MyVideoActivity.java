package com.duowan.kiwi.my.video;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.duowan.biz.ui.BaseSingleFragmentActivity;

/**
 * 我的视频: 本地上传中的视频与已上传到服务端的视频列表 (kiwi://userinfo/myVideo)
 */
public class MyVideoActivity extends BaseSingleFragmentActivity {

    public static final String TAG = "MyVideoActivity";

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Fragment initFragment(Intent intent) {
        return new MyVideoFragment();
    }
}
