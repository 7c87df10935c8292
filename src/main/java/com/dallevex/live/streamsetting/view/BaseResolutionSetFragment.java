/*
 * Shows a dialog that lists the resolution options for the subclass's definition and marks them
 * against an upload speed. The speed comes from the "speed" argument or a saved value, and the
 * user can refresh it with an upload speed test. The test callback pushes each new speed into the
 * adapter and saves it. mShown keeps show and hide from repeating, and dismiss tears down any
 * running test. Picking a level goes through updateResolution, which applies the bitrate, reports
 * it and posts a change event.
 */
package com.dallevex.live.streamsetting.view;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.one.library.media.manager.ResolutionParam;
import com.duowan.live.speed.api.ISpeedService;
import com.duowan.live.speed.api.InetSpeedImpl;
import com.duowan.live.speed.api.InetSpeedStateImpl;
import com.dallevex.live.streamsetting.R;
import com.dallevex.live.streamsetting.StreamSettingWupHelper;
import com.dallevex.live.streamsetting.event.StreamSettingCallback;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.text.DecimalFormat;
import java.util.List;

import app.core.NetworkUtils2;
import app.core.DensityUtil;
import app.core.ResolutionOptions2;
import app.core.ScreenBrightness;
import app.core.ServiceCenter;
import app.core.StatReporter2;
import app.core.ToastUtil3;
import app.core.WindowUtil;
import app.core.LiveConfigManager;

abstract public class BaseResolutionSetFragment extends BaseSupportDialogFragment implements BaseRecyclerAdapter.OnItemClick<ResolutionParam>, View.OnClickListener {

    public FrameLayout mFlParent;

    public ResolutionAdapter mResolutionAdapter;

    public TextView mSpeedTestTv;

    public boolean mShown = false;

    /**
     * Holds the speed after toMbps conversion; -1 means no speed is known, and
     * changeUiForSpeedTestStatus checks for a value of 0 or more.
     */
    public float mSpeed = -1f;
    /**
     * When false, the speed test button is hidden and the tips show the plain resolution setting
     * text.
     */
    public boolean mHasSpeed = true;
    public TextView mResolutionTipsTv;
    public ImageView mLoading;
    /**
     * Blocks a second test from starting in beginSpeedTest; stopLoadingAnim only acts while this
     * is true.
     */
    public boolean mIsTesting;
    public AnimationDrawable mAnimationDrawable;

    public InetSpeedImpl mTestSpeedImpl;
    /**
     * Receives the speed test result; the UI is refreshed before mIsTesting is cleared so that
     * stopLoadingAnim still sees the test as running and stops the animation.
     */
    public InetSpeedStateImpl mInetSpeedStateCall = new InetSpeedStateImpl() {
        @Override
        public void onUploadSpeedTestStatus(int status, int speed) {
            // status 0 means the speed test succeeded
            if (status == 0) {
                mSpeed = toMbps(speed);
                // The adapter is null until onCreateView has run, so a result that arrives earlier
                // is only saved.
                if (mResolutionAdapter != null){
                    mResolutionAdapter.setSpeed(mSpeed);
                }
                ScreenBrightness.saveSpeed(mSpeed);
            } else {
                ToastUtil3.showToast(R.string.no_mini_game_selected);
            }
            changeUiForSpeedTestStatus();
            mIsTesting = false;
        }

        @Override
        public void onUploadProcess(long span, int progress) {

        }
    };


    /**
     * mShown covers the gap before the fragment transaction commits and isAdded turns true, so two
     * quick calls show only one dialog.
     */
    public void show(FragmentManager fragmentManager) {
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(fragmentManager, getFragmentTag());

    }

    /**
     * Does nothing unless the fragment is both attached and marked as shown.
     */
    public void hide() {
        if (isAdded()) {
            if (mShown) {
                mShown = false;
                dismiss();
            }
        }
    }

    abstract public String getFragmentTag();

    abstract public int getDefinition();

    public boolean isLandscape() {
        int orientation = getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * stopLoadingAnim must run before mIsTesting is cleared, or it would skip stopping the
     * animation. The state-loss variant lets this run from onPause after state is saved.
     */
    @Override
    public void dismiss() {
        if (mTestSpeedImpl != null) {
            mTestSpeedImpl.onDestroy();
        }
        stopLoadingAnim();
        mAnimationDrawable = null;
        mIsTesting = false;
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.SwitchRateDialog);
        Bundle arguments = getArguments();
        if (null != arguments) {
            // A missing "speed" key reads as 0, which gives a known speed of 0.0 rather than -1.
            mSpeed = toMbps(arguments.getInt("speed"));
        } else {
            mSpeed = ScreenBrightness.getSpeed();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The layout is chosen from the orientation at creation time.
        int layoutId = isLandscape() ? R.layout.dialog_fragment_set_resolution_landscape : R.layout.dialog_fragment_set_resolution_portrait;
        View decorView = inflater.inflate(layoutId, container, false);
        mFlParent = decorView.findViewById(R.id.fl_parent);
        mFlParent.setOnClickListener(this);
        mResolutionTipsTv = decorView.findViewById(R.id.resolution_tips);
        mResolutionTipsTv.setText(mHasSpeed ? R.string.network_recommend : R.string.resolution_setting);
        mSpeedTestTv = decorView.findViewById(R.id.speed_test);
        mLoading = decorView.findViewById(R.id.ivLoading);
        RecyclerView recyclerView = decorView.findViewById(R.id.rc_list);
        mResolutionAdapter = new ResolutionAdapter(ArkValue.gContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ArkValue.gContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mResolutionAdapter);
        // The same definition selects the list and lets the adapter highlight the current
        // resolution.
        List<ResolutionParam> list = ResolutionOptions2.getInstance().getResolutionSettingList(getDefinition());
        mResolutionAdapter.setData(list, getDefinition(), mSpeed);
        mResolutionAdapter.setOnItemClick(this);
        // Runs after the views are bound so that a known speed shows its formatted result at once.
        changeUiForSpeedTestStatus();
        // Applied after changeUiForSpeedTestStatus, so the button stays hidden whenever mHasSpeed
        // is false.
        mSpeedTestTv.setVisibility(mHasSpeed ? View.VISIBLE : View.GONE);
        mSpeedTestTv.setOnClickListener(this);
        return decorView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getAttributes().windowAnimations = isLandscape() ? R.style.VideoAnimFade : R.style.VideoAnimBottom;
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.speed_test) {
            StatReporter2.event("SY/Click/Setting/QualityList/SpeedTest", "手游/点击/配置页/码率菜单/测速");
            beginSpeedTest();
        } else if (v.getId() == R.id.fl_parent) {
            hide();
        }
    }

