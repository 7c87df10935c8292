/*
 * Hosts the lottery detail screen, reached through the router path on the class, with a view built
 * in code as its content. A LotteryDetailPresenter created in onCreate gets this activity as its
 * view and is told of every pause and resume. Logging out finishes the screen.
 */
package com.duowan.kiwi.lottery.impl.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.lottery.impl.view.ILotteryDetailView;
import com.duowan.kiwi.lottery.impl.view.LotteryDetailView;
import com.draviria.krouter.annotation.RouterPath;

import app.core.LotteryDetailPresenter;

@RouterPath(path = "lottery/lotteryDetail", desc = "海上寻宝")
public class LotteryDetailActivity extends KiwiBaseActivity implements ILotteryDetailView {

    public LotteryDetailPresenter mDetailPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LotteryDetailView(BaseApp.gContext));
        // Must be set here, because onPause and onResume call it without a null check.
        mDetailPresenter = new LotteryDetailPresenter(this);
    }

    @Override
    public void onLogout() {
        finish();
    }

    @Override
    public void onPause() {
        // The presenter is paused before the activity's own pause work, and resumed only after
        // super.onResume in onResume.
        mDetailPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDetailPresenter.onResume();
    }
}
