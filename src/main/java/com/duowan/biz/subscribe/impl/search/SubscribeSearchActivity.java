/*
 * Router-registered activity at "subscribe/subscribe_search" that hosts one
 * SubscribeSearchFragment. It builds the fragment through the fragment's factory method and uses
 * the fragment's TAG as the fragment tag.
 */
package com.duowan.biz.subscribe.impl.search;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.ui.widget.SingleFragmentActivity;
import com.draviria.krouter.annotation.RouterPath;

/**
 * 订阅搜索activity
 */
@RouterPath(path = "subscribe/subscribe_search")
public class SubscribeSearchActivity extends SingleFragmentActivity {


    @Override
    public Fragment initFragment(Intent intent) {
        return SubscribeSearchFragment.getInstance();
    }

    @Override
    public String getFragmentTag() {
        return SubscribeSearchFragment.TAG;
    }

}
