package com.duowan.kiwi.listframe.refresh;

import android.content.Context;

import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader;

/**
 * 列表默认的下拉刷新头: the app's pull-to-refresh header.
 */
public class HuyaRefreshHeader extends PitayaRefreshHeader {

    public HuyaRefreshHeader(Context context) {
        super(context);
    }
}
