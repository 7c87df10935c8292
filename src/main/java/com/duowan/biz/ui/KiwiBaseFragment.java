/*
 * Fragment base that forwards create, start and destroy to FloatLiveMutePresenter, and reports
 * visibility from the base class's user-visibility callbacks rather than from resume and pause.
 */
package com.duowan.biz.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.BaseFragment;
import com.duowan.kiwi.presenter.FloatLiveMutePresenter;

public class KiwiBaseFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FloatLiveMutePresenter.onCreate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatLiveMutePresenter.onDestroy(this);
    }

    @Override
    public void onInVisibleToUser() {
        // Visibility changes come from BaseFragment's onInVisibleToUser and onVisibleToUser, each
        // reported after super.
        super.onInVisibleToUser();
        FloatLiveMutePresenter.onFragmentInvisible(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        FloatLiveMutePresenter.onStart(this);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        FloatLiveMutePresenter.onFragmentVisible(this);
    }

}
