/*
 * Dialog fragment base that tells FloatLiveMutePresenter about its create, start, resume, pause
 * and destroy steps, reporting resume as visible and pause as invisible.
 */
package com.duowan.biz.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.kiwi.presenter.FloatLiveMutePresenter;

public class KiwiBaseDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each hook calls super first, so the presenter is told only after the base class has
        // handled that step.
        super.onCreate(savedInstanceState);
        FloatLiveMutePresenter.onCreate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatLiveMutePresenter.onDestroy(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FloatLiveMutePresenter.onFragmentInvisible(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FloatLiveMutePresenter.onFragmentVisible(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        FloatLiveMutePresenter.onStart(this);
    }
}
