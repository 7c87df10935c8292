/*
 * Callbacks a lucky-draw detail screen offers so its presenter can switch it between error,
 * loading and content states.
 */
package com.duowan.kiwi.base.moment.fragment.luckydraw;

import android.content.Context;

import com.duowan.HUYA.GetLuckyDrawDetailRsp;

public interface ILuckyDrawView {
    void showErrorView();

    void showContentView(GetLuckyDrawDetailRsp luckyDrawDetailRsp);

    void showLoadingView();

    Context getViewContext();
}
