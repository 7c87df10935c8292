/*
 * Base presenter that holds a cover view and a game id and sends cover uploads. onCreate registers
 * it with ArkUtils and onDestroy unregisters it and drops the view, with mIsRegister guarding
 * against a second register or unregister. uploadCover checks ConfigFlag.verifyState first. If
 * that check fails, the view shows the verify dialog. Otherwise the view shows a progress dialog,
 * and an UploadCoverRequest carrying the game id from setGameId is posted on the UI thread.
 */
package com.dallevex.live.cover.ui.base;

import android.app.Activity;
import android.graphics.Bitmap;

import com.duowan.ark.ArkUtils;
import com.duowan.live.common.framework.AbsPresenter;

import app.core.ConfigFlag;
import app.core.UploadCoverRequest;

public abstract class AbsCoverPresenter<V extends ICoverView> extends AbsPresenter {

    public V mCoverView;
    public boolean mIsRegister;

    public long mGameId;

    public AbsCoverPresenter(V coverView) {
        mCoverView = coverView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!mIsRegister) {
            mIsRegister = true;
            ArkUtils.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCoverView = null;
        if (mIsRegister) {
            ArkUtils.unregister(this);
            mIsRegister = false;
        }
    }

    public abstract void queryCoverInfo();

    public void setGameId(long gameId) {
        mGameId = gameId;
    }

    public void uploadCover(Bitmap bitmap, String fileName){
        // With no index given, -1 is sent; the fileName argument fills the md5 slot of the
        // request.
        uploadCover(bitmap, fileName, -1);
    }

    public void uploadCover(final Bitmap b, final String md5, final int index) {

        if (!ConfigFlag.verifyState.get()) {
            mCoverView.showVerifyDialog();
            return;
        }

        // Must not run after onDestroy, which clears mCoverView; the view must also be an Activity
        // for the cast below.
        mCoverView.showProgress(false);

        ((Activity) mCoverView).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArkUtils.call(new UploadCoverRequest(b, mGameId, md5, index));
            }
        });
    }


}
