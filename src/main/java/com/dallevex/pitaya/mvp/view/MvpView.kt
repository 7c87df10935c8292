package com.dallevex.pitaya.mvp.view

/**
 * MVP 中的 View：由 presenter 通过 MvpPresenter.attachView 持有（弱引用）
 */
interface MvpView