    private void beginSpeedTest() {
        if (!NetworkUtils2.isNetworkAvailable(ArkValue.gContext)) {
            ToastUtil3.showToast(R.string.no_network);
            return;
        }
        if (mIsTesting) {
            return;
        }
        mIsTesting = true;
        mSpeedTestTv.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        if (mAnimationDrawable == null) {
            // The ImageView's drawable must be an AnimationDrawable, or this cast throws; it is
            // cached for later stops.
            mAnimationDrawable = (AnimationDrawable) mLoading.getDrawable();
        }
        mAnimationDrawable.start();
        mResolutionTipsTv.setText(getResources().getString(R.string.testing));
        // The test object is created once through the service and then reused, with the callback
        // bound again on each run.
        if (mTestSpeedImpl == null) {
            ISpeedService service = ServiceCenter.getInstance().getService(ISpeedService.class);
            if (null == service) {
                ToastUtil3.showToast(R.string.no_mini_game_selected);
                // Puts the button and tips back and stops the animation before clearing the flag,
                // the same order as the result callback.
                changeUiForSpeedTestStatus();
                mIsTesting = false;
                return;
            }
            mTestSpeedImpl = service.getSpeedTestImpl(mInetSpeedStateCall);
        } else {
            mTestSpeedImpl.setSpeedStateImpl(mInetSpeedStateCall);
        }
        mTestSpeedImpl.startUploadSpeedTest();
    }


    /**
     * With a known speed it shows the result, for example "Retest" with 4.0; otherwise it shows
     * the recommendation text and "Test again". It then stops any loading animation.
     */
    private void changeUiForSpeedTestStatus() {
        if (mHasSpeed && mSpeedTestTv != null && mResolutionTipsTv != null) {
            if (mSpeed >= 0) {
                mSpeedTestTv.setVisibility(View.VISIBLE);
                mSpeedTestTv.setText(getResources().getString(R.string.retestspeed));
                mResolutionTipsTv.setText(getResources().getString(R.string.speed_result, speedFormat(mSpeed)));
            } else {
                mSpeedTestTv.setVisibility(View.VISIBLE);
                mResolutionTipsTv.setText(getResources().getString(R.string.network_recommend));
                mSpeedTestTv.setText(getResources().getString(R.string.testagain));
            }
        }
        stopLoadingAnim();

    }

    /**
     * Always gives one decimal and at least one integer digit, for example 12.34 becomes "12.3"
     * and 0.4 becomes "0.4".
     */
    public static String speedFormat(float speed) {
        return new DecimalFormat("###0.0").format(speed);
    }


    /**
     * Divides by 1024, multiplies by 8, then truncates to two decimals. For example, 512 gives
     * 51200 / 1024.0 * 8 = 400, which becomes 4.0, and 300 gives 234.375, which becomes 2.34.
     * speed * 100 is int arithmetic.
     */
    private float toMbps(int speed) {
        return (float) ((int) (speed * 100 / 1024.0 * 8.0) / 100.0);
    }


    /**
     * Leaves mIsTesting unchanged; callers clear it themselves after this runs.
     */
    private void stopLoadingAnim() {
        if (mIsTesting) {
            if (mLoading != null && mAnimationDrawable != null) {
                mAnimationDrawable.stop();
                mLoading.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the host pauses while it is visible.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Landscape shows a 375dp-wide full-height panel on the right; portrait fills the
                // window, anchored at the bottom.
                if (isLandscape()) {
                    window.setLayout(DensityUtil.dip2px(375f), ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setGravity(Gravity.RIGHT);

                    WindowUtil.setFullScreen(window, false);

                } else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        }
    }


    /**
     * Resolves the bitrate from the current definition and the chosen level, then applies it,
     * sends the rate report, and posts a ResolutionChangeEvent.
     */
    public void updateResolution(int resolution) {
        ResolutionParam bitRate = null;
        //根据清晰度档位拿到对应的码率
        bitRate = ResolutionOptions2.getInstance().resolveParam(LiveConfigManager.getInstance().getDefinition3(), resolution, false);
        LiveConfigManager.getInstance().applyResolution(bitRate);

        StreamSettingWupHelper.sendChangeRateWithReport(true);
        StreamSettingCallback.ResolutionChangeEvent event = new StreamSettingCallback.ResolutionChangeEvent();
        event.setResolution(resolution);
        ArkUtils.send(event);
        //清晰度点击埋点
        StatReporter2.event("Click/Live/BitRate", "点击/直播间/码率", resolution == 1 ?
                "low" : (resolution == 2 ? "high" : "super"));
    }
}
