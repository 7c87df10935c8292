/*
 * Connects an orientation-sensor helper to the video page and acts as the rotation view that the
 * helper drives. onViewCreated builds the helper, attaches the lock-screen button and gives the
 * helper to the video ticket. It also binds to the ticket's video direction, so that reversal is
 * enabled only for videos that are not vertical. Sensor registration follows the activity
 * lifecycle: resume registers it, pause stops it, and destroy unbinds and clears everything set up
 * here. Configuration changes are forwarded to a lazily found HYVideoView.
 */
package com.duowan.kiwi.videocontroller.rotation;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyvideoview.BaseVideoView;
import com.duowan.kiwi.hyvideoview.HYVideoView;
import com.duowan.kiwi.node.LeafNode;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videoview.rotation.IRotationView;
import com.duowan.kiwi.videoview.rotation.SensorHelper;
import com.duowan.kiwi.videoview.video.layout.LockScreenButton;

import app.core.KiwiVideoUtil;
import app.core.ServiceCenter2;
import app.core.ScreenUtil3;

public class SensorNode extends LeafNode implements IRotationView {

    public static final String TAG = SensorNode.class.getSimpleName();

    public SensorHelper mSensorHelper;
    public LockScreenButton mLockScreenButton;
    public IHYVideoTicket mVideoTicket;
    public BaseActivity mActivity;
    public HYVideoView mHyVideoView;

    @Override
    public int getLayoutId() {
        return 2131495639;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mActivity = (BaseActivity) KiwiVideoUtil.findActivity(getContext());
        mLockScreenButton = (LockScreenButton) view.findViewById(2131296864);
        // The helper is created before the ticket check, so the lifecycle callbacks still find a
        // non-null helper and can register the sensor even when the ticket is missing.
        mSensorHelper = new SensorHelper();
        mSensorHelper.setLockScreenListener(mLockScreenButton);

        mVideoTicket = getVideoTicket();
        if (mVideoTicket == null) {
            KLog.error(TAG, "HYVideoTicket is null");
            return;
        }

        // The initial reversal flag is set here only when video info already exists; otherwise it
        // stays unset until the direction binding below runs.
        if (null != mVideoTicket.getHyVideoInfo()) {
            mSensorHelper.setReversalEnabled(!mVideoTicket.isVerticalVideo());
        }
        mVideoTicket.setSensorToContext(mSensorHelper);
        mVideoTicket.bindingVideoDirection(this, new ViewBinder<SensorNode, Integer>() {
            @Override
            public boolean bindView(SensorNode sensorNode, Integer videoDirection) {
                // The videoDirection argument is ignored; verticality is read again from the
                // ticket.
                if (mSensorHelper != null) {
                    mSensorHelper.setReversalEnabled(!mVideoTicket.isVerticalVideo());
                }
                return false;
            }
        });

        // The activity may already be resumed; register the sensor now in that case
        if(mActivity != null && mActivity.isActivityResumed()){
            onActivityResume();
        }
    }

    public IHYVideoTicket getVideoTicket() {
        return ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

    @Override
    public void onRotationChanged(Configuration newConfig) {
        // The video view is looked up on the first rotation and cached. If it is not an
        // HYVideoView, the field stays null, the lookup repeats on the next rotation, and the
        // configuration is dropped.
        if (mHyVideoView == null) {
            BaseVideoView videoView = getVideoView();
            if (videoView instanceof HYVideoView) {
                mHyVideoView = (HYVideoView) videoView;
            }
        }
        if (mHyVideoView != null) {
            mHyVideoView.onRotationChanged(newConfig);
        }
    }

    @Override
    public void onActivityResume() {
        KLog.info(TAG, "onActivityResume");
        super.onActivityResume();
        if (mSensorHelper != null) {
            // The rotation view is set again before each registration, so the helper always
            // reports back to this node.
            mSensorHelper.setRotationView(this);
            mSensorHelper.registerSensorOnMainThread();
        }
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        KLog.info(TAG, "onActivityPause");
        if (mSensorHelper != null) {
            mSensorHelper.onPause();
        }
    }

    @Override
    public void onActivityDestroy() {
        KLog.info(TAG, "onActivityDestroy");
        super.onActivityDestroy();

        // Teardown undoes what onViewCreated set up: the direction binding, the sensor, the
        // helper's last model and its lock-screen listener. Clearing mActivity afterwards makes
        // getActivity return null and isFinishing return true.
        if (mVideoTicket != null) {
            mVideoTicket.unbindingVideoDirection(this);
        }
        if (mSensorHelper != null){
            mSensorHelper.onPause();
            mSensorHelper.resetLastModel();
            mSensorHelper.clearLockScreenListener();
        }
        if(mLockScreenButton!=null){
            mLockScreenButton.onDestroy();
        }
        mActivity = null;
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public boolean isFullScreen() {
        return ScreenUtil3.isFullScreen(mActivity);
    }

    @Override
    public boolean isFinishing() {
        // A node with no activity reports true, so the helper treats it as finishing.
        if (mActivity != null) {
            return mActivity.isFinishing();
        }
        return true;
    }

    @Override
    public void setRequestedOrientation(int screenOrientation) {
        KLog.info(TAG, "setRequestedOrientation mode:%s", screenOrientation);
        // Orientation requests are dropped once the activity has been cleared on destroy.
        if (mActivity != null) {
            mActivity.setRequestedOrientation(screenOrientation);
        }
    }
}
