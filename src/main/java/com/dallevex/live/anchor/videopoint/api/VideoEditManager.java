/*
 * Marks video points for a live session and shows the result to the user. A tool click first
 * refreshes the red-dot view, and then onVideoPoint clears the red-point flag and posts a mark
 * request stamped in seconds. The result comes back as an event to onMarkVideoPoint, which
 * receives events only between the register call in onCreate and the unregister call in onDestroy.
 * With no activity the result appears as a system overlay or a toast; with an activity it appears
 * as a pop fragment or a toast. The first-use flags live in VideoPointConfig and are kept for each
 * user.
 */
package com.dallevex.live.anchor.videopoint.api;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.anchor.videopoint.R;
import com.dallevex.live.anchor.videopoint.impl.VideoPointPopFragment;
import com.dallevex.live.service.IManager;
import com.dallevex.mtp.utils.StringUtils;

import java.lang.ref.WeakReference;

import app.core.PermissionFacade;
import app.core.ToastUtil3;
import app.core.VideoPointHelper;
import app.core.WindowParams;

public class VideoEditManager extends IManager implements IVideoEdit {

    /**
     * Held weakly so the manager does not keep a finished activity alive; null means the
     * no-argument constructor was used, which sends onMarkVideoPoint down the overlay path.
     */
    public WeakReference<FragmentActivity> mActivity;
    public VideoEditOption mOption;

    public VideoEditManager() {
    }

    public VideoEditManager(FragmentActivity fragmentActivity, VideoEditOption option) {
        this.mActivity = new WeakReference<>(fragmentActivity);
        this.mOption = option;
    }

    @Override
    public void setLastVideoPointTime(int time) {
        VideoPointConfig.setLastVideoPointTime(time);
    }

    @Override
    public void showFirstVideoPointTip(boolean isViewCreate) {
        // Returns early when the view was just created or the activity is gone; otherwise it
        // clears the Video_Point first-use flag, but only while video points are enabled and the
        // flag is still set.
        if (isViewCreate || mActivity == null || mActivity.get() == null || mActivity.get().isDestroyed()) {
            return;
        }
        if (VideoPointConfig.enableVideoPoint.get() && VideoPointConfig.newFlag(VideoPointConfig.NewFlag.Video_Point)) {
            VideoPointConfig.setNewFlag(VideoPointConfig.NewFlag.Video_Point, false);
        }
    }

    @Override
    public void onBtnToolVideoPointClick(boolean isLocal, long liveId) {
        // The dot is refreshed before onVideoPoint clears its flag, so on this click it still
        // reflects the flag's earlier value.
        updateVideoPointRedPoint();
        onVideoPoint(isLocal, liveId);
    }

    @Override
    public void onVideoPoint(boolean isLocal, long liveId) {
        VideoPointConfig.setNewFlag(VideoPointConfig.NewFlag.Video_Point_Red_Point, false);
        String sLiveId = String.valueOf(liveId);
        // The mark time is the current epoch time in whole seconds cast to int; for example
        // 123456789 ms gives 123456.
        VideoPointEvent.MarkVideoPointReq req = new VideoPointEvent.MarkVideoPointReq(isLocal, sLiveId,(int) (System.currentTimeMillis() / 1000));
        VideoPointHelper.markVideoPoint(req);
    }

    /**
     * Subscribed with executorID 1; a null response is ignored.
     */
    @IASlot(executorID = 1)
    public void onMarkVideoPoint(VideoPointEvent.MarkVideoPointRsp rsp) {
        if (rsp == null) {
            return;
        }
        if (mActivity == null) {
            // The overlay path needs permission to draw over other apps; without it the response
            // is only logged.
            if (!PermissionFacade.get().overlay().isGranted()) {
                L.error("VideoPointPopFragment", "没有悬浮窗权限...");
                return;
            }
            Context context = ArkValue.gContext;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                return;
            }
            // The floating tip appears only for a success while Video_Point_Success is still true;
            // its confirm button clears that flag, so later successes and all failures fall back
            // to a toast.
            if (VideoPointConfig.newFlag(VideoPointConfig.KEY_Video_Point_Success) && rsp.isSuccess) {
                showFirstPointFloatTips(context, windowManager);
            } else {
                String successTips = getTips(rsp.tips, rsp.isSuccess);
                ToastUtil3.showToast(successTips);
            }
        } else {
            if (mActivity.get() == null) {
                return;
            }
            if (VideoPointConfig.newFlag(VideoPointConfig.KEY_Video_Point_Success) && rsp.isSuccess) {
                // The same first-success rule as the overlay path, shown as a pop fragment on the
                // activity's fragment manager.
                VideoPointPopFragment.getInstance(mActivity.get().getSupportFragmentManager()).show(mActivity.get().getSupportFragmentManager());
            } else {
                String successTips = getTips(rsp.tips, rsp.isSuccess);
                ToastUtil3.show(successTips);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    /**
     * Uses the success or failure string resource when the server tips are null or empty;
     * otherwise it returns the tips unchanged.
     */
    private String getTips(String tips, boolean isSucceed) {
        if (StringUtils.isNullOrEmpty(tips)) {
            return (isSucceed ? ArkValue.gContext.getResources().getString(R.string.dialog_video_point_video_point_success_tips)
                    : ArkValue.gContext.getResources().getString(R.string.dialog_video_point_video_point_faild_tips));
        }
        return tips;
    }

    private void showFirstPointFloatTips(final Context context, final WindowManager windowManager) {
        final View windowView = LayoutInflater.from(context).inflate(R.layout.dialog_video_point_float_tips, null);
        // A full-screen window placed in screen coordinates with its content centered, added
        // through the system window manager rather than an activity.
        WindowManager.LayoutParams windowParams = WindowParams.createDefaultParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        windowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowParams.gravity = Gravity.CENTER;
        windowManager.addView(windowView, windowParams);

        windowView.findViewById(R.id.window_float_tips_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag before removing the view makes this tip show only once for
                // each user.
                VideoPointConfig.setNewFlag(VideoPointConfig.KEY_Video_Point_Success, false);
                windowView.setVisibility(View.INVISIBLE);
                windowManager.removeView(windowView);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so mark responses stop reaching a destroyed
        // manager.
        ArkUtils.unregister(this);
    }

    private void updateVideoPointRedPoint() {
        // Skips when there is no option or its red-dot view has been collected; the dot shows only
        // if its flag is still set and video points are enabled.
        if (mOption == null || mOption.mViewVideoPointPoint.get() == null) {
            return;
        }
        boolean show = VideoPointConfig.newFlag(VideoPointConfig.NewFlag.Video_Point_Red_Point) &&
                VideoPointConfig.enableVideoPoint.get();
        mOption.mViewVideoPointPoint.get().setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
