package com.duowan.biz.subscribe.impl.tab.subscribedetail;

import android.os.Bundle;

import com.duowan.HUYA.SquareRecentLikeInfo;
import com.duowan.ark.util.KLog;
import com.duowan.biz.subscribe.impl.adapter.MomentDetailTabAdapter;
import com.duowan.biz.subscribe.impl.tab.R;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.ui.widget.PreLoadViewpager;

import java.util.ArrayList;

import app.core.ServiceCenter2;

/**
 * Moment detail pager (subscribe/moment_detail): page 0 shows all subscribed moments, each later
 * page the moments of the entry at that index of key_subscribe_moment_info.
 */
public class MomentDetailActivity extends KiwiBaseActivity {

    public static final String TAG = "MomentDetailActivity";
    public static final String KEY_SUBSCRIBE_MOMENT_INFO = "key_subscribe_moment_info";
    public static final String KEY_SELECT_MOMENT_INDEX = "key_select_moment_index";
    public static final String KEY_SELECT_MOMENT_ID = "key_select_moment_id";
    public static final String KEY_SELECT_MOMENT_TRACEID = "key_select_moment_traceid";

    public PreLoadViewpager mViewPager;
    public MomentDetailTabAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_activity_moment_detail);
        ArrayList<SquareRecentLikeInfo> infos = getIntent().getParcelableArrayListExtra(KEY_SUBSCRIBE_MOMENT_INFO);
        int index = getIntent().getIntExtra(KEY_SELECT_MOMENT_INDEX, 0);
        String traceId = getIntent().getStringExtra(KEY_SELECT_MOMENT_TRACEID);
        KLog.info(TAG, "index:" + index + " momentId:" + getIntent().getLongExtra(KEY_SELECT_MOMENT_ID, 0L));
        mViewPager = findViewById(R.id.moment_detail_pager);
        mAdapter = new MomentDetailTabAdapter(getSupportFragmentManager(), mViewPager);
        mAdapter.setData(infos, ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), traceId == null ? "" : traceId);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(index, false);
    }
}
