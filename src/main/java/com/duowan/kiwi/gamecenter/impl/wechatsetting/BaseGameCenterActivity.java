package com.duowan.kiwi.gamecenter.impl.wechatsetting;

import android.os.Bundle;

import com.dallevex.pitaya.mvp.presenter.MvpBasePresenter;
import com.dallevex.pitaya.mvp.view.MvpView;
import com.duowan.biz.ui.KiwiBaseActivity;

/**
 * 游戏中心页面的基类：带标题栏的页面，自身即 MVP 的 View，presenter 跟随页面生命周期
 */
public abstract class BaseGameCenterActivity<V extends MvpView, P extends MvpBasePresenter<V>> extends KiwiBaseActivity implements MvpView {

    public P presenter;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        presenter.attachView((V) this);
        super.onCreate(savedInstanceState);
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.detachView(false);
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * 标题栏显示 title
     */
    public void initActionBar(String title) {
        setTitle(title);
        if (mTitle == null) {
            initActionBar();
            setTitle(title);
        }
    }
}
