package app.core;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.livecommonbiz.api.ILiveCommonUIExtender;
import com.duowan.kiwi.livecommonbiz.impl.bindphone.LiveBindPhoneDialog;
import com.duowan.kiwi.livecommonbiz.impl.watermark.AutoPlayWaterMarkUI;
import com.duowan.kiwi.livecommonbiz.impl.watermark.WaterMarkUI;
import com.duowan.kiwi.liveui.IActivityUI;

/**
 * 直播间通用 UI：房间水印、自动播放水印和绑定手机弹窗，随直播间界面 attach/detach
 */
public class LiveUiExtender implements ILiveCommonUIExtender {

    public IActivityUI mActivityUI = null;
    public final WaterMarkUI mWaterMarkUI = new WaterMarkUI();
    public final AutoPlayWaterMarkUI mAutoPlayWaterMarkUI = new AutoPlayWaterMarkUI();

    @Override
    public void attach(IActivityUI iActivityUI) {
        mActivityUI = iActivityUI;
    }

    @Override
    public void detach(IActivityUI iActivityUI) {
        // 水印只在挂上它们的界面取下时解绑
        mWaterMarkUI.onActivityUiRemoved(iActivityUI);
        mAutoPlayWaterMarkUI.onActivityUiRemoved(iActivityUI);
        if (mActivityUI == iActivityUI) {
            mActivityUI = null;
        }
    }

    @Override
    public Activity getActivity() {
        return mActivityUI == null ? null : mActivityUI.getActivity();
    }

    @Override
    public void initAutoPlayWaterMark(View container, IActivityUI activityUI) {
        mAutoPlayWaterMarkUI.setActivityUi(activityUI);
        mAutoPlayWaterMarkUI.attach(container);
    }

    @Override
    public void initWaterMark(View container) {
        initWaterMark(container, mActivityUI);
    }

    @Override
    public void initWaterMark(View container, IActivityUI activityUI) {
        mWaterMarkUI.setActivityUi(activityUI);
        mWaterMarkUI.bind(container);
    }

    @Override
    public void show(@NonNull Activity context, String text, int position) {
        new LiveBindPhoneDialog(context).show(context, text, position);
    }
}
